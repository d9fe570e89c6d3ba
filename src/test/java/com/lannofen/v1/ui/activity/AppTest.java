/*
 * Drives InvestActivity and AdverActivity under Robolectric against a MockWebServer whose replies
 * are chosen per path. Each test fills the replies map and builds an activity so its onCreate
 * sends real requests through HttpUtil. It waits for OkHttp's calls to drain, then runs the main
 * looper so the posted callbacks take effect before it asserts on views and fields.
 */
package com.lannofen.v1.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.showedToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.lannofen.v1.R;
import com.lannofen.v1.net.http.HttpUtil;
import com.lannofen.v1.util.LogUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.*;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Single-quoted JSON, which fastjson accepts; the keys follow ProductDetail's field names, and
     * the two empty objects make couponList two long.
     */
    static final String PRODUCT = "{'success':true,'map':{'balance':1200.5,'isRoundOff':true,'roundOffMoney':8.8,"
            + "'info':{'surplusAmount':50000,'leastaAmount':100,'increasAmount':100},'couponList':[{},{}]}}";
    static final String BANK = "{'success':true,'map':{'bankId':'ICBC','bankName':'工商银行','bankNum':'6222'}}";
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();
    /**
     * replies maps a request path to its reply body; bodies records what each path last received,
     * so a test can check the form encoding.
     */
    final Map<String, String> replies = new HashMap<>(), bodies = new HashMap<>();

    @Before
    public void setUp() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                bodies.put(request.getPath(), request.getBody().readUtf8());
                String reply = replies.get(request.getPath());
                // A path with no reply gets a 404, which the ad test's failure case relies on.
                return reply == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(reply);
            }
        });
        // HttpUtil.baseUrl is static, so it must point at this server before any activity is
        // built.
        HttpUtil.baseUrl = server.url("/").toString();
    }

    static void until(BooleanSupplier done) throws InterruptedException {
        // Polls for up to 400 × 25 ms, about ten seconds, and does not fail on timeout; the
        // assertions that follow do. Idling the main looper afterwards runs whatever the callbacks
        // posted there.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) Thread.sleep(25);
        shadowOf(getMainLooper()).idle();
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static boolean home(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    InvestActivity invest(String product, String bank) throws InterruptedException {
        replies.put("/product/detail", product);
        replies.put("/memberSetting/bankCard", bank);
        // setup runs onCreate, which posts product/detail with pid 7 and memberSetting/bankCard;
        // no running calls means both replies have been handled.
        InvestActivity a = Robolectric.buildActivity(InvestActivity.class, new Intent().putExtra("pid", "7")).setup().get();
        until(() -> HttpUtil.client.dispatcher().runningCallsCount() == 0);
        return a;
    }

    @Test
    public void investShowsProductAndBankCard() throws Exception {
        InvestActivity a = invest(PRODUCT, BANK);
        // 1200.5 goes through the grouping format to 1,200.50.
        assertEquals("账户余额  1,200.50元", text(a.tvBalance));
        assertEquals("100元起投，100元递增", a.etMoney.getHint().toString());
        // With isRoundOff true, the line shows surplusAmount 50000 as 50000.00 and roundOffMoney
        // as 8.8.
        assertEquals("投 50000.00元，拿扫尾奖励 8.8元现金", text(a.tvRate));
        assertEquals("您有 2 张优惠券可选", text(a.tvCoupon));
        assertEquals(R.drawable.bank_icbc, shadowOf(a.ivBank.getDrawable()).getCreatedFromResId());
        assertEquals("工商银行(6222)", text(a.tvBankName));
    }

    @Test
    public void investWithoutRoundOffBalanceOrCoupons() throws Exception {
        // Zero balance, no isRoundOff and an empty couponList; the bank reply {} has no success
        // key, so it takes the error path.
        InvestActivity a = invest("{'success':true,'map':{'balance':0,'info':{'expireDate':1797422400000},"
                + "'couponList':[]}}", "{}");
        assertEquals(View.GONE, a.cbBalance.getVisibility());
        // Missing amounts default to 0, so expected income prints as 0.00.
        assertEquals("预计收益 0.00元,预计还款日2026-12-16", text(a.tvRate));
        assertFalse(a.llCoupon.isEnabled());
    }

    @Test
    public void investErrorRepliesAndNetworkFailure() throws Exception {
        // Replies carry only errorCode, so success reads as false; which reply carries which code
        // decides the toast, and both orders end at MainActivity.
        InvestActivity a = invest("{'errorCode':'9998'}", "{'errorCode':'1001'}");
        assertTrue(showedToast("获取用户银行卡信息失败"));
        assertTrue(home(a));

        a = invest("{'errorCode':'1001'}", "{'errorCode':'9998'}");
        assertTrue(showedToast("服务器异常"));
        assertTrue(home(a));
        assertTrue(a.isFinishing());

        // With the server down, every call fails in transport, so the IO-failure path must dismiss
        // the dialog and show both network toasts.
        server.shutdown();
        a = invest(PRODUCT, BANK);
        assertFalse(a.loading.isShowing());
        assertTrue(showedToast("网络错误，请检查"));
        assertTrue(showedToast("请检查网络"));
    }

    @Test
    public void balanceBoxDecidesWhatIsPaid() throws Exception {
        // Against the balance of 1200.5: an amount of 5000 leaves 3799.5 for the card, an
        // unchecked box keeps the whole 5000.0 as payMoney, and 1000 is covered by the balance,
        // giving payFlag 0.
        InvestActivity a = invest(PRODUCT, BANK);
        a.cbBalance.toggle();
        assertEquals("0", a.payFlag);
        a.cbBalance.toggle();
        a.etMoney.setText("5000");
        a.cbBalance.setChecked(true);
        assertEquals("支付 (3799.5 )元", text(a.tvBankMoney));
        a.cbBalance.setChecked(false);
        assertEquals("5000.0", a.payMoney);
        a.etMoney.setText("1000");
        a.cbBalance.setChecked(true);
        assertEquals("0", a.payFlag);
    }

    @Test
    public void sendCodeCountsDownAndLogsTheError() throws Exception {
        InvestActivity a = invest(PRODUCT, BANK);
        // The send-code reply is an error, so its errorMsg should reach the log under LogUtil's
        // tag.
        replies.put("/sendCode", "{'errorCode':'1001','errorMsg':'发送失败'}");
        a.etMoney.setText("500");
        a.btnSendCode.performClick();
        // Waiting for a non-idle main looper as well means the countdown has posted an update
        // before the looper runs.
        until(() -> HttpUtil.client.dispatcher().runningCallsCount() == 0 && !shadowOf(getMainLooper()).isIdle());
        // Form fields are encoded in the order given to HttpUtil.post.
        assertEquals("amount=500&pid=7", bodies.get("/sendCode"));
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).stream().anyMatch(log -> "发送失败".equals(log.msg)));
        assertFalse(a.btnSendCode.isEnabled());
        assertTrue(text(a.btnSendCode).endsWith(" 秒"));

        // Shortening the countdown to one second lets it reach zero quickly instead of after a
        // minute.
        a.countdownSeconds = 1;
        until(() -> a.countdownSeconds <= 0 && !shadowOf(getMainLooper()).isIdle());
        assertEquals(1, a.codeState);
        assertTrue(a.btnSendCode.isEnabled());
        assertEquals("获取验证码", text(a.btnSendCode));
    }

    @Test
    public void adShowsThenOpensHomeOrOpensItAtOnceOnFailure() throws Exception {
        // The first part expects home only after three more seconds of main-looper time; the
        // second, with no reply for the image, expects it at once and the ad finishing.
        replies.put("/advert.png", "image");
        AdverActivity a = Robolectric.buildActivity(AdverActivity.class).setup().get();
        until(() -> !shadowOf(getMainLooper()).isIdle());
        assertNotNull(((ImageView) a.findViewById(R.id.ivAdvert)).getDrawable());
        assertFalse(home(a));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(home(a));

        // Only the image path changes; /none/advert.png has no reply, so the load gets a 404.
        HttpUtil.baseUrl = server.url("/none/").toString();
        a = Robolectric.buildActivity(AdverActivity.class).setup().get();
        until(() -> !shadowOf(getMainLooper()).isIdle());
        assertTrue(home(a));
        assertTrue(a.isFinishing());
    }
}
