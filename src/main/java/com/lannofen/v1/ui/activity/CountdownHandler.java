/*
 * Main-thread side of the SMS code countdown. Each message 10 from CountdownRunnable either shows
 * the remaining seconds on the disabled send button or, once the count reaches zero, sets
 * codeState to 1 and calls stopCountdown.
 */
package com.lannofen.v1.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.lannofen.v1.R;

class CountdownHandler extends Handler {
    final InvestActivity activity;

    CountdownHandler(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            if (activity.countdownSeconds > 0) {
                activity.btnSendCode.setEnabled(false);
                activity.btnSendCode.setTextColor(activity.getResources().getColor(R.color.sms_ss));
                activity.btnSendCode.setText(activity.countdownSeconds + " 秒");
            } else {
                activity.codeState = 1;
                activity.stopCountdown();
            }
        }
    }
}
