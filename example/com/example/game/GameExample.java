/*
 * Drives the whole launch as a Robolectric test. It starts a local game server and hands its URL
 * to GameActivity. It then puts meta-data naming GameActivity on the splash activity, sets up the
 * splash and taps agree on its latest dialog. Finally it builds GameActivity from the intent the
 * splash started. waitFor pumps the main looper until loginToken is set, because the SDK answers
 * through main-thread posts that Robolectric runs only when the looper is idled.
 */
package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;



import com.syvavik.lw.gsdk_admodule.R;
import com.valvivio.gsdk.backend.huawei.HuaweiSplashActivity;

import gameserver.GameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.BooleanSupplier;

/**
 * The host's part, run under Robolectric: the app's main_activity meta-data, the launch of
 * HuaweiSplashActivity, a tap on the notice's agree, then the start of the game activity.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() throws Exception {
        GameServer server = new GameServer("example-sign", 1).start();
        // Has to be set before any activity is built, since GameActivity reads it in onCreate.
        GameActivity.serverUrl = server.getUrl();
        System.out.println("[host] game server at " + server.getUrl());

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ComponentName splash = new ComponentName(RuntimeEnvironment.getApplication(), HuaweiSplashActivity.class);
        ActivityInfo info = pm.getActivityInfo(splash, PackageManager.GET_META_DATA);
        // Replaces whatever meta-data the manifest gave. addOrUpdateActivity then writes the
        // changed info back to the shadow package manager so that later lookups see it.
        info.metaData = new Bundle();
        info.metaData.putString("main_activity", GameActivity.class.getName());
        shadowOf(pm).addOrUpdateActivity(info);

        HuaweiSplashActivity launcher = Robolectric.buildActivity(HuaweiSplashActivity.class).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("[host] privacy notice shown: " + (notice != null && notice.isShowing()));
        notice.findViewById(R.id.privacy_agree).performClick();
        System.out.println("[host] tapped agree, notice showing: " + notice.isShowing());

        Intent next = shadowOf(launcher).getNextStartedActivity();
        System.out.println("[host] splash started " + next.getComponent().getClassName() + ", splash finishing: " + launcher.isFinishing());
        // The started intent is passed in so that GameActivity gets it as its launch intent.
        Robolectric.buildActivity(GameActivity.class, next).setup();
        waitFor(() -> GameActivity.loginToken != null);
        System.out.println("[host] done");
        server.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of idle plus a 10 ms sleep, so about 10 seconds. On timeout it
        // returns silently and the caller carries on.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            // Runs the posts that the SDK's pool threads queue for their listeners; without this
            // no listener would ever fire.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
