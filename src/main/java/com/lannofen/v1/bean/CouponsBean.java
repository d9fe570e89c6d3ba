package com.lannofen.v1.bean;

/**
 * A coupon of the product detail's couponList; the invest screen only counts them.
 */
public class CouponsBean {
}
