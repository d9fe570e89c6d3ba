/*
 * Background loop that lowers countdownSeconds by one each second and posts message 10 to
 * countdownHandler until isCountingDown is cleared.
 */
package com.lannofen.v1.ui.activity;

class CountdownRunnable implements Runnable {
    final InvestActivity activity;

    CountdownRunnable(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.isCountingDown) {
            activity.countdownSeconds--;
            activity.countdownHandler.sendEmptyMessage(10);
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
    }
}
