/*
 * Carries no fields; only the number of coupons in a list is used.
 */
package com.lannofen.v1.bean;

public class CouponsBean {
}
