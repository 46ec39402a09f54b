/*
 * Robolectric tests of the SDK's public calls against a local GameServer. Each test drives LWSDK
 * and then checks the dialogs shown, the logs written, the activities started or the request
 * bodies the server received. Requests are picked out by the uuid that each test sets, so tests
 * sharing the server see only their own calls. Answers arrive asynchronously, so every check that
 * follows a call first waits for its condition.
 */
package com.valvivio.gsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.type.ReportPolicy;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.umeng.commonsdk.UMConfigure;
import com.valvivio.gsdk.api.APIInfo;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.HuaweiUpdateCallBack;
import com.valvivio.gsdk.api.StatEventParam;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.EnumSet;
import java.util.List;
import java.util.function.Consumer;

public class LWSDKTest extends SdkTestBase {
    /**
     * A fixed id that the success paths submit.
     */
    private static final String ADULT_ID = "11010119900307123X";

    private static String idBornYearsAgo(int years) {
        // BASIC_ISO_DATE writes yyyyMMdd, so the id is a six-character prefix, an eight-digit
        // birth date and a four-character suffix, 18 characters in all. Working from today's date
        // keeps the age exact on any day the test runs.
        return "110101" + LocalDate.now().minusYears(years).format(DateTimeFormatter.BASIC_ISO_DATE) + "1234";
    }

    /**
     * Hands a fresh Result to the call, waits until it reports done and returns it, so callers can
     * read succeeded, response or failCode without waiting themselves.
     */
    private static Result call(Consumer<Result> call) {
        Result result = new Result();
        call.accept(result);
        waitFor(result::done);
        return result;
    }

    /**
     * Fills the name and id fields of the newest dialog and clicks submit. It needs the
     * verification dialog to be the newest one, so it must follow setRealNameVerifyDialog or a
     * notice agree.
     */
    private static AlertDialog submitRealName(String name, String id) {
        AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) verify.findViewById(R.id.name)).setText(name);
        ((EditText) verify.findViewById(R.id.personId)).setText(id);
        verify.findViewById(R.id.agree_submit).performClick();
        return verify;
    }

    private static void waitForDialog(String message) {
        waitFor(() -> {
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // The message check is needed because the verification dialog is itself the latest
            // showing dialog until the answer dialog appears.
            return latest.isShowing() && message.contentEquals(shadowOf(latest).getMessage());
        });
    }

    /** The number of the newest live java.util.Timer thread; a new Timer gets a higher one. */
    private static int newestTimer() {
        // Starts at -1 so that, when no Timer thread is alive, any new one, numbered 0 or more,
        // compares higher.
        int newest = -1;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().matches("Timer-\\d+")) {
                // substring(6) drops the six characters of "Timer-", so "Timer-12" gives 12.
                newest = Math.max(newest, Integer.parseInt(thread.getName().substring(6)));
            }
        }
        return newest;
    }

    @Test
    public void initAfterAgreeSetsUpTheSdkAndReportsSuccess() throws Exception {
        Activity game = newGameActivity();
        LWSDK.setUmengAppID("umeng-key");
        LWSDK.setUmengChannel("umeng-chn");
        InitParam param = new InitParam();
        param.host = server.getUrl();
        param.resourceHost = "res-host";
        param.chn = "huawei";
        Result result = new Result();
        LWSDK.init(param, game, result);
        // Init is expected not to answer before the notice is agreed.
        assertFalse(result.done());

        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_agree).performClick();
        waitFor(result::done);

        assertTrue(result.succeeded);
        // Init's success carries no response object, only the success flag.
        assertNull(result.response);
        assertEquals("huawei", LWSDK.getChn());
        assertEquals("res-host", LWSDK.getResourceHost());
        assertTrue(Games.getBuoyClient(game).isFloatWindowShown());
        assertEquals("umeng-key", UMConfigure.getAppKey());
        assertEquals("umeng-chn", UMConfigure.getChannel());
        // This later call shows that init filled DeviceInfo, since the request's device object
        // carries the activity's package name.
        LWSDK.setUUid("init-uuid");
        call(r -> LWSDK.getServeTime(r));
        JSONObject device = received("/common/server_time", "uuid", "init-uuid").get(0).getJSONObject("device");
        assertEquals(game.getPackageName(), device.getString("package_name"));
    }

    @Test
    public void adultVerificationDismissesTheDialogAndStartsTheHeartbeat() throws Exception {
        initSdk();
        LWSDK.setUUid("adult-uuid");
        LWSDK.setRealNameVerifyDialog();
        // Recorded before submitting, so a higher Timer number afterwards shows that the adult
        // path started a new timer.
        int timer = newestTimer();
        AlertDialog verify = submitRealName("张三", ADULT_ID);
        waitFor(() -> !verify.isShowing());
        // The first online-time report for this uuid must carry the OPEN action.
        assertEquals("OPEN", received("/anti_addiction/check_online_time", "uuid", "adult-uuid").get(0).getString("action"));
        assertTrue(newestTimer() > timer);
    }

    @Test
    public void minorVerificationShowsTheStopDialog() {
        initSdk();
        LWSDK.setUUid("minor-uuid");
        LWSDK.setRealNameVerifyDialog();
        AlertDialog verify = submitRealName("李四", idBornYearsAgo(12));
        // The minor's id ends in the stop dialog, while the verification dialog stays shown behind
        // it.
        waitForDialog("根据我国相关法律法规以及我司青少年保护政策，您当前时间段不可进行游戏，请下线休息");
        assertTrue(verify.isShowing());
    }

    @Test
    public void noticeBeforeVerificationOnlyWhenAsked() {
        initSdk();
        // With the flag true, the call is expected to go straight to the verification dialog,
        // found by its personId field.
        LWSDK.setIsShowPrivacyBeforePermission(true);
        LWSDK.showPrivacyBeginNameVerify();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.personId));

        LWSDK.setIsShowPrivacyBeforePermission(false);
        LWSDK.showPrivacyBeginNameVerify();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        // With the flag false, a notice without a personId field comes first, and agreeing to it
        // opens the verification dialog.
        assertNull(notice.findViewById(R.id.personId));
        notice.findViewById(R.id.privacy_agree).performClick();
        AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(verify.isShowing());
        assertNotNull(verify.findViewById(R.id.personId));
        // Puts the static flag back so that other tests in the same run start from true.
        LWSDK.setIsShowPrivacyBeforePermission(true);
    }

    @Test
    public void badInputShowsTheErrorDialogs() throws Exception {
        initSdk();
        LWSDK.setRealNameVerifyDialog();
        // Counts the verify requests so far. The too-long id must be refused before any request,
        // so only the malformed id reaches the server, which gives exactly one more.
        int verifies = server.exchanges("/anti_addiction/real_name_verify").size();
        submitRealName("张三", "1234567890123456789012345678901");
        // The length check answers at once: the message is read right after the click, with no
        // wait.
        assertEquals("身份证输入长度过长!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        LWSDK.setRealNameVerifyDialog();
        AlertDialog verify = submitRealName("张三", "11010119901332123X");
        waitForDialog("姓名未输入，身份证输入不符合规范或名字与身份证不符!");
        assertTrue(verify.isShowing());
        assertEquals(verifies + 1, server.exchanges("/anti_addiction/real_name_verify").size());
    }

    @Test
    public void unreachableServerShowsTheNetworkErrorAndKeepsTheDialog() throws Exception {
        // Starting and then stopping a server gives a URL that these tests treat as unreachable.
        GameServer stopped = new GameServer(SIGN, 1).start();
        stopped.stop();
        initSdk(stopped.getUrl());
        LWSDK.setRealNameVerifyDialog();
        AlertDialog verify = submitRealName("张三", ADULT_ID);
        waitForDialog("网络错误，请重新提交!");
        assertTrue(verify.isShowing());
    }

    @Test
    public void untickingAgreeSwapsTheSubmitButtons() {
        initSdk();
        LWSDK.setRealNameVerifyDialog();
        AlertDialog verify = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) verify.findViewById(R.id.agree_checkbox)).setChecked(false);
        // Unticking hides the submit button and shows the not-agree button; ticking again brings
        // submit back.
        assertEquals(View.GONE, verify.findViewById(R.id.agree_submit).getVisibility());
        assertEquals(View.VISIBLE, verify.findViewById(R.id.not_agree_submit).getVisibility());
        ((CheckBox) verify.findViewById(R.id.agree_checkbox)).setChecked(true);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.agree_submit).getVisibility());
    }

    @Test
    public void heartBeatTellsAMinorToStop() throws Exception {
        initSdk();
        LWSDK.setUUid("heartbeat-minor");
        // Before any verification for this uuid the answer is 0. The default of -1 would show up a
        // missing field.
        assertEquals(0, call(r -> LWSDK.heartBeat("HEARTBEAT", r)).response.data.optInt("should_stop_playing", -1));
        // Verifying a 15-year-old's id for the same uuid turns the next heartbeat answer into 1.
        call(r -> BasicAPI.antiAddictionRealNameVerify("王五", idBornYearsAgo(15), r));
        assertEquals(1, call(r -> LWSDK.heartBeat("HEARTBEAT", r)).response.data.optInt("should_stop_playing", -1));

        int timer = newestTimer();
        // circulateHeartBeat is expected to start a new Timer thread, seen as a higher number.
        LWSDK.circulateHeartBeat();
        assertTrue(newestTimer() > timer);
    }

    @Test
    public void huaweiSignInFetchesThePlayerWithoutLoggingTheIdToken() {
        Activity game = initSdk();
        // Clearing the signed-in account forces a real sign-in, which the wait then detects as a
        // non-null account.
        AccountAuthManager.setSignedInAccount(null);
        LWSDK.onHuaweiLogin();
        waitFor(() -> AccountAuthManager.getSignedInAccount() != null);
        String idToken = AccountAuthManager.getSignedInAccount().getIdToken();
        // Waits for the idToken log line, then checks that no LWSDK log contains the token's
        // value.
        waitFor(() -> ShadowLog.getLogsForTag("LWSDK").stream().anyMatch(l -> l.msg.startsWith("idToken")));
        assertTrue(ShadowLog.getLogsForTag("LWSDK").stream().noneMatch(l -> l.msg.contains(idToken)));
        boolean[] fetched = {false};
        // Once signed in, the player fetch must succeed.
        Games.getPlayersClient(game).getCurrentPlayer().addOnSuccessListener(player -> fetched[0] = true);
        waitFor(() -> fetched[0]);
    }

    @Test
    public void lifecycleHooksReportAndMoveTheFloatWindow() throws Exception {
        Activity game = initSdk();
        LWSDK.setUUid("lifecycle-uuid");
        LWSDK.onStop();
        // Logs in so that onPause has a token to save.
        call(r -> LWSDK.login(r));

        LWSDK.onPause();
        assertFalse(Games.getBuoyClient(game).isFloatWindowShown());
        // onPause must write the current token to the lw_session preferences, the same store that
        // APIInfo.init reads.
        assertEquals(APIInfo.getToken(), game.getSharedPreferences("lw_session", Context.MODE_PRIVATE).getString("token", null));
        waitForReceived("/anti_addiction/check_online_time", "uuid", "lifecycle-uuid", 1);
        // onPause also reports the CLOSE online-time action.
        assertEquals("CLOSE", received("/anti_addiction/check_online_time", "uuid", "lifecycle-uuid").get(0).getString("action"));

        AccountAuthManager.setSignedInAccount(null);
        // With no account, onResume only shows the float window again.
        LWSDK.onResume();
        assertTrue(Games.getBuoyClient(game).isFloatWindowShown());
        AccountAuthManager.setSignedInAccount(new AuthAccount("player", "token"));
        LWSDK.onResume();
        // Idling between resumes lets the work posted by the first resume finish before the second
        // one starts. Each of the two expected log lines must appear exactly once.
        idle();
        LWSDK.onResume();
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("LWSDK").stream().filter(l -> l.msg.equals("华为获取信息失败1")).count());
        assertEquals(1, ShadowLog.getLogsForTag("LWSDK").stream().filter(l -> l.msg.equals("华为获取信息成功")).count());

        LWSDK.onStop();
        LWSDK.onDestroy();
        // Stop and destroy each send one ACTIVE_TIME event. The two may arrive in either order,
        // hence the order-free check on the actions.
        List<JSONObject> events = waitForReceived("/stat/event", "uuid", "lifecycle-uuid", 2);
        assertEquals(2, events.size());
        String actions = "";
        for (JSONObject body : events) {
            JSONObject event = body.getJSONArray("events").getJSONObject(0);
            assertEquals("ACTIVE_TIME", body.getString("type"));
            // leave_ts must never be earlier than enter_ts.
            assertTrue(event.getJSONObject("ext").getLong("leave_ts") >= event.getJSONObject("ext").getLong("enter_ts"));
            actions += event.getString("action") + ",";
        }
        assertTrue(actions.contains("enter_bg,") && actions.contains("exit,"));

        String token = APIInfo.getToken();
        // A fresh init reloads the saved token from preferences, so the token survives
        // re-initialisation.
        initSdk();
        assertEquals(token, APIInfo.getToken());
    }

    @Test
    public void serverCallsReachTheServerAndReturnItsAnswers() throws Exception {
        Activity game = initSdk();
        LWSDK.setUUid("calls-uuid");
        Result login = call(r -> LWSDK.login(r));
        // login's token is already in APIInfo when the test's listener runs.
        assertEquals(login.response.data.getString("token"), APIInfo.getToken());
        assertEquals(0, LWSDK.getSkipAd());
        assertTrue(call(r -> LWSDK.getServeTime(r)).response.data.getLong("time") > 0);
        assertEquals("127.0.0.1", call(r -> LWSDK.getClientIp(r)).response.data.getString("ip"));
        assertEquals("local", call(r -> LWSDK.getClientIPAndRegion(r)).response.data.getString("region"));

        assertEquals(0, call(r -> LWSDK.getDailyCount("calls-watch", r)).response.data.getInt("count"));
        call(r -> LWSDK.incrDailyCount("calls-watch", r));
        // Counts are kept per action: two increments give 2, while another action still reads 0.
        assertEquals(2, call(r -> LWSDK.incrDailyCount("calls-watch", r)).response.data.getInt("count"));
        assertEquals(0, call(r -> LWSDK.getDailyCount("calls-other", r)).response.data.getInt("count"));

        assertTrue(call(r -> LWSDK.reportEnterStage(3, r)).succeeded);
        assertTrue(call(r -> LWSDK.reportEndStage(3, 10, 5, 1, 2, r)).succeeded);
        assertTrue(call(r -> LWSDK.reportUserGuide(1, r)).succeeded);
        assertTrue(call(r -> LWSDK.reportSkipGuide(2, r)).succeeded);
        JSONObject archive = new JSONObject().put("gold", 9);
        assertTrue(call(r -> LWSDK.updateArchiveInfo(archive, 4, true, r)).succeeded);
        StatEventParam one = new StatEventParam();
        one.action = "open_shop";
        StatEventParam two = new StatEventParam();
        two.action = "buy";
        call(r -> LWSDK.reportEvent(one, r));
        call(r -> LWSDK.reportEvent(new StatEventParam[]{one, two}, r));
        List<JSONObject> events = received("/stat/event", "uuid", "calls-uuid");
        // The single-event form sends a one-element list, and the batch keeps its order, so its
        // second entry is buy.
        assertEquals(1, events.get(0).getJSONArray("events").length());
        assertEquals("buy", events.get(1).getJSONArray("events").getJSONObject(1).getString("action"));
        assertEquals(10, received("/stat/end_stage", "uuid", "calls-uuid").get(0).getInt("coin_now"));

        // Changes the package's signatures in place between calls; the {1,2} certificate is
        // expected to verify and {3,4} not.
        android.content.pm.PackageInfo info = shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName());
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2})};
        assertTrue(call(r -> LWSDK.verifyApkSign(r)).response.data.getBoolean("valid"));
        info.signatures = new Signature[]{new Signature(new byte[]{3, 4})};
        assertFalse(call(r -> LWSDK.verifyApkSign(r)).response.data.getBoolean("valid"));
        // This server's update answer carries latest_version 7.
        assertEquals(7, call(r -> LWSDK.checkAndroidUpdate(r)).response.data.getInt("latest_version"));
    }

    @Test
    public void failuresReachOnFail() throws Exception {
        initSdk();
        // An empty action is refused with the server's own code and message, which reach onFail
        // unchanged.
        Result refused = call(r -> LWSDK.getDailyCount("", r));
        assertEquals(Integer.valueOf(400), refused.failCode);
        assertEquals("no action", refused.failMsg);

        GameServer stopped = new GameServer(SIGN, 1).start();
        stopped.stop();
        initSdk(stopped.getUrl());
        // The unreachable server gives the NETWORK_ERROR code instead.
        assertEquals(Integer.valueOf(BasicAPI.NETWORK_ERROR), call(r -> LWSDK.getServeTime(r)).failCode);
    }

    @Test
    public void debugCallsGoToTheDebugHost() throws Exception {
        GameServer stopped = new GameServer(SIGN, 1).start();
        stopped.stop();
        Activity game = newGameActivity();
        storeAgreed(game);
        InitParam param = new InitParam();
        // Only the debug host answers, so a successful call shows that debug routing was used.
        param.host = stopped.getUrl();
        param.debugHost = server.getUrl();
        param.debug = true;
        LWSDK.init(param, game, new Result());
        assertTrue(LWSDK.isDebug());
        assertTrue(call(r -> LWSDK.getServeTime(r)).succeeded);
    }

    @Test
    public void feedbackOpensTheReturnedPageAndNothingWithoutOne() throws Exception {
        Activity game = initSdk();
        LWSDK.feedbackApply("游戏卡顿", "qq:123");
        // feedbackApply takes no listener, so the started VIEW intent is the only sign that its
        // answer arrived.
        waitFor(() -> shadowOf(game).peekNextStartedActivity() != null);
        Intent intent = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith(server.getUrl() + "/feedback/page?id="));

        HttpServer noData = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A bare server that answers code 0 with no data field on every path.
        noData.createContext("/", exchange -> {
            byte[] answer = "{\"code\":0}".getBytes();
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        noData.start();
        Activity other = initSdk("http://127.0.0.1:" + noData.getAddress().getPort());
        // A missing data field reaches onSuccess as an empty object.
        assertTrue(call(r -> LWSDK.getServeTime(r)).response.data.length() == 0);
        LWSDK.feedbackApply("游戏卡顿", "qq:123");
        // No activity is expected, so a fixed 30 rounds of idle plus a 10 ms sleep, about 300 ms,
        // take the place of a wait on a condition that never turns true.
        for (int i = 0; i < 30; i++) {
            idle();
            Thread.sleep(10);
        }
        noData.stop(0);
        assertNull(shadowOf(other).peekNextStartedActivity());
    }

    @Test
    public void updateCheckAnalyticsAndMarket() {
        Activity game = initSdk();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        LWSDK.huaweiCheckUpdate();
        idle();
        // The update check itself is expected to show no dialog. The dialog comes only from
        // feeding the callback an upgrade intent by hand.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        new HuaweiUpdateCallBack().onUpdateInfo(new Intent()
                .putExtra(AppUpdateClient.EXTRA_STATUS, AppUpdateClient.STATUS_HAS_UPGRADE)
                .putExtra(AppUpdateClient.EXTRA_VERSION, "4.11.0"));
        // The dialog message carries the version taken from the intent.
        assertEquals("新版本 4.11.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        LWSDK.initAnalytics(game);
        idle();
        // Analytics is expected to enable every report policy, with the scheduled one at threshold
        // 600.
        assertEquals(EnumSet.allOf(ReportPolicy.class), HiAnalytics.getInstance(game).getReportPolicies());
        assertEquals(600, ReportPolicy.ON_SCHEDULED_TIME_POLICY.getThreshold());

        LWSDK.openMarketWithPkgName("com.example.other");
        Intent market = shadowOf(game).getNextStartedActivity();
        // The market intent is a VIEW on the details link built from the given package name.
        assertEquals("market://details?id=com.example.other", market.getDataString());
        assertEquals(Intent.ACTION_VIEW, market.getAction());
    }
}
