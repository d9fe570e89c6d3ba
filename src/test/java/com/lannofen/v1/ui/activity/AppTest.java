package com.lannofen.v1.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannofen.v1.R;
import com.lannofen.v1.net.http.HttpUtil;
import com.lannofen.v1.util.LogUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final String PRODUCT = "{'success':true,'map':{'balance':1200.5,'isRoundOff':true,'roundOffMoney':8.8,"
            + "'info':{'surplusAmount':50000,'leastaAmount':100,'increasAmount':100},'couponList':[{},{}]}}";
    static final String BANK = "{'success':true,'map':{'bankId':'ICBC','bankName':'工商银行','bankNum':'6222',"
            + "'singleQuotaJYT':5000,'dayQuotaJYT':50000}}";
    final MockWebServer server = new MockWebServer();
    final Map<String, String> replies = new HashMap<>(), bodies = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                bodies.put(request.getPath(), request.getBody().readUtf8());
                String reply = replies.get(request.getPath());
                return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
            }
        });
        server.start();
        HttpUtil.baseUrl = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
    }

    static void httpDone() throws InterruptedException {
        until(() -> HttpUtil.client.dispatcher().runningCallsCount() == 0);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    InvestActivity invest(String product, String bank) throws InterruptedException {
        replies.put("/product/detail", product);
        replies.put("/memberSetting/bankCard", bank);
        InvestActivity activity = Robolectric.buildActivity(InvestActivity.class,
                new Intent().putExtra("pid", "7")).setup().get();
        httpDone();
        return activity;
    }

    @Test
    public void investShowsProductAndBankCard() throws Exception {
        InvestActivity a = invest(PRODUCT, BANK);
        assertFalse(a.loading.isShowing());
        assertEquals("pid=7", bodies.get("/product/detail"));
        assertEquals("本期剩余金额 :50000元", text(a.tvSurplusAmount));
        assertEquals("账户余额  1,200.50元", text(a.tvBalance));
        assertEquals(View.VISIBLE, a.cbBalance.getVisibility());
        assertEquals("100元起投，100元递增", a.etMoney.getHint().toString());
        assertEquals("投 50000.00元，拿扫尾奖励 8.8元现金", text(a.tvRate));
        assertEquals(View.VISIBLE, a.tvSaowei.getVisibility());
        assertEquals("确认支付50000.00元", text(a.btPay));
        assertEquals("您有 2 张优惠券可选", text(a.tvCoupon));
        assertEquals(R.drawable.bank_icbc, shadowOf(a.ivBank.getDrawable()).getCreatedFromResId());
        assertEquals("工商银行(6222)", text(a.tvBankName));
        assertEquals("50000.00元", text(a.tvBankLimit));
    }

    @Test
    public void investWithoutRoundOffBalanceOrCoupons() throws Exception {
        InvestActivity a = invest("{'success':true,'map':{'balance':0,'info':{'expireDate':1797422400000},"
                + "'couponList':[]}}", "{'success':true,'map':{}}");
        assertEquals("账户余额 0 元", text(a.tvBalance));
        assertEquals(View.GONE, a.cbBalance.getVisibility());
        assertEquals("预计收益 0.00元,预计还款日2026-12-16", text(a.tvRate));
        assertEquals(View.GONE, a.tvSaowei.getVisibility());
        assertFalse(a.llCoupon.isEnabled());
        assertEquals("无可用优惠券", text(a.tvCoupon));
        assertEquals("", text(a.tvBankName));
    }

    @Test
    public void investErrorRepliesAreHandled() throws Exception {
        InvestActivity a = invest("{'success':false,'errorCode':'9998'}", "{'success':false,'errorCode':'1001'}");
        assertFalse(a.loading.isShowing());
        assertTrue(showedToast("登录已过期，请重新登录"));
        assertTrue(showedToast("获取用户银行卡信息失败"));
        assertEquals(MainActivity.class.getName(), started(a));
        assertFalse(a.isFinishing());

        a = invest("{'success':false,'errorCode':'1001'}", "{'success':false,'errorCode':'9998'}");
        assertTrue(showedToast("服务器异常"));
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void investNetworkFailure() throws Exception {
        server.shutdown();
        InvestActivity a = invest(PRODUCT, BANK);
        assertFalse(a.loading.isShowing());
        assertTrue(showedToast("网络错误，请检查"));
        assertTrue(showedToast("请检查网络"));
        assertNull(a.bankId);
    }

    @Test
    public void balanceBoxDecidesWhatIsPaid() throws Exception {
        InvestActivity a = invest(PRODUCT, BANK);
        a.etMoney.setText("5000");
        a.cbBalance.setChecked(true);
        assertEquals("3799.5", a.payMoney);
        assertEquals("1", a.payFlag);
        assertEquals("支付 (3799.5 )元", text(a.tvBankMoney));
        a.cbBalance.setChecked(false);
        assertEquals("5000.0", a.payMoney);
        assertEquals("1", a.payFlag);
        a.etMoney.setText("1000");
        a.cbBalance.setChecked(true);
        assertEquals("0", a.payMoney);
        assertEquals("0", a.payFlag);
        assertEquals("无需支付", text(a.tvBankMoney));
    }

    @Test
    public void sendCodeCountsDownAndLogsTheError() throws Exception {
        InvestActivity a = invest(PRODUCT, BANK);
        replies.put("/sendCode", "{'success':false,'errorCode':'1001','errorMsg':'发送失败'}");
        a.etMoney.setText("500");
        a.btnSendCode.performClick();
        until(() -> HttpUtil.client.dispatcher().runningCallsCount() == 0 && !shadowOf(getMainLooper()).isIdle());
        assertEquals("amount=500&pid=7", bodies.get("/sendCode"));
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(log -> "发送失败".equals(log.msg)));
        assertFalse(a.btnSendCode.isEnabled());
        assertTrue(text(a.btnSendCode).endsWith(" 秒"));

        a.countdownSeconds = 1;
        until(() -> a.countdownSeconds <= 0 && !shadowOf(getMainLooper()).isIdle());
        assertEquals(1, a.codeState);
        assertFalse(a.isCountingDown);
        assertTrue(a.btnSendCode.isEnabled());
        assertEquals("获取验证码", text(a.btnSendCode));
    }

    @Test
    public void adShowsThenOpensHome() throws Exception {
        replies.put("/advert.png", "image");
        AdverActivity a = Robolectric.buildActivity(AdverActivity.class).setup().get();
        until(() -> !shadowOf(getMainLooper()).isIdle());
        assertTrue(((ImageView) a.findViewById(R.id.ivAdvert)).getDrawable() != null);
        assertNull(started(a));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void adFailureOpensHomeAtOnce() throws Exception {
        AdverActivity a = Robolectric.buildActivity(AdverActivity.class).setup().get();
        until(() -> !shadowOf(getMainLooper()).isIdle());
        assertEquals(MainActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }
}
