/*
 * Maps a bank id to its logo drawable, falling back to a default for any other id.
 */
package com.lannofen.v1.bean;

import com.lannofen.v1.R;

public class BankName_Pic {
    public Integer bank_Pic(String bankId) {
        // A null bankId throws NullPointerException here, and matching is case-sensitive.
        switch (bankId) {
            case "ICBC":
                return R.drawable.bank_icbc;
            case "ABC":
                return R.drawable.bank_abc;
            case "CCB":
                return R.drawable.bank_ccb;
            default:
                return R.drawable.bank_default;
        }
    }
}
