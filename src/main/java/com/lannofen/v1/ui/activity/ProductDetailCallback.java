/*
 * Handles the product detail response for InvestActivity. It hides the loading indicator first. On
 * success it copies rates, amounts, balance, repayment date and round-off data into the activity,
 * then fills the remaining-amount, balance, income, pay button and coupon views and stores the
 * coupon list. Error code "9998" starts login-expired handling without finishing the activity.
 * Other failures toast a server error, and network failures hide the loader and toast a network
 * error.
 */
package com.lannofen.v1.ui.activity;

import android.text.Html;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lannofen.v1.bean.CouponsBean;
import com.lannofen.v1.bean.ProductDetail;
import com.lannofen.v1.net.http.callback.StringCallback;
import com.lannofen.v1.ui.view.ToastMaker;
import com.lannofen.v1.util.FormatUtil;
import com.lannofen.v1.util.JsonUtil;
import com.lannofen.v1.util.LoginExpiredHelper;

import okhttp3.Call;

class ProductDetailCallback extends StringCallback {
    final InvestActivity activity;

    ProductDetailCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        JSONObject json = JSON.parseObject(str);
        // The indicator is hidden before success is checked, so it goes away on every parsed
        // response as well as in onFailure.
        activity.hideLoading();
        if (json.getBooleanValue("success")) {
            JSONObject map = json.getJSONObject("map");
            // "map" is read twice: parsed into ProductDetail here for the fields, while
            // map is kept for couponList below.
            ProductDetail detail = JsonUtil.parseObject(json.getString("map"), ProductDetail.class);
            ProductDetail.InfoBean info = detail.getInfo();
            activity.rate = info.getRate(); //产品年化利率
            activity.activityRate = info.getActivityRate(); //活动年化利率
            activity.surplusAmount = info.getSurplusAmount(); //剩余可投金额
            activity.expireDate = info.getExpireDate(); //产品还款日期
            activity.balance = detail.getBalance(); //余额
            activity.increaseAmount = info.getIncreasAmount(); //投资金额递增幅度
            activity.fullName = info.getFullName(); //产品名称
            activity.leastAmount = info.getLeastaAmount(); //最低投资金额
            //本期剩余金额
            activity.tvSurplusAmount.setText(Html.fromHtml("本期剩余金额  :<font color='#333333'>" + ((int) activity.surplusAmount) + "元</font>"));
            //余额
            if (activity.balance == 0) {
                // A zero balance hides the balance checkbox, leaving nothing to deduct from.
                activity.tvBalance.setText("账户余额 0 元");
                activity.cbBalance.setVisibility(View.GONE);
            } else {
                activity.tvBalance.setText("账户余额  " + FormatUtil.formatMoney(activity.balance) + "元");
                activity.cbBalance.setVisibility(View.VISIBLE);
            }
            activity.etMoney.setHint(activity.getMoneyHint());
            activity.isRoundOff = detail.isIsRoundOff();
            // In round-off mode the offer is to invest the whole remaining amount for a cash bonus
            // of roundOffMoney, so the pay button shows surplusAmount. Otherwise the income line
            // starts at 0.00 with only the repayment date filled in.
            if (activity.isRoundOff) {
                activity.roundOffMoney = detail.getRoundOffMoney();
                activity.tvRate.setText(Html.fromHtml("投 <font color='#333333'>" + FormatUtil.format(activity.surplusAmount) + "</font>元，拿扫尾奖励 <font color='#EE4845'>" + activity.roundOffMoney + "</font>元现金"));
                activity.tvSaowei.setVisibility(View.VISIBLE);
                activity.btPay.setText("确认支付" + FormatUtil.format(activity.surplusAmount) + "元");
            } else {
                activity.tvRate.setText(Html.fromHtml("预计收益  <font color='#EE4845'>0.00</font>元,预计还款日" + FormatUtil.format(activity.expireDate)));
                activity.tvSaowei.setVisibility(View.GONE);
            }
            // deadline is stored on the activity but not shown by this callback.
            activity.deadline = info.getDeadline();

            // Coupons come from the raw map rather than ProductDetail, so the response must carry
            // a couponList array for toJSONString to work.
            JSONArray couponJs = map.getJSONArray("couponList");
            activity.couponList = JSON.parseArray(couponJs.toJSONString(), CouponsBean.class);
            // With no coupons the row is made unfocusable, disabled and unclickable so it cannot
            // be opened. Otherwise the count is shown: three coupons give "您有 3 张优惠券可选".
            if (activity.couponList.size() <= 0) {
                activity.llCoupon.setFocusable(false);
                activity.llCoupon.setEnabled(false);
                activity.llCoupon.setClickable(false);
                activity.tvCoupon.setText("无可用优惠券");
            } else {
                activity.tvCoupon.setText(Html.fromHtml("您有 <font color='#EE4845'>" + activity.couponList.size() + "</font> 张优惠券可选"));
            }
        } else {
            if ("9998".equals(json.getString("errorCode"))) {
                // Unlike the bank card callback, the activity stays open while login-expired
                // handling runs.
                new LoginExpiredHelper(activity).handle();
            } else {
                ToastMaker.showShortToast("服务器异常");
            }
        }
    }

    @Override
    public void onFailure(Call call, Exception e) {
        activity.hideLoading();
        ToastMaker.showShortToast("网络错误，请检查");
    }
}
