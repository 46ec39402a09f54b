/*
 * Robolectric tests for HuaweiSplashActivity's three launch paths: a first run with no stored
 * agreement, a later run with a splash ad id, and a later run with an empty id. Before each test,
 * the splash activity's manifest entry gets a main_activity meta-data value naming the nested
 * MainActivity, and every path must end by starting that activity. assertStartedMain checks this
 * exit: the next started intent, its exact flags, and that the splash is finishing. SplashView
 * reports its load on a later main-looper turn, so the ad tests run the looper before they check
 * anything.
 */
package com.valvivio.gsdk.backend.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;

import com.huawei.hms.ads.splash.SplashView;
import com.syvavik.lw.gsdk_admodule.R;
import com.valvivio.gsdk.LWSDK;
import com.valvivio.gsdk.SdkTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HuaweiSplashActivityTest extends SdkTestBase {
    public static class MainActivity extends Activity {
    }

    @Before
    public void giveMainActivityMetaData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ActivityInfo info = pm.getActivityInfo(new ComponentName(app, HuaweiSplashActivity.class), PackageManager.GET_META_DATA);
        info.metaData = new Bundle();
        info.metaData.putString("main_activity", MainActivity.class.getName());
        // Registers the edited info with the shadow package manager, so the splash activity's
        // meta-data lookup finds main_activity.
        shadowOf(pm).addOrUpdateActivity(info);
    }

    private static void assertStartedMain(HuaweiSplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // This is an exact equality check, so any extra or missing flag fails it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunShowsTheNoticeAndStartsTheMainActivityOnAgree() {
        HuaweiSplashActivity splash = Robolectric.buildActivity(HuaweiSplashActivity.class).setup().get();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // peek leaves the intent queued, and null here means nothing was started before the user
        // agreed.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        notice.findViewById(R.id.privacy_agree).performClick();

        assertFalse(notice.isShowing());
        assertStartedMain(splash);
        // The agreement is stored under isShowPrivacy in the data_cache preferences, and false is
        // the default for an absent key.
        assertTrue(splash.getSharedPreferences("data_cache", Context.MODE_PRIVATE).getBoolean("isShowPrivacy", false));
    }

    @Test
    public void laterRunShowsTheSplashAdThenStartsTheMainActivityOnDismissal() {
        storeAgreed(RuntimeEnvironment.getApplication());
        LWSDK.setSplashID("launcher-splash");
        HuaweiSplashActivity splash = Robolectric.buildActivity(HuaweiSplashActivity.class).setup().get();
        SplashView view = splash.findViewById(R.id.splash_ad_view);
        // The load result is posted to the main looper, so the placeholder child exists only after
        // the looper runs.
        idle();
        assertEquals(1, view.getChildCount());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // SplashView dismisses itself SHOW_TIME (3000 ms) after showing, which removes its child
        // and calls onAdDismissed.
        idleFor(SplashView.SHOW_TIME);

        assertEquals(0, ((ViewGroup) view).getChildCount());
        assertStartedMain(splash);
    }

    @Test
    public void laterRunWithNoSplashIdStartsTheMainActivityOnTheLoadError() {
        storeAgreed(RuntimeEnvironment.getApplication());
        // An empty id makes SplashView report onAdFailedToLoad(1) and never onAdDismissed, so the
        // start of the main activity must come from the failure path.
        LWSDK.setSplashID("");
        HuaweiSplashActivity splash = Robolectric.buildActivity(HuaweiSplashActivity.class).setup().get();
        idle();
        assertStartedMain(splash);
    }
}
