/*
 * Shared Robolectric base for the SDK tests. It starts one GameServer on first use and keeps it in
 * a static field, so every test in the JVM run sends requests to the same server. It builds
 * resumed game activities and takes LWSDK through init with the privacy flag already stored.
 * waitFor and waitForReceived poll by idling the main looper, so posted callbacks run, then
 * sleeping 10 ms, for up to 500 rounds before failing an assertion. received filters the server's
 * recorded exchanges, recorder turns any listener interface into a list of event strings, and
 * Result captures the answer to an IAPICallListener call.
 */
package com.valvivio.gsdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.IAPICallListener;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs each test against one stand-in game server, from a game activity as a game has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /** MD5 of the signature bytes {1, 2}, the apk signature the server accepts. */
    protected static final String SIGN = "0cb988d042a7f28dd5fe2b55b3f5ac7a";
    /**
     * Static and never reset, so the server and its recorded exchanges outlive each test; tests
     * tell their own traffic apart by field values such as loc.
     */
    protected static GameServer server;

    @Before
    public void startServer() throws Exception {
        // The null check starts the server once per JVM rather than once per test.
        if (server == null) {
            server = new GameServer(SIGN, 7).start();
        }
    }

    protected static Activity newGameActivity() {
        // setup() drives create, start and resume, so the activity is in the resumed state a
        // running game would be in.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static void storeAgreed(Context context) {
        // commit() writes synchronously, so the flag is in place before the caller's next line
        // runs.
        context.getSharedPreferences("data_cache", Context.MODE_PRIVATE).edit().putBoolean("isShowPrivacy", true).commit();
    }

    /** A game activity on which LWSDK.init has reached onSuccess, the notice agreed before. */
    protected static Activity initSdk(String host) {
        Activity game = newGameActivity();
        // Stored before init so the notice counts as agreed; PrivacyTest shows that a stored flag
        // makes the notice succeed at once.
        storeAgreed(game);
        InitParam param = new InitParam();
        param.host = host;
        param.chn = "huawei";
        Result result = new Result();
        LWSDK.init(param, game, result);
        // done() is true on either callback, so a failed init also ends the wait, and the activity
        // is returned whatever the answer was.
        waitFor(result::done);
        return game;
    }

    protected static Activity initSdk() {
        return initSdk(server.getUrl());
    }

    protected static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so one that is already true costs no idling;
        // 500 rounds of 10 ms sleep bound the wait at about five seconds plus idling time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Evaluated once more after the loop, so the failure message appears only if the condition
        // still fails on that last check.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected static void idle() {
        // Runs every task already due on the main looper without advancing its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Advances the main looper clock by the given time, so delayed posts fire without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The bodies the server received on a path whose field has the value, oldest first. */
    protected static List<JSONObject> received(String path, String field, Object value) throws Exception {
        List<JSONObject> bodies = new ArrayList<>();
        for (JSONObject[] exchange : server.exchanges(path)) {
            // exchange[0] is the request body and exchange[1] the answer. Comparing
            // String.valueOf(value) with optString lets an int 1 match a field holding 1 or "1".
            if (String.valueOf(value).equals(exchange[0].optString(field))) {
                bodies.add(exchange[0]);
            }
        }
        return bodies;
    }

    protected static List<JSONObject> waitForReceived(String path, String field, Object value, int count) throws Exception {
        // Re-reads the whole list each round; reaching at least count matches ends the wait, so
        // extra bodies do not fail it.
        for (int i = 0; i < 500 && received(path, field, value).size() < count; i++) {
            idle();
            Thread.sleep(10);
        }
        List<JSONObject> bodies = received(path, field, value);
        assertTrue(path + " received " + bodies.size() + " of " + count, bodies.size() >= count);
        return bodies;
    }

    /** The first view under root whose text is the given one, or null. */
    protected static View findByText(View root, String text) {
        // contentEquals compares the text's characters, so spanned text also matches; the search
        // is depth-first in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findByText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A listener of the given interface that records each call as "method" or "method:firstInt". */
    @SuppressWarnings("unchecked")
    protected static <T> T recorder(Class<T> type, List<String> events) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String event = method.getName();
            // Starts at index 1, skipping the first argument, and appends only the first Integer
            // or Boolean after it: a call m(x, 1, true) records "m:1".
            for (int i = 1; args != null && i < args.length; i++) {
                if (args[i] instanceof Integer || args[i] instanceof Boolean) {
                    event += ":" + args[i];
                    break;
                }
            }
            events.add(event);
            return null;
        });
    }

    protected static List<String> events() {
        // Synchronized because callbacks may append from worker threads while the test thread
        // reads the list.
        return Collections.synchronizedList(new ArrayList<>());
    }

    /** Records the answer to one call. */
    protected static class Result implements IAPICallListener {
        public boolean succeeded;
        public APIResponse response;
        public Integer failCode;
        public String failMsg;

        @Override
        public void onSuccess(APIResponse response) {
            this.response = response;
            succeeded = true;
        }

        @Override
        public void onFail(int code, String msg) {
            failCode = code;
            failMsg = msg;
        }

        public boolean done() {
            // Either callback ends a wait; a failure leaves succeeded false, and a success leaves
            // failCode null.
            return succeeded || failCode != null;
        }
    }
}
