/*
 * Fetches the product detail and the member's bank card in parallel behind a loading dialog, then
 * lets the user enter an amount, choose whether the balance pays part of it and request an SMS
 * code. Callbacks built on this activity write into its package-visible fields and views. The
 * send-code button starts a countdown thread that shares the countdown fields with the UI;
 * stopCountdown restores the button.
 */
package com.lannofen.v1.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannofen.v1.R;
import com.lannofen.v1.bean.BankName_Pic;
import com.lannofen.v1.bean.CouponsBean;
import com.lannofen.v1.net.http.HttpUtil;

import java.util.List;

/**
 * Invests in the product whose id is the Intent's "pid".
 */
public class InvestActivity extends Activity {
    /**
     * Filled by the callbacks from the two startup replies; until then they hold null or 0.
     */
    String bankId, bankName, bankNum, fullName, payMoney, payFlag;
    Double singleQuota, dayQuota;
    BankName_Pic bankNamePic;
    double rate, activityRate, surplusAmount, balance, increaseAmount, leastAmount, roundOffMoney;
    long expireDate;
    boolean isRoundOff;
    int deadline, codeState;
    List<CouponsBean> couponList;
    /**
     * Volatile so writes from the countdown thread, the main thread or a test are seen by the
     * others.
     */
    volatile boolean isCountingDown;
    volatile int countdownSeconds;
    CountdownHandler countdownHandler;
    ProgressDialog loading;

    ImageView ivBank;
    TextView tvBankName, tvBankLimit, tvSurplusAmount, tvBalance, tvRate, tvSaowei, tvCoupon, tvBankMoney;
    CheckBox cbBalance;
    EditText etMoney;
    Button btPay, btnSendCode;
    View llCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invest);
        ivBank = findViewById(R.id.ivBank);
        tvBankName = findViewById(R.id.tvBankName);
        tvBankLimit = findViewById(R.id.tvBankLimit);
        tvSurplusAmount = findViewById(R.id.tvSurplusAmount);
        tvBalance = findViewById(R.id.tvBalance);
        tvRate = findViewById(R.id.tvRate);
        tvSaowei = findViewById(R.id.tvSaowei);
        tvCoupon = findViewById(R.id.tvCoupon);
        tvBankMoney = findViewById(R.id.tvBankMoney);
        cbBalance = findViewById(R.id.cbBalance);
        etMoney = findViewById(R.id.etMoney);
        btPay = findViewById(R.id.btPay);
        btnSendCode = findViewById(R.id.btnSendCode);
        llCoupon = findViewById(R.id.llCoupon);

        String pid = getIntent().getStringExtra("pid");
        cbBalance.setOnCheckedChangeListener(new BalanceCheckListener(this));
        btnSendCode.setOnClickListener(v -> {
            // The amount is read at click time, so an empty field is sent as an empty value.
            HttpUtil.post("sendCode", new ErrorLogCallback(this), "amount", etMoney.getText().toString(), "pid", pid);
            // State and handler are set before the thread starts, so the new thread sees them
            // ready.
            isCountingDown = true;
            countdownSeconds = 60;
            countdownHandler = new CountdownHandler(this);
            new Thread(new CountdownRunnable(this)).start();
        });
        // Shown before either request is queued, so hideLoading always has a dialog to dismiss.
        loading = ProgressDialog.show(this, null, "加载中...");
        HttpUtil.post("product/detail", new ProductDetailCallback(this), "pid", pid);
        HttpUtil.post("memberSetting/bankCard", new BankCardCallback(this));
    }

    /**
     * Fractions are cut off: leastAmount 100 and increaseAmount 100 give the hint 100元起投，100元递增.
     */
    String getMoneyHint() {
        return (int) leastAmount + "元起投，" + (int) increaseAmount + "元递增";
    }

    void hideLoading() {
        loading.dismiss();
    }

    /**
     * Touches views, so it must run on the main thread.
     */
    void stopCountdown() {
        isCountingDown = false;
        btnSendCode.setEnabled(true);
        btnSendCode.setTextColor(getResources().getColor(R.color.sms_send));
        btnSendCode.setText("获取验证码");
    }
}
