/*
 * Drives the Huawei ad backends (banner, interstitial, rewarded video, native and in-game splash)
 * against the shared server after initSdk. Each test checks both the listener events captured by
 * recorder and the reports the SDK posts. Placements are told apart by loc: a load produces an
 * /ad/apply_result report whose answer carries a server_eid, and the end of the ad produces an
 * /ad/finish report that echoes that server_eid with a result code. The helpers follow that order:
 * applied waits for the apply report and returns the eid, settle lets its answer reach the main
 * thread, and finished matches the finish report to it. Views are inspected in AdManager's express
 * container, dialogs through ShadowDialog.
 */
package com.valvivio.gsdk.backend.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.splash.SplashView;
import com.syvavik.lw.gsdk_admodule.R;
import com.valvivio.gsdk.LWSDK;
import com.valvivio.gsdk.SdkTestBase;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.IBannerAdListener;
import com.valvivio.gsdk.ad.IInteractionAdListener;
import com.valvivio.gsdk.ad.INativeAdListener;
import com.valvivio.gsdk.ad.IRewardVideoAdListener;
import com.valvivio.gsdk.ad.ISplashAdListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

public class HuaweiAdsTest extends SdkTestBase {
    /**
     * Built fresh for each test by initSdk, so every test starts with the SDK initialised and the
     * notice agreed.
     */
    private Activity game;
    /**
     * Synchronized list, since ad callbacks may append from threads other than the test thread.
     */
    private final List<String> events = events();

    @Before
    public void startGame() {
        game = initSdk();
    }

    private FrameLayout container() {
        // Banners, native ads and the in-game splash are added to and removed from this layout, so
        // the tests count its children to see what is shown.
        return AdManager.getInstance().getExpressContainer();
    }

    /** Waits for the placement's apply report, checks its result and returns the server_eid answered. */
    private static String applied(String loc, int result) throws Exception {
        // The wait ensures a match exists; the loop then takes the first exchange on loc in order,
        // so the checked result and the returned eid come from the same request.
        waitForReceived("/ad/apply_result", "loc", loc, 1);
        for (JSONObject[] exchange : server.exchanges("/ad/apply_result")) {
            if (loc.equals(exchange[0].optString("loc"))) {
                assertEquals(result, exchange[0].getInt("result"));
                // Runs the main looper so the answer, which the server has already sent, is
                // handled before the test shows or finishes the ad.
                settle();
                return exchange[1].getJSONObject("data").getString("server_eid");
            }
        }
        throw new AssertionError();
    }

    /** Waits for the placement's finish report, checks it carries the server_eid and returns it. */
    private static JSONObject finished(String loc, String eid) throws Exception {
        JSONObject finish = waitForReceived("/ad/finish", "loc", loc, 1).get(0);
        // The matching eid ties this finish to the apply answered earlier rather than to another
        // load on the same loc.
        assertEquals(eid, finish.getString("server_eid"));
        return finish;
    }

    /** Lets the answer to a report that the server has already sent reach the main thread. */
    private static void settle() throws InterruptedException {
        // About 200 ms of idling and sleeping with no condition to wait for; used where a test
        // then checks that nothing more arrived.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void bannerLoadsShowsAtBottomOrTopAndReportsOnHide() throws Exception {
        HuaweiBannerAd banner = new HuaweiBannerAd();
        banner.setAdId("banner-id");
        banner.setLoc("banner-loc");
        banner.setListener(recorder(IBannerAdListener.class, events));
        banner.loadAd(0, 0);
        waitFor(() -> events.contains("onAdLoaded"));
        // In the apply report, result 1 marks a successful load.
        String eid = applied("banner-loc", 1);

        // With 0 as the second argument the banner sits bottom-centre; the later call with -1
        // moves the same view to top-centre without adding a second child.
        banner.showAd(0, 0);
        BannerView view = (BannerView) container().getChildAt(0);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        // onAdShow is checked only after idle, so it arrives through the main looper rather than
        // inside showAd.
        idle();
        assertTrue(events.contains("onAdShow"));
        banner.showAd(0, -1);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
        assertEquals(1, container().getChildCount());

        banner.hideAd();
        assertEquals(0, container().getChildCount());
        assertEquals("onAdClose", events.get(events.size() - 1));
        JSONObject finish = finished("banner-loc", eid);
        // Result 0 is a finish with no click, in contrast to the 1 reported after clicked
        // interstitial and native ads; play_time is only checked to be non-negative.
        assertEquals(0, finish.getInt("result"));
        assertTrue(finish.getLong("play_time") >= 0);
    }

    @Test
    public void bannerReloadedAfterAFailureOrWhileShownHidesAndReportsOnlyTheNewView() throws Exception {
        HuaweiBannerAd banner = new HuaweiBannerAd();
        // The empty id makes the first load fail and send its finish report; the same object is
        // then reused for a good load.
        banner.setAdId("");
        banner.setLoc("banner-reload");
        banner.setListener(recorder(IBannerAdListener.class, events));
        banner.loadAd(0, 0);
        waitForReceived("/ad/finish", "loc", "banner-reload", 1);
        banner.setAdId("banner-reload-id");
        banner.loadAd(0, 0);
        waitFor(() -> events.contains("onAdLoaded"));
        banner.showAd(0, 0);
        // This click lands on the view about to be replaced; the finish checked at the end still
        // has result 0, so the click is not counted for the new view.
        findByText(container(), "Banner banner-reload-id").performClick();

        banner.loadAd(0, 0);
        // Reloading while shown removes the old view at once, before the new load answers.
        assertEquals(0, container().getChildCount());
        // lastIndexOf exceeds indexOf only once two onAdLoaded events are recorded, so this waits
        // for the reload.
        waitFor(() -> events.lastIndexOf("onAdLoaded") > events.indexOf("onAdLoaded"));
        banner.showAd(0, 0);
        assertEquals(1, container().getChildCount());
        banner.hideAd();
        assertEquals(0, container().getChildCount());
        // Index 1 because the first finish report on this loc came from the failed load at the
        // start.
        assertEquals(0, waitForReceived("/ad/finish", "loc", "banner-reload", 2).get(1).getInt("result"));
    }

    @Test
    public void emptyAdIdsFailWithCodeOneAndReportTheFailure() throws Exception {
        HuaweiBannerAd banner = new HuaweiBannerAd();
        banner.setLoc("bad-banner");
        banner.setAdId("");
        banner.setListener(recorder(IBannerAdListener.class, events));
        // Banner, interstitial and native ads are each given an empty id, so all three loads fail.
        banner.loadAd(0, 0);
        HuaweiInterstitialAd interstitial = new HuaweiInterstitialAd();
        interstitial.setLoc("bad-interstitial");
        interstitial.setAdId("");
        interstitial.setListener(recorder(IInteractionAdListener.class, events));
        interstitial.loadAd(0, 0);
        HuaWeiNativeAd nativeAd = new HuaWeiNativeAd();
        nativeAd.setLoc("bad-native");
        nativeAd.setAdId("");
        nativeAd.setListener(recorder(INativeAdListener.class, events));
        nativeAd.loadAd(0, 0);

        for (String loc : Arrays.asList("bad-banner", "bad-interstitial", "bad-native")) {
            String eid = applied(loc, 0);
            // The failed apply carries result 0 with info.error_code 1, and its finish report
            // carries result 1000.
            assertEquals(1, received("/ad/apply_result", "loc", loc).get(0).getJSONObject("info").getInt("error_code"));
            assertEquals(1000, finished(loc, eid).getInt("result"));
        }
        // Exactly three events: a failed load is followed by no other callback.
        assertEquals(Arrays.asList("onError:1", "onError:1", "onError:1"), events);

        // Hiding an ad whose load failed sends no second finish; settle allows time for a late
        // report before the counts are checked.
        banner.hideAd();
        nativeAd.hideAd();
        settle();
        assertEquals(1, received("/ad/finish", "loc", "bad-banner").size());
        assertEquals(1, received("/ad/finish", "loc", "bad-native").size());
    }

    @Test
    public void interstitialShowsOnceLoadedAndReportsTheClickOnClose() throws Exception {
        HuaweiInterstitialAd ad = new HuaweiInterstitialAd();
        ad.setAdId("");
        ad.setLoc("interstitial-bad");
        ad.setListener(recorder(IInteractionAdListener.class, events));
        ad.loadAd(0, 0);
        waitForReceived("/ad/finish", "loc", "interstitial-bad", 1);
        ad.setAdId("interstitial-id");
        ad.setLoc("interstitial-loc");
        // showAd before any successful load opens no dialog.
        ad.showAd();
        assertNull(ShadowDialog.getLatestDialog());
        ad.loadAd(0, 0);
        waitFor(() -> events.contains("onAdLoaded"));
        String eid = applied("interstitial-loc", 1);

        ad.showAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        assertTrue(dialog.isShowing());
        // This click makes the finish result 1, against 0 for the unclicked show later.
        findByText(dialog.getWindow().getDecorView(), "Interstitial interstitial-id").performClick();
        findByText(dialog.getWindow().getDecorView(), "关闭").performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("onError:1", "onAdLoaded", "onAdShow", "onAdClick", "onAdClose"), events);
        assertEquals(1, finished("interstitial-loc", eid).getInt("result"));

        ad.loadAd(0, 0);
        // Six events means the reload's onAdLoaded has arrived after the five checked above.
        waitFor(() -> events.size() == 6);
        ad.showAd();
        dialog = ShadowDialog.getLatestDialog();
        idle();
        findByText(dialog.getWindow().getDecorView(), "关闭").performClick();
        // Closed without a click, so the second finish on this loc has result 0.
        assertEquals(0, waitForReceived("/ad/finish", "loc", "interstitial-loc", 2).get(1).getInt("result"));
        ad.loadAd(0, 0);
        // Nine events: the second show added onAdShow and onAdClose, and the third load added
        // onAdLoaded.
        waitFor(() -> events.size() == 9);
        ad.releaseAd();
        ad.showAd();
        // After releaseAd, showing the loaded ad opens no new dialog; the latest dialog is still
        // the previous one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void rewardedVideoRewardsOnCloseAndReportsEachErrorCodeOnce() throws Exception {
        HuaweiRewardVideoAd ad = new HuaweiRewardVideoAd();
        ad.setAdId("");
        ad.setLoc("reward-bad");
        ad.setListener(recorder(IRewardVideoAdListener.class, events));
        ad.loadAd();
        waitForReceived("/ad/finish", "loc", "reward-bad", 1);
        ad.setAdId("reward-id");
        ad.setLoc("reward-loc");
        ad.loadAd();
        waitFor(() -> events.contains("onAdLoaded"));
        String eid = applied("reward-loc", 1);
        ad.showAd();
        Dialog dialog = ShadowDialog.getLatestDialog();
        idle();
        findByText(dialog.getWindow().getDecorView(), "关闭").performClick();
        // onAdVerify:true is recorded before onAdClose, and the finish has result 0 because
        // nothing was clicked.
        assertEquals(Arrays.asList("onError:1", "onAdLoaded", "onAdShow", "onAdVerify:true", "onAdClose"), events);
        assertEquals(0, finished("reward-loc", eid).getInt("result"));

        // A separate list, so the events above do not count toward the two failures awaited below.
        List<String> failures = events();
        for (int i = 0; i < 2; i++) {
            HuaweiRewardVideoAd failing = new HuaweiRewardVideoAd();
            failing.setAdId("");
            failing.setLoc("reward-bad");
            failing.setListener(recorder(IRewardVideoAdListener.class, failures));
            failing.loadAd();
        }
        waitFor(() -> failures.size() == 2);
        assertEquals(Arrays.asList("onError:1", "onError:1"), failures);
        settle();
        // Three loads on reward-bad each failed with code 1, yet only one apply report exists for
        // that loc.
        assertEquals(1, received("/ad/apply_result", "loc", "reward-bad").size());
    }

    @Test
    public void nativeMediumStyleShowsCoverAndSideCloseAndReportsOnClose() throws Exception {
        HuaWeiNativeAd ad = new HuaWeiNativeAd();
        ad.setAdId("native-id");
        ad.setLoc("native-loc");
        ad.setListener(recorder(INativeAdListener.class, events));
        // A first argument of 0 gives the medium style with cover and side close; the banner-style
        // test passes 1.
        ad.init(0, true, false, false, 0, false);
        ad.loadAd(300, 200);
        waitFor(() -> events.contains("onAdLoaded"));
        String eid = applied("native-loc", 1);

        ad.showAd(0, 120);
        // Two children in order: the cover first, so it is drawn behind, then the ad container on
        // top.
        assertEquals(2, container().getChildCount());
        assertSame(ad.coverContainer, container().getChildAt(0));
        assertSame(ad.splashContainer, container().getChildAt(1));
        // The second showAd argument, 120, becomes the ad container's y position.
        assertEquals(120f, ad.splashContainer.getY(), 0f);
        View nativeView = ad.splashContainer.getChildAt(0);
        assertEquals("Title native-id", ((TextView) nativeView.findViewById(R.id.second_title)).getText().toString());
        assertEquals("onAdShow", events.get(events.size() - 1));
        View rightClose = nativeView.findViewById(R.id.second_right_close);
        // The right close button appears only after a delay, so the test waits for it; the left
        // one stays gone.
        waitFor(() -> rightClose.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, nativeView.findViewById(R.id.second_left_close).getVisibility());

        nativeView.performClick();
        assertEquals("onAdClick", events.get(events.size() - 1));
        rightClose.performClick();
        assertEquals("onAdClose", events.get(events.size() - 1));
        assertEquals(0, container().getChildCount());
        // Clicked before closing, so the finish has result 1, and closing removed both the cover
        // and the ad.
        assertEquals(1, finished("native-loc", eid).getInt("result"));
    }

    @Test
    @Config(qualifiers = "land")
    public void nativeBannerStyleSitsAtTheBottomAndGoesOnDislike() {
        HuaWeiNativeAd ad = new HuaWeiNativeAd();
        ad.setAdId("native-banner");
        ad.setLoc("native-banner-loc");
        ad.setListener(recorder(INativeAdListener.class, events));
        ad.init(1, true, true, false, 0, false);
        ad.loadAd(0, 0);
        waitFor(() -> events.contains("onAdLoaded"));
        ad.showAd(0, 0);

        assertNull(ad.coverContainer);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.splashContainer.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(LWSDK.dip2px(game, 400), params.width);
        View nativeView = ad.splashContainer.getChildAt(0);
        assertEquals("Description native-banner", ((TextView) nativeView.findViewById(R.id.third_desc)).getText().toString());
        assertEquals("查看", ((TextView) nativeView.findViewById(R.id.third_ad_call_to_action)).getText().toString());
        View close = nativeView.findViewById(R.id.third_close);
        waitFor(() -> close.getVisibility() == View.VISIBLE);

        // The AdChoices click removes the ad without firing onAdClose, unlike the close button.
        findByText(nativeView, "AdChoices").performClick();
        assertEquals(0, container().getChildCount());
        assertFalse(events.contains("onAdClose"));
    }

    @Test
    public void nativeBuildersFillTheirViewsFromALoadedAd() {
        // One-element array so the listener lambda can store the loaded ad.
        NativeAd[] loaded = {null};
        NativeAdLoader loader = new NativeAdLoader.Builder(game, "builder-id")
                .setNativeAdLoadedListener(ad -> loaded[0] = ad).build();
        loader.loadAd(null);
        waitFor(() -> loaded[0] != null);
        ViewGroup group = container();

        // Each builder gets the same loaded ad with the express container as parent; the download
        // layout hides app_download_btn and shows the call-to-action view instead.
        NativeView download = (NativeView) HuaWeiNativeAd.createAppDownloadButtonAdView(loaded[0], group);
        assertEquals("Title builder-id", ((TextView) download.getTitleView()).getText().toString());
        assertEquals(View.GONE, download.findViewById(R.id.app_download_btn).getVisibility());
        assertEquals(View.VISIBLE, download.getCallToActionView().getVisibility());

        NativeView imageOnly = (NativeView) HuaWeiNativeAd.createImageOnlyAdView(loaded[0], group);
        assertNotNull(imageOnly.getMediaView().getBackground());
        assertEquals("Open", ((TextView) imageOnly.getCallToActionView()).getText().toString());

        NativeView small = (NativeView) HuaWeiNativeAd.createSmallImageAdView(loaded[0], group);
        assertEquals("Source builder-id", ((TextView) small.getAdSourceView()).getText().toString());

        NativeView three = (NativeView) HuaWeiNativeAd.createThreeImagesAdView(loaded[0], group);
        for (int id : new int[]{R.id.image_view_1, R.id.image_view_2, R.id.image_view_3}) {
            assertNotNull(((ImageView) three.findViewById(id)).getDrawable());
        }
    }

    @Test
    public void inGameSplashShowsInTheContainerAndReportsWhenItDismisses() throws Exception {
        // The launch splash activity is set up with an empty splash id before the in-game ad is
        // used; nothing about that activity is checked.
        LWSDK.setSplashID("");
        Robolectric.buildActivity(HuaweiSplashActivity.class).setup();
        HuaweiSplashAd ad = new HuaweiSplashAd();
        ad.setAdId("ingame-splash");
        ad.setLoc("splash-loc");
        ad.setListener(recorder(ISplashAdListener.class, events));
        ad.loadAd();
        waitFor(() -> events.contains("onAdLoaded"));
        String eid = applied("splash-loc", 1);

        ad.showAd();
        idle();
        SplashView view = (SplashView) container().getChildAt(0);
        assertEquals(1, view.getChildCount());
        assertEquals("onAdShow", events.get(events.size() - 1));

        // Advancing the clock by SplashView.SHOW_TIME makes the splash time out, which closes it,
        // fires onAdClose and empties the container.
        idleFor(SplashView.SHOW_TIME);
        assertEquals("onAdClose", events.get(events.size() - 1));
        assertEquals(0, container().getChildCount());
        finished("splash-loc", eid);

        ad.loadAd();
        ad.showAd();
        idle();
        View shown = container().getChildAt(0);
        View close = findByText(shown, "关闭");
        // On the second show, clicking the ad removes it at once, before any close.
        findByText(shown, "Splash ingame-splash").performClick();
        assertEquals(0, container().getChildCount());
        // close was found before the view was removed; the second finish has result 1 from the
        // click, and the count after settle shows this late close added no third report.
        close.performClick();
        assertEquals(1, waitForReceived("/ad/finish", "loc", "splash-loc", 2).get(1).getInt("result"));
        settle();
        assertEquals(2, received("/ad/finish", "loc", "splash-loc").size());
    }
}
