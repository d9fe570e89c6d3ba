/*
 * Recomputes how much must be paid by bank card each time the balance checkbox toggles. It writes
 * payMoney, payFlag and the tvBankMoney label on InvestActivity.
 */
package com.lannofen.v1.ui.activity;

import android.text.Html;
import android.widget.CompoundButton;

class BalanceCheckListener implements CompoundButton.OnCheckedChangeListener {
    final InvestActivity activity;

    BalanceCheckListener(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Empty text counts as 0; Double.valueOf still throws on other non-numeric text.
        String money = activity.etMoney.getText().toString();
        if (money.isEmpty()) {
            money = "0";
        }
        if (isChecked) {
            // When the balance is ticked, the card pays only the shortfall. With balance 300 and
            // amount 500, payMoney is "200.0" and payFlag is "1". A balance of 600 covers it,
            // giving payMoney "0", payFlag "0" and the no-payment text.
            if (Double.valueOf(activity.balance) < Double.valueOf(money)) {
                activity.payMoney = "" + (Double.valueOf(money) - Double.valueOf(activity.balance));
                activity.payFlag = "1";
                activity.tvBankMoney.setText(Html.fromHtml("支付 <font color='#EE4845'>(" + activity.payMoney + " )</font>元"));
            } else {
                activity.payMoney = "0";
                activity.payFlag = "0";
                activity.tvBankMoney.setText("无需支付");
            }
        } else {
            // When the box is unticked, the whole amount goes to the card, and going through
            // Double turns "500" into "500.0" and an empty field into "0.0".
            activity.payMoney = "" + Double.valueOf(money);
            activity.payFlag = "1";
            activity.tvBankMoney.setText(Html.fromHtml("支付 <font color='#EE4845'>(" + activity.payMoney + " )</font>元"));
        }
    }
}
