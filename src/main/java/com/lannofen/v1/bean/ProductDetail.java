package com.lannofen.v1.bean;

/**
 * The product detail reply's map: the product, the user's balance and the round-off offer.
 */
public class ProductDetail {
    private InfoBean info;
    private double balance;
    private boolean isRoundOff;
    private double roundOffMoney;

    public InfoBean getInfo() {
        return info;
    }

    public double getBalance() {
        return balance;
    }

    public boolean isIsRoundOff() {
        return isRoundOff;
    }

    public double getroundOffMoney() {
        return roundOffMoney;
    }

    public static class InfoBean {
        private double rate;
        private double activityRate;
        private double surplusAmount;
        private long expireDate;
        private double increasAmount;
        private String fullName;
        private double leastaAmount;
        private int deadline;

        public double getRate() {
            return rate;
        }

        public double getActivityRate() {
            return activityRate;
        }

        public double getSurplusAmount() {
            return surplusAmount;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public double getIncreasAmount() {
            return increasAmount;
        }

        public String getFullName() {
            return fullName;
        }

        public double getLeastaAmount() {
            return leastaAmount;
        }

        public int getDeadline() {
            return deadline;
        }
    }
}
