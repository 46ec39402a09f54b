/*
 * Holds the settings that every call reads. init swaps in the game's InitParam and loads the last
 * stored token from the lw_session preferences. setToken replaces the token after a login, and
 * saveLoginSession writes the current token back.
 */
package com.valvivio.gsdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.valvivio.gsdk.InitParam;

/**
 * The game server's settings from InitParam and the login token, which is kept in
 * SharedPreferences between runs.
 */
public class APIInfo {
    private static final String SESSION = "lw_session";
    /**
     * Stays a default InitParam until init runs, so before that the getters return empty hosts
     * instead of failing.
     */
    private static InitParam param = new InitParam();
    private static String token = "";

    public static void init(InitParam initParam, Context context) {
        // A null InitParam keeps the previous settings rather than replacing them.
        if (initParam != null) {
            param = initParam;
        }
        SharedPreferences sp = context.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
        token = sp.getString("token", "");
    }

    public static void saveLoginSession(Activity activity) {
        // Without an activity nothing is written, and the in-memory token stays unsaved.
        if (activity == null) {
            return;
        }
        activity.getSharedPreferences(SESSION, Context.MODE_PRIVATE).edit()
                .putString("token", token)
                .apply();
    }

    static void setToken(String newToken) {
        token = newToken;
    }

    public static String getHost() {
        return param.host;
    }

    public static String getDebugHost() {
        return param.debugHost;
    }

    public static String getResourceHost() {
        return param.resourceHost;
    }

    public static String getChn() {
        return param.chn;
    }

    public static boolean isDebug() {
        return param.debug;
    }

    public static String getToken() {
        return token;
    }
}
