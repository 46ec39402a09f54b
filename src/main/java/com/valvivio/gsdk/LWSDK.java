/*
 * Acts as a static front end for a game SDK built on Huawei HMS. It holds the shared state: the
 * game activity, player ids, the privacy and audit flags, and the HMS init task and buoy client.
 * `init` first asks for privacy consent and saves it in a preference, then sets up `APIInfo` and
 * `DeviceInfo` and starts the HMS game service. Once that succeeds it shows the float window,
 * checks for app updates and calls back to the game. The lifecycle hooks `onPause`, `onResume`,
 * `onStop` and `onDestroy` send heartbeats and active-time events, and the real-name dialog starts
 * a periodic anti-addiction heartbeat. Most other public methods pass their arguments straight to
 * `BasicAPI`.
 */
package com.valvivio.gsdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;
import com.huawei.hms.analytics.type.ReportPolicy;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.valvivio.gsdk.api.APIInfo;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.HuaweiUpdateCallBack;
import com.valvivio.gsdk.api.IAPICallListener;
import com.valvivio.gsdk.api.StatEventParam;

import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so each process has one game activity, one id set and one dialog
 * reference. A second `init` replaces the activity that every later call uses.
 */
public class LWSDK {
    /**
     * Assigned only by `init`. Many methods quietly do nothing while it is null, but
     * `huaweiCheckUpdate`, `onHuaweiLogin`, `openMarketWithPkgName` and the `onPause` session save
     * pass it on unchecked, so `init` must run before them.
     */
    private static Activity gameActivity = null;
    /**
     * Defaults to true and changes only through `setAuditStatus`. Callers read it back through
     * `isAuditStatus`.
     */
    private static boolean auditStatus = true;//是否审核包
    private static String version = "4.10.4";
    /**
     * Seconds since the epoch. It is set when the class loads and set again on every `onResume`,
     * and `onStop` and `onDestroy` send it as `enter_ts`. Example: a resume at 1000 s and a stop
     * at 1300 s report `enter_ts` 1000 and `leave_ts` 1300, which is a 300 s active span.
     */
    private static long sdkInitTime = System.currentTimeMillis() / 1000;
    private static String umengAppID = "";
    private static String umengChannel = "";
    private static int adDisplayRewardViedoTimes = 0; // 游戏中成功播放激励视频总次数
    private static int reportRegisterShowAdTimesNeed = 0;
    private static int reportBehaviorShowAdTimesNeed = 0;
    private static String uid = "";
    /**
     * Sent with every anti-addiction heartbeat. It stays empty until `setUUid` is called, so a
     * heartbeat before that sends an empty id.
     */
    private static String uuid = "";
    /**
     * Holds the real-name verify dialog shown by `setRealNameVerifyDialog`. An OPEN heartbeat that
     * allows play reads it here to dismiss the dialog.
     */
    private static AlertDialog dialog = null;
    private static int privacyType = 0;
    private static String privacyUrl = "";
    private static int skipAd = 0;
    /**
     * Defaults to true. `showPrivacyBeginNameVerify` reads it to decide whether the privacy text
     * comes before the real-name form.
     */
    private static boolean isShowPrivacyBeforePermission = true;
    /**
     * Holds the most recent HMS init task. Each `onHuaweiInit`, including a retry from the
     * install-HMS dialog, replaces it with a new one.
     */
    private static Task<Void> initTask;
    /**
     * Stays null until HMS init succeeds. `onPause` and `onResume` check it before they hide or
     * show the float window.
     */
    private static BuoyClient buoyClient = null;
    private static String splashID = "";

    // 华为玩家信息是否已获取成功
    private static boolean isGetUserSuccess = false;



    public static void checkAndroidUpdate(IAPICallListener listener) {
        BasicAPI.checkAndroidUpdate(listener);
    }

    /**
     * Schedules the HEARTBEAT check that starts after real-name verification lets the player in.
     * When the server answers `should_stop_playing` = 1, it shows a dialog that cannot be
     * cancelled, and its only button ends the game activity and this timer.
     */
    public static void circulateHeartBeat() {
        Timer timer=new Timer();
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
                heartBeat("HEARTBEAT", new IAPICallListener() {
                    @Override
                    public void onSuccess(APIResponse response) {
                        // `optInt` gives 0 when the key is missing or not numeric, so only an
                        // explicit 1 stops play. Any other value keeps the game running until the
                        // next tick.
                        if (response.data.optInt("should_stop_playing") == 1)
                        {
                            if (getGameActivity() != null) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(getGameActivity(),AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                builder.setTitle("防沉迷提醒");
                                builder.setMessage("根据我国相关法律法规以及我司青少年保护政策，您当前时间段不可进行游戏，请下线休息");
                                builder.setPositiveButton("下线休息", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        getGameActivity().finish();
                                        // Cancelling ends only this timer's future runs. Timers
                                        // made by earlier calls to this method keep their own
                                        // schedules.
                                        timer.cancel();
                                    }
                                });
                                builder.setCancelable(false);
                                builder.show();
                            }
                        }
                    }

                    // A failed heartbeat is ignored, and the next scheduled tick simply asks
                    // again.
                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
            }
        };
        // Each call creates a new Timer whose thread keeps running until the stop dialog's button
        // finishes the game activity. Calling this again adds a second check alongside the first.
        // The first check fires after 300000 ms (5 min) and then repeats every 5 min.
        // 任务  毫秒数  时间间隔
        timer.schedule(task,5 * 60 * 1000,5 * 60 * 1000);
    }


    /**
     * Logs that an ID token arrived, without the token itself, then requests the current player.
     */
    private static void dealWithResultOfSignIn(AuthAccount authAccount) {
        Log.i("LWSDK", "idToken received");
        getPlayersClient();
    }

    /**
     * Sends the player's question and contact through `BasicAPI`. If the server returns a feedback
     * page URL, it opens that URL with a plain `ACTION_VIEW` intent. A failure shows nothing to
     * the player.
     */
    public static void feedbackApply(String question, String contact) {
        BasicAPI.feedbackApply(question, contact, new IAPICallListener()
        {
            @Override
            public void onSuccess(APIResponse response)
            {
                String url = response.data.optString("feedback_page_url");
                // `optString` returns an empty string for a missing key, so a missing URL and an
                // empty URL both end here without opening anything.
                if (url.isEmpty()){
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // With no game activity the URL is dropped, because no activity is available to
                // start the viewer.
                if (gameActivity != null) {
                    gameActivity.startActivity(intent);
                }
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    public static String getChn() {
        return APIInfo.getChn();
    }

    public static void getClientIPAndRegion(final IAPICallListener listener) { BasicAPI.getClientIPAndRegion(listener); }

    public static void getClientIp(final IAPICallListener listener) { BasicAPI.getClientIp(listener); }

    public static void getDailyCount(String action, final IAPICallListener listener) { BasicAPI.getDailyCount(action, listener); }

    public static String getDebugHost() { return APIInfo.getDebugHost(); }

    public static Activity getGameActivity() { return gameActivity; }

    public static String getHost() { return APIInfo.getHost(); }

    public static boolean getIsShowPrivacyBeforePermission() { return isShowPrivacyBeforePermission; }

    /**
     * Starts a current-player request and ignores the returned task, so the caller gets no player
     * or error from here. `onResume` makes its own request when it needs the result.
     */
    public static void getPlayersClient() {
        if (gameActivity == null) {
            return;
        }
        Games.getPlayersClient(gameActivity).getCurrentPlayer();
    }

    public static int getPrivacyType() { return privacyType; }

    public static int getReportBehaviorShowAdTimesNeed() { return reportBehaviorShowAdTimesNeed; }

    public static int getReportRegisterShowAdTimesNeed() { return reportRegisterShowAdTimesNeed; }

    public static String getResourceHost() { return APIInfo.getResourceHost(); }

    public static void getServeTime(final IAPICallListener listener) { BasicAPI.getServeTime(listener); }

    /**
     * The value comes from `BasicAPI`, not from any field in this class.
     */
    public static int getSkipAd() { return BasicAPI.getSkipAd(); }

    public static String getSplashID() { return splashID; }

    public static String getUUid() { return uuid; }

    public static String getUid() { return uid; }

    public static String getUmengAppID() { return umengAppID; }

    public static String getUmengChannel() { return umengChannel; }

    public static String getVersion() { return version; }

    /**
     * Wraps the anti-addiction online-time call with the stored `uuid` and the given action. It
     * logs the code and data, then passes the result on unchanged. `listener` is called on both
     * paths without a null check, so it must not be null. This class sends the actions OPEN after
     * verification, HEARTBEAT on the timer and CLOSE on pause.
     */
    public static void heartBeat(final String action, final IAPICallListener listener) {
        BasicAPI.antiAddictionCheckOnlineTime(uuid, action, new IAPICallListener()
        {
            @Override
            public void onSuccess(APIResponse response) {
                Log.i("LWSDK", "code:" + response.code + ",d:" + response.data.toString());
                listener.onSuccess(response);
            }

            @Override
            public void onFail(int code, String s) {
                Log.i("LWSDK", "code:" + code + ",msg:" + s);
                listener.onFail(code, s);
            }
        });
    }

    /**
     * Passes `gameActivity` as both the client context and the activity to check against. The
     * update result goes to `HuaweiUpdateCallBack`, not to any caller.
     */
    public static void huaweiCheckUpdate() {
        JosApps.getAppUpdateClient(gameActivity).checkAppUpdate(gameActivity, new HuaweiUpdateCallBack());
    }


    public static void incrDailyCount(String action, final IAPICallListener listener) { BasicAPI.incrDailyCount(action, listener); }

    /**
     * Stores the activity first, because the consent callback and everything after it read the
     * static field. Nothing else happens until the privacy dialog is accepted or was accepted in
     * an earlier run.
     */
    public static void init(InitParam param, final Activity context, final IAPICallListener listener)
    {
        gameActivity = context;
        showPrivacy(gameActivity, new IAPICallListener() {
            @Override
            public void onSuccess(APIResponse response) {
                // `APIInfo` and `DeviceInfo` are set up only after consent, so neither is touched
                // while the player is still reading the policy.
                APIInfo.init(param, context);
                DeviceInfo.init(context);

                // `gameActivity` may have been cleared or replaced while the dialog was open. With
                // no activity, HMS init is skipped and `listener` gets no callback.
                if (gameActivity == null) {
                    return;
                }
                LWSDK.onHuaweiInit(listener);
            }

            // `showPrivacy` calls back only through `onSuccess`, because refusing kills the
            // process. So this branch is never reached from that call, and `init` reports no
            // privacy failure.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Sets the analytics report policies on the UI thread through `runOnUiThread`, so it can be
     * called from any thread once an activity exists.
     */
    public static void initAnalytics(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            HiAnalyticsInstance hiAnalyticsInstance = HiAnalytics.getInstance(activity);
            ReportPolicy onAppLaunch = ReportPolicy.ON_APP_LAUNCH_POLICY;
            ReportPolicy onMoveBack = ReportPolicy.ON_MOVE_BACKGROUND_POLICY;
            ReportPolicy onSchedule = ReportPolicy.ON_SCHEDULED_TIME_POLICY;
            // Only the scheduled policy takes a threshold, set here to 600. The other two policies
            // report on app launch and when the app moves to the background.
            onSchedule.setThreshold(600);
            Set<ReportPolicy> policySet = new HashSet<>();
            policySet.add(onAppLaunch);
            policySet.add(onSchedule);
            policySet.add(onMoveBack);

            hiAnalyticsInstance.setReportPolicies(policySet);
        });
    }

    public static boolean isAuditStatus() {
        return auditStatus;
    }

    public static boolean isDebug() {
        return APIInfo.isDebug();
    }

    public static void login(final IAPICallListener listener) { BasicAPI.login(listener); }

    /**
     * Reports an "exit" event under ACTIVE_TIME, with the last resume or load time as `enter_ts`
     * and now as `leave_ts`. Unlike `onStop`, it sends even when no login token exists.
     */
    public static void onDestroy() {
        StatEventParam param = new StatEventParam();
        param.action = "exit";
        // 断开连接时时间戳
        param.timestamp = System.currentTimeMillis() / 1000;

        param.ext = new JSONObject();
        try {
            // 激活游戏时时间戳
            param.ext.put("enter_ts", sdkInitTime);
            // 断开连接时时间戳
            param.ext.put("leave_ts", param.timestamp);
        } catch (JSONException jsonException) {
            // If a put fails, the event is still reported, with whatever `ext` fields were added
            // before the error.
            jsonException.printStackTrace();
        }

        // This three-argument `BasicAPI.reportEvent` carries the ACTIVE_TIME category. The public
        // `reportEvent` overloads call the single-param and array variants instead. Errors are
        // only logged.
        BasicAPI.reportEvent(param, "ACTIVE_TIME", new IAPICallListener() {

            @Override
            public void onFail(int code, String msg) {
                Log.e("LWSDK", param.action + " report err: " + msg);
            }

            @Override
            public void onSuccess(APIResponse response) {
            }
        });
    }

    /**
     * Starts the HMS game service with the default game auth params and an anti-addiction
     * callback. On success it shows the float window, checks for updates, calls back to the game
     * and starts `UmengManager`, in that order. On an `ApiException` it picks a dialog or a
     * failure callback based on the status code.
     */
    public static void onHuaweiInit(final IAPICallListener listener) {
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient appsClient = JosApps.getJosAppsClient(gameActivity);
        ResourceLoaderUtil.setmContext(gameActivity);

        // When HMS asks the game to exit for anti-addiction, the whole process is killed, not just
        // the activity.
        AntiAddictionCallback antiAddictionCallback = new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // 开发者可自行退出游戏
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        };

        AppParams appParams = new AppParams(authParams, antiAddictionCallback);
        initTask = appsClient.init(appParams);
        initTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                // The buoy client is stored here so that `onPause` and `onResume` can hide and
                // show the float window later.
                buoyClient = Games.getBuoyClient(gameActivity);
                buoyClient.showFloatWindow();
                huaweiCheckUpdate();
                // The listener receives a null response, so callers must not read fields from it.
                // `UmengManager` starts only after the listener returns.
                listener.onSuccess(null);
                UmengManager.init(gameActivity.getApplicationContext());
            }
        });
        initTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failures that are not an `ApiException` are dropped. No dialog is shown and
                // `listener.onFail` is not called.
                if (e instanceof ApiException) {
                    int statusCode = ((ApiException) e).getStatusCode();
                    Log.i("LWSDK", "statusCode" + statusCode);
                    // The dialog cannot be dismissed, and its only button kills the process.
                    if (statusCode == 7401) { // 表示玩家点击不同意协议
                        if (gameActivity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                            builder.setTitle("未同意隐私协议");
                            builder.setMessage("未同意华为联运隐私协议! 请重启游戏同意!");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    android.os.Process.killProcess(android.os.Process.myPid());
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                    // This is a separate `if`, not an `else if`, so a 7401 status also reaches the
                    // `else` below and calls `onFail` with 7401 after its dialog. For the two
                    // codes checked here, the button runs `onHuaweiInit` again with the same
                    // listener. That can repeat until init succeeds or returns another code.
                    if (statusCode == 907135003 || statusCode == -10) {
                        if (gameActivity != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                            builder.setTitle("未同意安装 HMS");
                            builder.setMessage("未同意安装 HMS! 请安装 HMS 后才可进入游戏!");
                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    onHuaweiInit(listener);
                                }
                            });
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        // Unlike the success path, this path checks `listener` for null before
                        // calling it.
                        if (listener != null) {
                            listener.onFail(statusCode,"华为初始化失败");
                        }
                    }
                }
            }
        });
    }

    /**
     * Tries a silent sign-in first. Success passes the account to `dealWithResultOfSignIn`. An
     * `ApiException` opens the interactive sign-in screen instead.
     */
    public static void onHuaweiLogin() {
        AccountAuthParams authParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
        AccountAuthService authService = AccountAuthManager.getService(gameActivity, authParams);
        Task<AuthAccount> task = authService.silentSignIn();

        task.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                dealWithResultOfSignIn(authAccount);
            }
        });

        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only an `ApiException` leads to interactive sign-in. Any other failure ends the
                // login attempt with no callback.
                if (e instanceof ApiException) {
                    // 手动登录（弹出授权界面）
                    Intent intent = authService.getSignInIntent();
                    // The interactive result arrives in the game activity's `onActivityResult`
                    // with request code 1000, not through any listener in this class.
                    gameActivity.startActivityForResult(intent, 1000); // 1000: 授权登录结果对应的requestCode
                }
            }
        });
    }

    /**
     * Saves the login session, then sends a CLOSE heartbeat whose result is ignored. Last it hides
     * the float window if HMS init has finished.
     */
    public static void onPause() {
        APIInfo.saveLoginSession(gameActivity);
        heartBeat("CLOSE", new IAPICallListener() {
            @Override
            public void onSuccess(APIResponse response) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        if (buoyClient != null) {
            buoyClient.hideFloatWindow();
        }
    }

    /**
     * Shows the float window again, and resets the active-time start so the next `onStop` or
     * `onDestroy` measures from this resume.
     */
    public static void onResume() {
        if (buoyClient != null) {
            buoyClient.showFloatWindow();
        }

        sdkInitTime = System.currentTimeMillis() / 1000;

        Log.i("LWSDK", "isGetUserSuccess" + isGetUserSuccess);
        // After one successful player fetch, later resumes skip the request. A failure leaves the
        // flag false, so the next resume tries again.
        if (isGetUserSuccess) {
            return;
        }

        if (gameActivity == null) {
            return;
        }

        Task<Player> playerTask = Games.getPlayersClient(gameActivity).getCurrentPlayer();
        playerTask.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                Log.i("LWSDK", "华为获取信息成功");
                isGetUserSuccess = true;
            }
        });


        playerTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.i("LWSDK", "华为获取信息失败1");
            }
        });
    }

    /**
     * Reports an "enter_bg" event under ACTIVE_TIME, using the same timestamp layout as
     * `onDestroy`.
     */
    public static void onStop() {
        // With a null or empty token the report is skipped, so `sdkInitTime` stays unchanged until
        // the next `onResume`.
        if (APIInfo.getToken() == null || APIInfo.getToken().isEmpty()) {
            Log.e("LWSDK", "token 为空，不进行上报");
            return;
        }

        StatEventParam param = new StatEventParam();
        param.action = "enter_bg";
        param.timestamp = System.currentTimeMillis() / 1000;
        param.ext = new JSONObject();
        try {
            // 激活游戏时时间戳
            param.ext.put("enter_ts", sdkInitTime);
            // 离开游戏时时间戳
            param.ext.put("leave_ts", param.timestamp);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        BasicAPI.reportEvent(param, "ACTIVE_TIME", new IAPICallListener() {

            @Override
            public void onFail(int code, String msg) {
                Log.e("LWSDK", param.action + " report err: " + msg);
            }

            @Override
            public void onSuccess(APIResponse response) {
            }
        });
    }

    public static void openMarketWithPkgName(String pkgName) {
        Uri uri = Uri.parse("market://details?id=" + pkgName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
        }
        getGameActivity().startActivity(intent);
    }

    public static void reportEndStage(int stageId, int coinNow, int coinSpend, int stageStatus, int diamondSpend, final IAPICallListener listener) {
        BasicAPI.reportEndStage(stageId, coinNow, coinSpend, stageStatus, diamondSpend, listener);
    }

    public static void reportEnterStage(int stageId, final IAPICallListener listener) {
        BasicAPI.reportEnterStage(stageId, listener);
    }

    public static void reportEvent(StatEventParam[] params, final IAPICallListener listener) { BasicAPI.reportEvent(params, listener); }

    public static void reportSkipGuide(int stepId, final IAPICallListener listener) { BasicAPI.reportSkipGuide(stepId, listener); }

    public static void reportUserGuide(int stepId, final IAPICallListener listener) { BasicAPI.reportUserGuide(stepId, listener); }

    public static void setAdDisplayRewardViedoTimes(int num) { adDisplayRewardViedoTimes = num; }

    public static void setAuditStatus(final boolean status) { auditStatus = status; }

    public static void setIsShowPrivacyBeforePermission(boolean is) { isShowPrivacyBeforePermission = is; }

    public static void setPrivacyType(final int type) { privacyType = type; }

    public static void setPrivacyUrl(String url) { privacyUrl = url; }

    /**
     * Builds the real-name form dialog that cannot be cancelled and stores it in `dialog`. The
     * player can exit, which kills the process, view the privacy policy, or submit a name and ID
     * number. A submit that the server accepts sends an OPEN heartbeat. If that heartbeat allows
     * play, the form is dismissed and the periodic heartbeat starts.
     */
    public static void setRealNameVerifyDialog() {
        if (gameActivity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View view = LayoutInflater.from(gameActivity).inflate(R.layout.real_name_verify, null);
        TextView privacyView = view.findViewById(R.id.privacy);
        privacyView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        privacyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local `dialog` shadows the static field, so the field keeps pointing at the
                // verify form. The policy viewer can be cancelled and opens on top of the form.
                AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                View view = LayoutInflater.from(gameActivity).inflate(R.layout.privacy, null);
                WebView privacyWebView = view.findViewById(R.id.privacy_html);
                privacyWebView.loadUrl("file:///android_asset/privacy.html");

                builder.setView(view);
                AlertDialog dialog = builder.show();

                // At density 2.0 the policy window is 700 by 740 px, from 350 and 370 dp through
                // `dip2px`.
                dialog.getWindow().setLayout(dip2px(gameActivity, 350), dip2px(gameActivity, 370));
            }
        });
        // These views come from the inflated form. The checkbox listener below switches between
        // the agree and not-agree submit layouts.
        final EditText name = view.findViewById(R.id.name);
        final EditText personId = view.findViewById(R.id.personId);
        RelativeLayout exitLayout = view.findViewById(R.id.exit);
        RelativeLayout notAgreeSubmitLayout = view.findViewById(R.id.not_agree_submit);
        final RelativeLayout agreeSubmitLayout = view.findViewById(R.id.agree_submit);

        // 不实名就退出
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gameActivity != null) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });

        // 客户端验证姓名和身份证是否正确
        final AlertDialog.Builder errorDialogBuilder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        // This builder and the network-error builder below are set up once and reused. Each
        // `show()` on them makes a new dialog, and their OK buttons only close that dialog.
        errorDialogBuilder.setTitle("验证错误");
        errorDialogBuilder.setMessage("姓名未输入，身份证输入不符合规范或名字与身份证不符!");
        errorDialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // 上报错误
        final AlertDialog.Builder reportErrorDialogBuilder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        reportErrorDialogBuilder.setTitle("验证错误");
        reportErrorDialogBuilder.setMessage("网络错误，请重新提交!");
        reportErrorDialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // Checks input locally before asking the server, showing the format error when a field has
        // no text object or the too-long dialog for long ID input.
        agreeSubmitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nameText;
                String personIdText;
                if (personId.getText() == null) {
                    errorDialogBuilder.show();
                    return;
                }
                personIdText = personId.getText().toString();
                Log.i("LWSDK", "" + personIdText.length());
                // ID input of 31 or more characters gets the too-long dialog and no request. Input
                // of 30 characters or fewer, including empty input, goes on to the server check.
                if (personIdText.length() > 30) {
                    AlertDialog.Builder tooLongDialogBuilder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    tooLongDialogBuilder.setTitle("验证错误");
                    tooLongDialogBuilder.setMessage("身份证输入长度过长!");
                    tooLongDialogBuilder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    tooLongDialogBuilder.show();
                    return;
                }

                if (name.getText() == null) {
                    errorDialogBuilder.show();
                    return;
                }

                nameText = name.getText().toString();

                // The server decides whether the name and ID match. Only its answer chooses
                // between the error dialog and the OPEN heartbeat.
                BasicAPI.antiAddictionRealNameVerify(nameText, personIdText, new IAPICallListener() {
                    @Override
                    public void onSuccess(APIResponse response) {
                        Log.i("LWSDK", "code:" + response.code + ",d:" + response.data.toString());

                        JSONObject data = response.data;
                        // `optString` gives an empty string when the key is missing. Only the
                        // exact value NOT_VERIFY shows the error, so any other value, including a
                        // missing key, goes on to the OPEN heartbeat.
                        String real_name_status = data.optString("real_name_status");


                        if (real_name_status.equals("NOT_VERIFY")) { // 未验证
                            errorDialogBuilder.show();
                        }

                        else {
                            // The OPEN heartbeat decides whether play is allowed right now, before
                            // the form is closed.
                            heartBeat("OPEN", new IAPICallListener() {
                                @Override
                                public void onSuccess(APIResponse response) {
                                    if (response.data.optInt("should_stop_playing") == 1)
                                    {
                                        if (getGameActivity() != null) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getGameActivity(),AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                                            builder.setTitle("防沉迷提醒");
                                            builder.setMessage("根据我国相关法律法规以及我司青少年保护政策，您当前时间段不可进行游戏，请下线休息");
                                            builder.setPositiveButton("下线休息", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // No periodic timer exists yet at this point. The
                                                    // button ends the activity while the verify form is
                                                    // still on screen.
                                                    getGameActivity().finish();
                                                }
                                            });
                                            builder.setCancelable(false);
                                            builder.show();
                                        }
                                    }
                                    else {
                                        // Dismisses the stored verify form, then starts the
                                        // five-minute heartbeat. Every submit that reaches this
                                        // point starts another timer.
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                        circulateHeartBeat();
                                    }
                                }

                                // If the OPEN heartbeat fails, the form stays open with no
                                // message, and the player can submit again.
                                @Override
                                public void onFail(int code, String msg) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(int code, String s) {
                        Log.i("LWSDK", "code:" + code + ",msg:" + s);
                        reportErrorDialogBuilder.show();
                    }
                });
            }
        });

        final CheckBox checkBox = view.findViewById(R.id.agree_checkbox);
        // The checkbox starts checked, so the agree-submit layout is the one shown first.
        // Unchecking it swaps in the not-agree layout.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreeSubmitLayout.setVisibility(View.VISIBLE);
                    notAgreeSubmitLayout.setVisibility(View.GONE);
                } else {
                    agreeSubmitLayout.setVisibility(View.GONE);
                    notAgreeSubmitLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        builder.setView(view);
        builder.setCancelable(false);
        // Stored in the static field so that the OPEN heartbeat callback can dismiss it later.
        dialog = builder.show();

        // The window is sized after `show()`. At density 3.0 this is 1050 by 1110 px.
        dialog.getWindow().setLayout(dip2px(gameActivity, 350), dip2px(gameActivity, 370));
    }

    public static void setSplashID(String id) {
        splashID = id;
    }

    public static void setUUid(String text) {
        uuid = text;
    }

    public static void setUid(String text) {
        uid = text;
    }

    public static void setUmengAppID(String text) {
        umengAppID = text;
    }

    public static void setUmengChannel(String text) {
        umengChannel = text;
    }

    /**
     * Shows the consent dialog once per install. The accepted state is kept as `isShowPrivacy` in
     * the `data_cache` preferences. Once that flag is true, `listener.onSuccess` runs at once
     * without any UI. With a null activity, nothing happens and the listener is never called.
     */
    public static void showPrivacy(Activity activity, final IAPICallListener listener) {
        if (activity == null) {
            return;
        }

        final SharedPreferences sp = activity.getSharedPreferences("data_cache", Context.MODE_PRIVATE);
        // `showPrivacyForUnity` reads and writes the same key, so accepting in either one skips
        // the dialog in both.
        if (!sp.getBoolean("isShowPrivacy", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            View view = LayoutInflater.from(activity).inflate(R.layout.privacy_begin_name_verify, null);
            WebView privacyWebView = view.findViewById(R.id.privacy_html);
            privacyWebView.loadUrl("file:///android_asset/privacy.html");

            builder.setView(view);
            builder.setCancelable(false);

            final AlertDialog privacyDialog = builder.show();

            // 350 by 330 dp, so at density 2.0 this is 700 by 660 px.
            privacyDialog.getWindow().setLayout(dip2px(activity, 350), dip2px(activity, 330));
            RelativeLayout noAgreeLayout = view.findViewById(R.id.privacy_no_agree);
            RelativeLayout agreeLayout = view.findViewById(R.id.privacy_agree);
            noAgreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (activity != null) {
                        // Refusing ends the process, so the listener is never told about a
                        // refusal.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });

            agreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    // The listener runs before the flag is saved. `apply()` writes the flag
                    // asynchronously.
                    listener.onSuccess(null);

                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isShowPrivacy", true);
                    editor.apply();
                }
            });

        } else {
            listener.onSuccess(null);
        }
    }

    /**
     * When `isShowPrivacyBeforePermission` is true, the policy was already handled, so the
     * real-name form opens directly. Otherwise the player must accept the policy dialog before the
     * form appears, and declining kills the process.
     */
    public static void showPrivacyBeginNameVerify() {
        if (isShowPrivacyBeforePermission) {
            LWSDK.setRealNameVerifyDialog();
        } else { // 先显示隐私协议，同意后再实名认证
            if (gameActivity == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            View view = LayoutInflater.from(gameActivity).inflate(R.layout.privacy_begin_name_verify, null);
            WebView privacyWebView = view.findViewById(R.id.privacy_html);
            privacyWebView.loadUrl("file:///android_asset/privacy.html");

            builder.setView(view);
            builder.setCancelable(false);

            final AlertDialog privacyDialog = builder.show();

            privacyDialog.getWindow().setLayout(dip2px(gameActivity, 350), dip2px(gameActivity, 330));
            RelativeLayout noAgreeLayout = view.findViewById(R.id.privacy_no_agree);
            RelativeLayout agreeLayout = view.findViewById(R.id.privacy_agree);
            noAgreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gameActivity != null) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });

            agreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    LWSDK.setRealNameVerifyDialog();
                }
            });
        }
    }

    /**
     * Follows the same consent flow and preference flag as `showPrivacy`, but uses the stored
     * `gameActivity` instead of a passed activity.
     */
    public static void showPrivacyForUnity(final IAPICallListener listener) {
        final SharedPreferences sp = gameActivity.getSharedPreferences("data_cache", Context.MODE_PRIVATE);
        if (!sp.getBoolean("isShowPrivacy", false)) {
            if (gameActivity == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(gameActivity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
            View view = LayoutInflater.from(gameActivity).inflate(R.layout.privacy_begin_name_verify, null);
            WebView privacyWebView = view.findViewById(R.id.privacy_html);
            privacyWebView.loadUrl("file:///android_asset/privacy.html");

            builder.setView(view);
            builder.setCancelable(false);

            final AlertDialog privacyDialog = builder.show();

            privacyDialog.getWindow().setLayout(dip2px(gameActivity, 350), dip2px(gameActivity, 330));
            RelativeLayout noAgreeLayout = view.findViewById(R.id.privacy_no_agree);
            RelativeLayout agreeLayout = view.findViewById(R.id.privacy_agree);
            noAgreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (gameActivity != null) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });

            agreeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    privacyDialog.dismiss();
                    listener.onSuccess(null);

                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("isShowPrivacy", true);
                    editor.apply();
                }
            });
        } else {
            listener.onSuccess(null);
        }
    }

    public static void updateArchiveInfo(JSONObject data, int level, boolean seepEnded, final IAPICallListener listener) { BasicAPI.updateArchiveInfo(data, level, seepEnded, listener); }

    public static void verifyApkSign(final IAPICallListener listener) { BasicAPI.verifyApkSign(listener); }


    /**
     * Sends a single event. The array overload above sends a batch, and lifecycle events use the
     * three-argument `BasicAPI` variant.
     */
    public static void reportEvent(StatEventParam param, IAPICallListener listener) { BasicAPI.reportEvent(param, listener); }

    /**
     * Shows the policy as a plain viewer that can be cancelled. It saves no consent flag and has
     * no callback.
     */
    public static void showPrivacy(Activity activity) {
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        View view = LayoutInflater.from(activity).inflate(R.layout.privacy, null);
        WebView privacyWebView = view.findViewById(R.id.privacy_html);
        privacyWebView.loadUrl("file:///android_asset/privacy.html");

        builder.setView(view);
        AlertDialog dialog = builder.show();

        dialog.getWindow().setLayout(dip2px(activity, 350), dip2px(activity, 330));
    }

    /**
     * Converts dp to px by rounding half up. For example, 350 dp at density 1.5 gives 350 × 1.5 +
     * 0.5 = 525.5, which truncates to 525 px. The method dereferences `activity`, so it must not
     * be null.
     */
    public static int dip2px(Activity activity, float dpValue) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5F);
    }
}
