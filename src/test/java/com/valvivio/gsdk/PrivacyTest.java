/*
 * Exercises the SDK privacy notice through LWSDK.showPrivacy with a listener, showPrivacyForUnity
 * and the view-only showPrivacy(Activity), driving the AlertDialog each one opens by clicking its
 * agree and decline views. Agreement is read back from the "isShowPrivacy" flag in the
 * "data_cache" preferences, the same store SdkTestBase.storeAgreed writes. Robolectric clears
 * preferences between tests, so each test starts with the flag unset. The tests check four things:
 * agreeing calls back and persists the flag, so later calls succeed with no new dialog; declining
 * kills the process; the Unity form uses the activity given to init; and the view-only form stores
 * nothing.
 */
package com.valvivio.gsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Process;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class PrivacyTest extends SdkTestBase {
    /**
     * Reads back the flag the SDK writes on agreement; a missing key reads as false.
     */
    private static boolean agreed(Activity activity) {
        return activity.getSharedPreferences("data_cache", Context.MODE_PRIVATE).getBoolean("isShowPrivacy", false);
    }

    @Test
    public void agreeDismissesCallsBackAndStoresTheFlagSoTheNextCallShowsNothing() {
        Activity game = newGameActivity();
        Result first = new Result();
        LWSDK.showPrivacy(game, first);
        // Checked before any click, which shows onSuccess waits for the user's choice rather than
        // firing when the dialog opens.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertFalse(first.succeeded);
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) notice.findViewById(R.id.privacy_html)).getLastLoadedUrl());

        notice.findViewById(R.id.privacy_agree).performClick();

        assertFalse(notice.isShowing());
        assertTrue(first.succeeded);
        assertTrue(agreed(game));

        Result second = new Result();
        LWSDK.showPrivacy(game, second);
        assertTrue(second.succeeded);
        // The same dialog is still the latest, so the stored flag made the second call succeed
        // without building a new one.
        assertSame(notice, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void declineEndsTheProcess() {
        Activity game = newGameActivity();
        Result result = new Result();
        LWSDK.showPrivacy(game, result);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.privacy_no_agree).performClick();
        // ShadowProcess records the kill instead of ending the JVM, so the test can go on to check
        // that no callback or flag followed.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(result.succeeded);
        assertFalse(agreed(game));
    }

    @Test
    public void unityNoticeUsesTheGameActivity() {
        Activity game = newGameActivity();
        // showPrivacyForUnity takes no activity, so this test relies on init having been given the
        // game activity first.
        LWSDK.init(new InitParam(), game, new Result());
        Result result = new Result();
        LWSDK.showPrivacyForUnity(result);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        notice.findViewById(R.id.privacy_agree).performClick();
        assertFalse(notice.isShowing());
        assertTrue(result.succeeded);
        assertTrue(agreed(game));

        Result again = new Result();
        LWSDK.showPrivacyForUnity(again);
        assertTrue(again.succeeded);
    }

    @Test
    public void viewOnlyNoticeIsCancelableAndStoresNothing() {
        Activity game = newGameActivity();
        LWSDK.showPrivacy(game);
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        // Unlike the listener form, this dialog can be cancelled, and nothing is written whether
        // or not it is dismissed.
        assertTrue(shadowOf(notice).isCancelable());
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) notice.findViewById(R.id.privacy_html)).getLastLoadedUrl());
        assertFalse(agreed(game));
    }
}
