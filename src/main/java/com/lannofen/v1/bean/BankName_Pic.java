package com.lannofen.v1.bean;

import com.lannofen.v1.R;

/**
 * The icon of a bank by its code.
 */
public class BankName_Pic {
    public Integer bank_Pic(String bankId) {
        switch (bankId) {
            case "ICBC":
                return R.drawable.bank_icbc;
            case "ABC":
                return R.drawable.bank_abc;
            case "CCB":
                return R.drawable.bank_ccb;
            case "BOC":
                return R.drawable.bank_boc;
            default:
                return R.drawable.bank_default;
        }
    }
}
