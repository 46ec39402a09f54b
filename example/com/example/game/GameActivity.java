/*
 * Starts the game's own flow on top of the SDK. onCreate points the SDK at the URL the host stored
 * in serverUrl, sets the channel and the Umeng key, and calls init. Only init's onSuccess goes on
 * to login, and login's answer is written to loginToken. Both the success path and the failure
 * path of login set loginToken, so a host can poll it for non-null to learn that the chain has
 * finished.
 */
package com.example.game;

import android.app.Activity;
import android.os.Bundle;

import com.valvivio.gsdk.InitParam;
import com.valvivio.gsdk.LWSDK;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.IAPICallListener;

/**
 * The game's activity, named by the app's main_activity meta-data: it initialises the SDK
 * against the game server and, once that succeeds, logs in.
 */
public class GameActivity extends Activity {
    /**
     * Must be set before the activity is created. Both host and debugHost take this value, so
     * calls reach it whether or not debug is on.
     */
    static String serverUrl;
    /**
     * Stays null until login answers. It is volatile so that a polling thread sees the write made
     * by the main-thread listener.
     */
    static volatile String loginToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InitParam param = new InitParam();
        param.host = serverUrl;
        param.debugHost = serverUrl;
        param.chn = "huawei";
        LWSDK.setUmengAppID("example-umeng-key");
        LWSDK.setUmengChannel("huawei");
        LWSDK.init(param, this, new IAPICallListener() {
            @Override
            public void onSuccess(APIResponse response) {
                System.out.println("[game] LWSDK.init onSuccess");
                LWSDK.login(new IAPICallListener() {
                    @Override
                    public void onSuccess(APIResponse response) {
                        System.out.println("[game] login ok, data " + response.data);
                        loginToken = response.data.optString("token");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        System.out.println("[game] login failed " + code + " " + msg);
                        loginToken = "";
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // An init failure never starts login, so loginToken stays null and a host waiting
                // on it runs out its wait.
                System.out.println("[game] LWSDK.init onFail " + code + " " + msg);
            }
        });
    }
}
