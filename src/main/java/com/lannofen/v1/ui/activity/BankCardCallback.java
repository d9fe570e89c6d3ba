/*
 * Handles the user's bank card response. On success it copies bankId, bankName, bankNum and the
 * single and daily limits from the "map" object into InvestActivity, then draws the bank icon, the
 * name and the limit text. Error code "9998" closes the activity and runs login-expired handling.
 * Other failures and network errors only show a toast.
 */
package com.lannofen.v1.ui.activity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannofen.v1.bean.BankName_Pic;
import com.lannofen.v1.net.http.callback.StringCallback;
import com.lannofen.v1.ui.view.ToastMaker;
import com.lannofen.v1.util.FormatUtil;
import com.lannofen.v1.util.LogUtil;
import com.lannofen.v1.util.LoginExpiredHelper;

import okhttp3.Call;

class BankCardCallback extends StringCallback {
    final InvestActivity activity;

    BankCardCallback(InvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        LogUtil.i("--->memberSetting/获取用户银行卡信息：" + str);
        JSONObject json = JSON.parseObject(str);
        if (json.getBooleanValue("success")) {
            JSONObject map = json.getJSONObject("map");
            activity.bankId = map.getString("bankId");
            activity.bankName = map.getString("bankName");
            activity.bankNum = map.getString("bankNum");
            // fastjson's getDouble yields null for an absent key, and the null checks on the
            // limits below rely on that.
            activity.singleQuota = map.getDouble("singleQuotaJYT");
            activity.dayQuota = map.getDouble("dayQuotaJYT");

            if (!TextUtils.isEmpty(activity.bankId)) {
                // The BankName_Pic mapper is created on first use and kept on the activity for
                // later responses.
                if (activity.bankNamePic == null) {
                    activity.bankNamePic = new BankName_Pic();
                }
                activity.ivBank.setImageResource(activity.bankNamePic.bank_Pic(activity.bankId));
            }
            if (!TextUtils.isEmpty(activity.bankNum)) {
                // The name line is set only when bankNum is present, as the name followed by the
                // number in parentheses.
                activity.tvBankName.setText(activity.bankName + "(" + activity.bankNum + ")");
            }
            if (activity.singleQuota != null) {
                activity.tvBankLimit.setText("单笔" + FormatUtil.format(activity.singleQuota) + "元");
            }
            if (activity.dayQuota != null) {
                // append rather than setText keeps the daily limit on the same line after the
                // single limit. If singleQuota is null, the daily part is appended to whatever the
                // label already held.
                activity.tvBankLimit.append(" 单日" + FormatUtil.format(activity.dayQuota) + "元");
            }
        } else {
            if ("9998".equals(json.getString("errorCode"))) {
                // The invest screen is finished before the login-expired helper runs.
                this.activity.finish();
                new LoginExpiredHelper(activity).handle();
            } else {
                ToastMaker.showShortToast("获取用户银行卡信息失败");
            }
        }
    }

    @Override
    public void onFailure(Call call, Exception e) {
        ToastMaker.showShortToast("请检查网络");
    }
}
