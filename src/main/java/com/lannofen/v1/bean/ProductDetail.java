/*
 * Holds the product-detail reply: the product info plus the member's balance and round-off reward.
 * Fields have no setters and are filled by name, so each field name must match the server's JSON
 * key exactly; absent keys leave 0, false or null.
 */
package com.lannofen.v1.bean;

public class ProductDetail {
    private InfoBean info;
    private double balance, roundOffMoney;
    private boolean isRoundOff;

    public InfoBean getInfo() { return info; }
    public double getBalance() { return balance; }
    public boolean isIsRoundOff() { return isRoundOff; }
    public double getRoundOffMoney() { return roundOffMoney; }

    public static class InfoBean {
        private double rate, activityRate, surplusAmount, increasAmount, leastaAmount;
        /**
         * Milliseconds since the epoch, the form FormatUtil.format(long) expects.
         */
        private long expireDate;
        private String fullName;
        private int deadline;

        public double getRate() { return rate; }
        public double getActivityRate() { return activityRate; }
        public double getSurplusAmount() { return surplusAmount; }
        public long getExpireDate() { return expireDate; }
        public double getIncreasAmount() { return increasAmount; }
        public String getFullName() { return fullName; }
        public double getLeastaAmount() { return leastaAmount; }
        public int getDeadline() { return deadline; }
    }
}
