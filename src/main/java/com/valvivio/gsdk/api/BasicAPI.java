/*
 * Client for the game server. Each public method names a path and builds its fields. post adds the
 * common session and device fields and queues the request on a cached thread pool, and request
 * does the blocking HTTP POST. The answer is turned into onSuccess or onFail and posted to the
 * main looper. login also stores the token and the skip_ad value before passing its answer on.
 * Calls made close together may answer in any order, because each runs on its own pool thread.
 */
package com.valvivio.gsdk.api;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.valvivio.gsdk.DeviceInfo;
import com.valvivio.gsdk.LWSDK;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The calls to the game's server. Each POSTs a JSON body (the call's fields with the session,
 * channel, SDK version and device) to the host, or to the debug host when APIInfo.isDebug(), off
 * the main thread, and answers its listener on the main thread.
 */
public class BasicAPI {
    /** The code a listener gets when the server could not be reached or answered no JSON. */
    public static final int NETWORK_ERROR = -1;

    /**
     * A cached pool makes a new thread whenever none is idle, so calls run in parallel with no
     * cap.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every listener runs on the main thread, whatever thread made
     * the call.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last skip_ad value from a login answer. It is 0 before any login and when the
     * answer carries none.
     */
    private static int skipAd = 0;

    public static int getSkipAd() {
        return skipAd;
    }

    public static void login(final IAPICallListener listener) {
        post("/user/login", new JSONObject(), new IAPICallListener() {
            @Override
            public void onSuccess(APIResponse response) {
                // Keeps the previous token when the answer has no token field. The token is set
                // before the game's listener runs, so calls made from that listener already carry
                // the new token.
                APIInfo.setToken(response.data.optString("token", APIInfo.getToken()));
                skipAd = response.data.optInt("skip_ad", 0);
                listener.onSuccess(response);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure passes straight through and leaves the token and skip_ad unchanged.
                listener.onFail(code, msg);
            }
        });
    }

    public static void getServeTime(IAPICallListener listener) {
        post("/common/server_time", new JSONObject(), listener);
    }

    public static void getClientIp(IAPICallListener listener) {
        post("/common/client_ip", new JSONObject(), listener);
    }

    public static void getClientIPAndRegion(IAPICallListener listener) {
        post("/common/client_ip_region", new JSONObject(), listener);
    }

    public static void getDailyCount(String action, IAPICallListener listener) {
        post("/daily_count/get", fields("action", action), listener);
    }

    public static void incrDailyCount(String action, IAPICallListener listener) {
        post("/daily_count/incr", fields("action", action), listener);
    }

    public static void reportEnterStage(int stageId, IAPICallListener listener) {
        post("/stat/enter_stage", fields("stage_id", stageId), listener);
    }

    public static void reportEndStage(int stageId, int coinNow, int coinSpend, int stageStatus, int diamondSpend, IAPICallListener listener) {
        post("/stat/end_stage", fields("stage_id", stageId, "coin_now", coinNow, "coin_spend", coinSpend,
                "stage_status", stageStatus, "diamond_spend", diamondSpend), listener);
    }

    public static void reportUserGuide(int stepId, IAPICallListener listener) {
        post("/stat/user_guide", fields("step_id", stepId), listener);
    }

    public static void reportSkipGuide(int stepId, IAPICallListener listener) {
        post("/stat/skip_guide", fields("step_id", stepId), listener);
    }

    public static void reportEvent(StatEventParam param, IAPICallListener listener) {
        // Wraps the single event in an array so that it goes out in the same events-list shape as
        // a batch.
        reportEvent(new StatEventParam[]{param}, listener);
    }

    public static void reportEvent(StatEventParam param, String type, IAPICallListener listener) {
        // Same body as the batch form, with a type field added.
        post("/stat/event", fields("type", type, "events", events(param)), listener);
    }

    public static void reportEvent(StatEventParam[] params, IAPICallListener listener) {
        post("/stat/event", fields("events", events(params)), listener);
    }

    public static void updateArchiveInfo(JSONObject data, int level, boolean seepEnded, IAPICallListener listener) {
        post("/archive/update", fields("data", data, "level", level, "seep_ended", seepEnded), listener);
    }

    public static void verifyApkSign(IAPICallListener listener) {
        // The sign is computed on the calling thread before the request is queued.
        post("/app/verify_sign", fields("sign", apkSign()), listener);
    }

    public static void checkAndroidUpdate(IAPICallListener listener) {
        post("/app/android_update", fields("version_code", DeviceInfo.getAppVersionCode()), listener);
    }

    public static void feedbackApply(String question, String contact, IAPICallListener listener) {
        post("/feedback/apply", fields("question", question, "contact", contact), listener);
    }

    public static void antiAddictionRealNameVerify(String name, String personId, IAPICallListener listener) {
        post("/anti_addiction/real_name_verify", fields("name", name, "id_card", personId), listener);
    }

    public static void antiAddictionCheckOnlineTime(String uuid, String action, IAPICallListener listener) {
        post("/anti_addiction/check_online_time", fields("uuid", uuid, "action", action), listener);
    }

    public static void reportApplyResult(String loc, String platform, String adId, String adType, int result, long applyTime, JSONObject info, IAPICallListener listener) {
        post("/ad/apply_result", fields("loc", loc, "platform", platform, "ad_id", adId, "ad_type", adType,
                "result", result, "apply_time", applyTime, "info", info), listener);
    }

    public static void reportFinishAdVideo(String loc, String platform, String adId, String adType, int result, float duration, long playTime, String serverEid, JSONObject info, IAPICallListener listener) {
        post("/ad/finish", fields("loc", loc, "platform", platform, "ad_id", adId, "ad_type", adType,
                "result", result, "duration", duration, "play_time", playTime, "server_eid", serverEid, "info", info), listener);
    }

    private static JSONArray events(StatEventParam... params) {
        JSONArray events = new JSONArray();
        for (StatEventParam param : params) {
            // Each event becomes an object with action, timestamp and ext. A null action or ext is
            // left out, because JSONObject.put removes a key when given null.
            events.put(fields("action", param.action, "timestamp", param.timestamp, "ext", param.ext));
        }
        return events;
    }

    /**
     * Reads its arguments as key, value pairs: fields("a", 1, "b", 2) gives {"a":1,"b":2}. Keys
     * must be Strings, and an odd count fails with an index error. A null value leaves its key
     * out, as info does in the ad reports.
     */
    private static JSONObject fields(Object... pairs) {
        JSONObject body = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                body.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * The MD5 of the app's first signing certificate in hex, or "" when it has none.
     */
    private static String apkSign() {
        try {
            // Reads the game activity that LWSDK holds; any failure here falls to the catch below.
            PackageInfo info = LWSDK.getGameActivity().getPackageManager()
                    .getPackageInfo(DeviceInfo.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            StringBuilder hex = new StringBuilder();
            // Only the first certificate counts. Each of the 16 digest bytes becomes two lowercase
            // hex digits, so the result is 32 characters; byte 0x0a gives "0a" and byte -1 gives
            // "ff".
            for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e("LWSDK", "sign err: " + e);
            return "";
        }
    }

    private static void post(String path, JSONObject body, IAPICallListener listener) {
        // The host is chosen when the call is made, not when it runs on the pool.
        String host = APIInfo.isDebug() ? APIInfo.getDebugHost() : APIInfo.getHost();
        try {
            // The common fields are written into the caller's body object after its own fields, so
            // a same-named field set by the call is replaced by the common value.
            body.put("token", APIInfo.getToken());
            body.put("uid", LWSDK.getUid());
            body.put("uuid", LWSDK.getUUid());
            body.put("chn", APIInfo.getChn());
            body.put("sdk_version", LWSDK.getVersion());
            body.put("device", DeviceInfo.toJSON());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Everything from here runs on a pool thread. It reads body and host as captured now, so
        // the body must not be changed after post returns.
        executor.execute(() -> {
            JSONObject answer;
            try {
                // Any exception ends up in the catch: a failed connection, a timeout, an HTTP
                // error status (getInputStream throws for 400 and above) or an answer that is not
                // a JSON object. Each becomes a NETWORK_ERROR failure.
                answer = new JSONObject(request(host + path, body.toString()));
            } catch (Exception e) {
                Log.e("LWSDK", path + " err: " + e);
                // getMessage may be null; String.valueOf then passes the text "null" rather than a
                // null.
                mainHandler.post(() -> listener.onFail(NETWORK_ERROR, String.valueOf(e.getMessage())));
                return;
            }
            mainHandler.post(() -> {
                // An answer with no code field counts as NETWORK_ERROR, -1. Any non-zero code, for
                // example 400, goes to onFail with the msg field, or an empty string when it is
                // absent.
                int code = answer.optInt("code", NETWORK_ERROR);
                if (code != 0) {
                    listener.onFail(code, answer.optString("msg"));
                    return;
                }
                APIResponse response = new APIResponse();
                response.code = code;
                // optJSONObject gives null when data is missing or is not an object, as in
                // {"code":0}. The empty object put in its place spares success handlers a null
                // check.
                response.data = answer.optJSONObject("data");
                if (response.data == null) {
                    response.data = new JSONObject();
                }
                listener.onSuccess(response);
            });
        });
    }

    private static String request(String url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Allows 10 seconds for connecting and 10 for each read, so a stalled server fails the
            // call instead of holding a pool thread for ever.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                // read returns -1 at end of stream, which ends the loop. The pieces are decoded as
                // UTF-8 only once they are all joined, so a multi-byte character split across two
                // pieces still decodes.
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                return buffer.toString("UTF-8");
            }
        } finally {
            // Disconnect runs on success and on failure alike, after both streams are closed.
            connection.disconnect();
        }
    }
}
