/*
 * Loads one Huawei native ad, draws it inside AdManager's shared express container, and reports
 * load and finish results through BasicAPI. init stores the layout and close-button options, and
 * loadAd starts an asynchronous request. The load callback stores nativeAd, resets the per-ad
 * flags and sends an apply report whose reply supplies server_eid. showAd returns early until
 * nativeAd is set; it then builds splashContainer (plus a dimming coverContainer for style 0) and
 * fills it through createNativeView. hideAd removes both containers and, for a loaded ad, notifies
 * the listener and sends a finish report with play time and click flag.
 */
package com.valvivio.gsdk.backend.huawei;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvavik.lw.gsdk_admodule.R;
import com.bumptech.glide.Glide;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadButtonStyle;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.valvivio.gsdk.LWSDK;
import com.valvivio.gsdk.ad.AdManager;
import com.valvivio.gsdk.ad.mNativeAd;
import com.valvivio.gsdk.api.APIResponse;
import com.valvivio.gsdk.api.BasicAPI;
import com.valvivio.gsdk.api.IAPICallListener;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiNativeAd extends mNativeAd {
    private static final String TAG = "LWSDK";
    /**
     * Set in loadAd and cleared in hideAd. hideAd notifies the listener and reports only while
     * both this and nativeAd are non-null, so a repeated hideAd only tries to remove containers.
     */
    private NativeAdLoader nativeAdLoader = null;
    /**
     * Full-screen dimming layer used only for view style 0 when isShowCover is true; it sits under
     * splashContainer because it is added first.
     */
    public FrameLayout coverContainer = null;
    /**
     * Holder for the ad view; showAd creates a new one on every call and hideAd removes it.
     */
    public FrameLayout splashContainer  = null;

    private NativeAd nativeAd = null;
    /**
     * Whole seconds (ms / 1000) when loadAd started, sent with both the success and the failure
     * apply reports.
     */
    private long applyTime = 0L;
    /**
     * Event id taken from the apply report's reply and passed on in finish reports. It is reset to
     * empty on each load, and the reply arrives asynchronously, so a hideAd that runs before the
     * reply sends the empty value.
     */
    private String server_eid = "";
    /**
     * Whole seconds when showAd ran; hideAd subtracts it from its own time, e.g. shown at 1000 and
     * hidden at 1012 gives playTime 12. Only showAd sets it, so it holds the latest show time, or
     * 0 if none.
     */
    private long mStartTime = 0L;
    /**
     * Set by onAdClicked and reset on each load; hideAd sends it as 1 or 0.
     */
    private boolean mClick = false;
    /**
     * Set on load failure and reset on the next successful load; while true, hideAd sends no
     * finish report, because the failure path sends its own.
     */
    private boolean mError = false;
    /**
     * 0 selects the medium layout with optional cover, 1 the bottom banner; for any other value
     * showAd attaches no container and createNativeView returns null.
     */
    private int viewStyle = 0;
    private boolean isShowCover = true;
    private boolean isCloseButtonInLeft = true;
    private boolean isCloseButtonClickToWatchAd = false;
    /**
     * Milliseconds before the close button appears; init replaces it with closeButtonShowTime.
     */
    private int delay = 1000;
    /**
     * Read only for style 0. In landscape it makes the container wrap its content instead of using
     * 350 dp; in portrait it makes the container fill the height instead of wrapping.
     */
    private boolean isFullScreenClick = false;


    /**
     * Builds a view with Huawei's download button from a fixed template; group is used only for
     * the Context of the button style.
     */
    public static View createAppDownloadButtonAdView(NativeAd ad, ViewGroup group) {
        // Inflate a native ad view that has an AppDownloadButton.
        View nativeAdViewWithAppDownloadBtn = View.inflate(AdManager.getInstance().getActivity(),
                R.layout.native_ad_with_app_download_btn_template, null);

        // First step: register the native ad view.
        NativeView nativeView = nativeAdViewWithAppDownloadBtn.findViewById(R.id.native_app_download_button_view);
        nativeView.setTitleView(nativeAdViewWithAppDownloadBtn.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeAdViewWithAppDownloadBtn.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeAdViewWithAppDownloadBtn.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeAdViewWithAppDownloadBtn.findViewById(R.id.ad_call_to_action));

        // Second step: populate the ad data.
        ((TextView) nativeView.getTitleView()).setText(ad.getTitle());
        nativeView.getMediaView().setMediaContent(ad.getMediaContent());

        if (null != ad.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(ad.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the source label's space, so the template layout does
        // not shift when an ad has no source.
        nativeView.getAdSourceView().setVisibility(null != ad.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != ad.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(ad.getCallToAction());
        }

        // Third step: register the native ad object.
        nativeView.setNativeAd(ad);

        // Fourth step: show the AppDownloadButton if it can be registered, otherwise the call-to-action button.
        AppDownloadButton appDownloadButton = nativeView.findViewById(R.id.app_download_btn);
        appDownloadButton.setAppDownloadButtonStyle(new MyAppDownloadStyle(group.getContext()));
        // register reports whether the download button can serve this ad; exactly one of the
        // download button or the call-to-action button ends up visible.
        if (nativeView.register(appDownloadButton)) {
            appDownloadButton.setVisibility(View.VISIBLE);
            appDownloadButton.refreshAppStatus();
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {
            // Do not call refreshAppStatus method in this case.
            appDownloadButton.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        // Returns the NativeView found in the inflated template, which now carries the registered
        // ad.
        return nativeView;
    }

    /**
     * Button style with white text on the rounded-corner drawable normally and black text while
     * processing.
     */
    private static class MyAppDownloadStyle extends AppDownloadButtonStyle {
        public MyAppDownloadStyle(Context context) {
            super(context);
            normalStyle.setTextColor(context.getResources().getColor(R.color.white));
            normalStyle.setBackground(
                    context.getResources().getDrawable(R.drawable.native_button_rounded_corners_shape));

            processingStyle.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Build a NativeView object that only has an image-type creative.
     */
    @SuppressWarnings("unused")
    public static View createImageOnlyAdView(NativeAd ad, ViewGroup group) {
        // Inflate a native ad view that only has an image-type creative.
        View nativeImageOnlyView = View.inflate(AdManager.getInstance().getActivity(),
                R.layout.native_image_only_template, null);

        // First step: register the native ad view and use the setMediaView method to mark a MediaView object for displaying an image-type creative.
        NativeView nativeAdView = nativeImageOnlyView.findViewById(R.id.native_image_only_view);
        // Marks the MediaView so the SDK draws the image creative in it; getMediaView below
        // depends on this call.
        nativeAdView.setMediaView(nativeImageOnlyView.findViewById(R.id.ad_media));
        nativeAdView.setCallToActionView(nativeImageOnlyView.findViewById(R.id.ad_call_to_action));

        // Second step: populate the ad data.
        nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
        if (null != ad.getCallToAction()) {
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // The call-to-action text is set only when present, and the button is hidden (keeping its
        // space) otherwise.
        nativeAdView.getCallToActionView().setVisibility(null != ad.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Third step: register the native ad object.
        nativeAdView.setNativeAd(ad);


        return nativeAdView;

    }

    /**
     * Chooses the builder from viewStyle: 0 the medium view, 1 the banner view, otherwise null.
     * showAd skips adding a view and skips onAdShow when it gets null.
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup nativeAdView) {
        // Build a NativeView for the configured view style.
        Log.i(TAG, "Native ad createType is " + nativeAd.getCreativeType());
        if(viewStyle == 0) {
            return createMediumAdView(nativeAd, nativeAdView);
        }else if(viewStyle== 1) {
            return createBannerNativeView(nativeAd, nativeAdView);
        }

        return null;
    }

    /**
     * Banner style: title, description and the first image loaded with Glide into a plain
     * ImageView, plus one close button shown after delay ms.
     */
    public View createBannerNativeView(NativeAd nativeAd, ViewGroup nativeAdView) {
        Activity activity = AdManager.getInstance().getActivity();
        View bannerView = View.inflate(activity, R.layout.activity_native_ad_third_style, null);
        NativeView nativeView = bannerView.findViewById(R.id.third_native_medium_view);
        // Register native ad elements and populate them with ad materials.
        nativeView.setTitleView(bannerView.findViewById(R.id.third_title));
        nativeView.setDescriptionView(bannerView.findViewById(R.id.third_desc));
        nativeView.setCallToActionView(bannerView.findViewById(R.id.third_ad_call_to_action));

        ImageView mediaView = bannerView.findViewById(R.id.third_ad_media);

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());

        // An ad with a null or empty description shows its title on the description line as well,
        // so that line does not stay blank.
        if(null == nativeAd.getDescription() || nativeAd.getDescription().isEmpty()) {
            ((TextView) nativeView.getDescriptionView()).setText(nativeAd.getTitle());
        } else {
            ((TextView) nativeView.getDescriptionView()).setText(nativeAd.getDescription());
        }
        // Uses only the first image; with a null or empty image list the ImageView keeps what the
        // layout gives it.
        if (null != nativeAd.getImages() && nativeAd.getImages().size() != 0) {
            Uri imageUri = nativeAd.getImages().get(0).getUri();
            // Glide's into() must run on the main thread, so the load is posted there; this
            // builder may be reached from a thread other than the UI thread.
            activity.runOnUiThread(() -> {
                Glide.with(activity).load(imageUri).into(mediaView);
            });
        }


        final ImageView closeButton = bannerView.findViewById(R.id.third_close);
        // The close button appears after delay ms (closeButtonShowTime from init, default 1000).
        // The Timer fires once off the UI thread and then ends, so the view change is posted with
        // runOnUiThread. When close-to-watch is set, the button is shown with no hide listener
        // attached here.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                activity.runOnUiThread(() -> {
                    closeButton.setVisibility(View.VISIBLE);
                    if (!isCloseButtonClickToWatchAd) {
                        closeButton.setOnClickListener(view -> {
                            hideAd();
                        });
                    }
                });
            }
        }, delay);

        // Third step: register the native ad object.
        nativeView.setNativeAd(nativeAd);

        return nativeView;
    }

    /**
     * Medium style: title, description with title fallback, a MediaView, a pulsing call-to-action
     * button, and one close button on the side set by isCloseButtonInLeft, shown after delay ms.
     */
    public View createMediumAdView(NativeAd nativeAd, ViewGroup nativeAdView) {
        Activity activity = AdManager.getInstance().getActivity();
        View mediumView = View.inflate(activity, R.layout.activity_native_ad_second_style, null);
        NativeView nativeView = mediumView.findViewById(R.id.second_native_medium_view);
        // Register native ad elements and populate them with ad materials.
        nativeView.setTitleView(mediumView.findViewById(R.id.second_title));
        nativeView.setDescriptionView(mediumView.findViewById(R.id.second_desc));
        nativeView.setMediaView(mediumView.findViewById(R.id.second_ad_media));
        nativeView.setCallToActionView(mediumView.findViewById(R.id.second_ad_call_to_action));

        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        // Same title fallback as the banner view when the description is null or empty.
        if(null == nativeAd.getDescription() || nativeAd.getDescription().isEmpty()) {
            ((TextView) nativeView.getDescriptionView()).setText(nativeAd.getTitle());
        } else {
            ((TextView) nativeView.getDescriptionView()).setText(nativeAd.getDescription());
        }
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());

        final ImageView closeButtonLeft = mediumView.findViewById(R.id.second_left_close);
        final ImageView closeButtonRight = mediumView.findViewById(R.id.second_right_close);

        final Button action_button = mediumView.findViewById(R.id.second_ad_call_to_action);

        // Scales the button from half to full size around its center in 1000 ms, then back;
        // REVERSE with INFINITE repeats keep it pulsing until the view goes away.
        ScaleAnimation animation = new ScaleAnimation(0.5f, 1f,
                0.5f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000L);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        action_button.startAnimation(animation);


        // One Timer with one scheduled task; the task cancels the timer when it runs, so its
        // background thread ends after showing the button.
        Timer timer = new Timer();
        // Only the chosen side's close button is made visible; the other keeps its state from the
        // layout.
        if (isCloseButtonInLeft) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    activity.runOnUiThread(() -> {
                        closeButtonLeft.setVisibility(View.VISIBLE);
                        // With click-to-watch on, the button is shown with no hide listener from
                        // this code, so tapping it does not call hideAd here.
                        if (!isCloseButtonClickToWatchAd) {
                            closeButtonLeft.setOnClickListener(view -> {
                                hideAd();
                            });
                        }
                    });
                }
            }, delay);
        } else {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    activity.runOnUiThread(() -> {
                        closeButtonRight.setVisibility(View.VISIBLE);
                        if (!isCloseButtonClickToWatchAd) {
                            closeButtonRight.setOnClickListener(view -> {
                                hideAd();
                            });
                        }
                    });
                }
            }, delay);
        }
        // Keeps the layout's own button text when the ad gives no call-to-action.
        if (null != nativeAd.getCallToAction()) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        // Obtain the VideoOperator class for managing audio/video assets.
        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The listener attached here only logs video start, play and end; it does not change ad
        // state.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoEnd() {
                    Log.i(TAG, "NativeAd video play end.");
                }

                @Override
                public void onVideoPlay() {
                    Log.i(TAG, "NativeAd video playing.");
                }

                @Override
                public void onVideoStart() {
                    Log.i(TAG, "NativeAd video play start.");
                }
            });
        }

        // Third step: register the native ad object.
        nativeView.setNativeAd(nativeAd);

        return nativeView;
    }

    /**
     * Build a NativeView object with a small image creative.
     */
    @SuppressWarnings("unused")
    public static View createSmallImageAdView(NativeAd ad, ViewGroup group) {
        // Inflate a native ad view with a small image creative.
        View nativeSmallImageView = View.inflate(AdManager.getInstance().getActivity(),
                R.layout.native_small_image_template, null);

        // First step: register the native ad view.
        NativeView nativeAdView = nativeSmallImageView.findViewById(R.id.native_small_view);
        nativeAdView.setTitleView(nativeSmallImageView.findViewById(R.id.ad_title));
        nativeAdView.setCallToActionView(nativeSmallImageView.findViewById(R.id.ad_call_to_action));

        // Second step: populate the ad data.
        ((TextView) nativeAdView.getTitleView()).setText(ad.getTitle());
        // The media view is registered here, after the title, and must be set before getMediaView
        // on the next line.
        nativeAdView.setMediaView(nativeSmallImageView.findViewById(R.id.ad_media));
        nativeAdView.getMediaView().setMediaContent(ad.getMediaContent());
        nativeAdView.setAdSourceView(nativeSmallImageView.findViewById(R.id.ad_source));
        if (null != ad.getAdSource()) {
            ((TextView) nativeAdView.getAdSourceView()).setText(ad.getAdSource());
        }
        // Hidden, but its space is kept, when the ad has no source.
        nativeAdView.getAdSourceView().setVisibility(null != ad.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != ad.getCallToAction()) {
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        nativeAdView.getCallToActionView().setVisibility(null != ad.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // Third step: register the native ad object.
        nativeAdView.setNativeAd(ad);

        return nativeAdView;
    }

    /**
     * Three-image template: title, source and call-to-action as in the other builders; the three
     * image views are filled only when the ad has at least three images, otherwise none of them
     * is.
     */
    @SuppressWarnings("unused")
    public static View createThreeImagesAdView(NativeAd ad, ViewGroup group) {
        // Inflate a native ad view with three images.
        View nativeThreeImages = View.inflate(AdManager.getInstance().getActivity(),
                R.layout.native_three_images_template, null);

        // First step: register the native ad view.
        NativeView nativeAdView = nativeThreeImages.findViewById(R.id.native_three_images);
        nativeAdView.setTitleView(nativeThreeImages.findViewById(R.id.ad_title));
        nativeAdView.setAdSourceView(nativeThreeImages.findViewById(R.id.ad_source));
        nativeAdView.setCallToActionView(nativeThreeImages.findViewById(R.id.ad_call_to_action));

        // Second step: populate the ad data.
        ImageView image1 = nativeThreeImages.findViewById(R.id.image_view_1);
        ImageView image2 = nativeThreeImages.findViewById(R.id.image_view_2);
        ImageView image3 = nativeThreeImages.findViewById(R.id.image_view_3);

        ((TextView) nativeAdView.getTitleView()).setText(ad.getTitle());
        if (null != ad.getAdSource()) {
            ((TextView) nativeAdView.getAdSourceView()).setText(ad.getAdSource());
        }
        nativeAdView.getAdSourceView().setVisibility(null != ad.getAdSource() ? View.VISIBLE : View.INVISIBLE);

        if (null != ad.getCallToAction()) {
            ((Button) nativeAdView.getCallToActionView()).setText(ad.getCallToAction());
        }
        nativeAdView.getCallToActionView().setVisibility(null != ad.getCallToAction() ? View.VISIBLE : View.INVISIBLE);

        if (null != ad.getImages()) {
            if (ad.getImages().size() >= 3) {
                image1.setImageDrawable(ad.getImages().get(0).getDrawable());
                image2.setImageDrawable(ad.getImages().get(1).getDrawable());
                image3.setImageDrawable(ad.getImages().get(2).getDrawable());
            }
        }

        // Third step: register the native ad object.
        nativeAdView.setNativeAd(ad);

        return nativeAdView;
    }

    /**
     * Removes both containers and nulls them, so later showAd or hideAd calls do not remove them
     * again. Listener and report work runs only once per loaded ad, because nativeAdLoader and
     * nativeAd are nulled here; after that showAd returns early until the next successful loadAd.
     */
    @Override
    public void hideAd() {
        if(splashContainer != null) {
            AdManager.getInstance().getExpressContainer().removeView(splashContainer);
            splashContainer = null;
        }

        if(coverContainer != null) {
            AdManager.getInstance().getExpressContainer().removeView(coverContainer);
            coverContainer = null;
        }
        // Both references must be set: a failed load leaves nativeAd as it was, and a hidden ad
        // has nulled both.
        if(nativeAdLoader != null && nativeAd != null) {
            if(listener!= null) {
                listener.onAdClose(this);
            }

            nativeAdLoader = null;
            nativeAd = null;

            if(!mError) {
                // Play time uses whole seconds to match mStartTime, so fractions are truncated;
                // the same value fills both time fields of the report.
                long finishTime = System.currentTimeMillis() / 1000;
                long playTime = finishTime - mStartTime;
                JSONObject ext = new JSONObject();
                // Network "huawei_adnet" and format "native" are the same labels as in the apply
                // reports, and mClick becomes 1 or 0. A failed report is ignored.
                BasicAPI.reportFinishAdVideo(loc, "huawei_adnet", adId, "native",
                        mClick ? 1 : 0, playTime, playTime, server_eid, ext, new IAPICallListener() {
                            @Override
                            public void onFail(int code, String msg) {

                            }

                            @Override
                            public void onSuccess(APIResponse response) {
                                Log.i(TAG, "广告结果上报成功");
                            }
                        });
            }
        }
    }

    @Override
    public void init(int nativeViewType, boolean showCover, boolean closeButtonInLeft, boolean closeButtonClickToWatchAd, int closeButtonShowTime, boolean fullScreenClick) {
        viewStyle = nativeViewType;
        isShowCover = showCover;
        isCloseButtonInLeft = closeButtonInLeft;
        isCloseButtonClickToWatchAd = closeButtonClickToWatchAd;
        delay = closeButtonShowTime;
        isFullScreenClick = fullScreenClick;
    }

    @Override
    public void loadAd(float width, float height) {
        this.width = width;
        this.height = height;

        this.applyTime = System.currentTimeMillis() / 1000;

        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(AdManager.getInstance().getActivity(), this.adId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd ad) {
                // A newly loaded ad replaces any earlier one and clears the click, error and
                // event-id state, so values from the previous ad do not reach its reports.
                nativeAd = ad;
                mClick = false;
                mError = false;
                server_eid = "";
                if(listener!= null) {
                    listener.onAdLoaded(HuaWeiNativeAd.this);
                }

                JSONObject ext = new JSONObject();

                // Result 1 marks a successful request; the reply's server_eid is stored for
                // hideAd's finish report.
                BasicAPI.reportApplyResult(loc, "huawei_adnet", adId, "native",
                        1, applyTime, ext, new IAPICallListener() {
                            @Override
                            public void onFail(int code, String msg) {

                            }

                            @Override
                            public void onSuccess(APIResponse response) {
                                JSONObject data = response.data;
                                if (null != data) {
                                    HuaWeiNativeAd.this.server_eid = data.optString("server_eid", "");
                                }
                            }
                        });
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                // Called when a user taps an ad.
                Log.i(TAG, "原生广告被点击");
                // The flag reaches the backend only through hideAd's report; the listener hears
                // about the click right away.
                mClick = true;
                if(listener != null) {
                    listener.onAdClick(HuaWeiNativeAd.this);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Called when an ad fails to load.
                Log.i(TAG, "errCode" + errorCode);
                // Blocks hideAd's finish report for this load. nativeAd is not cleared, so an ad
                // from an earlier successful load stays showable.
                mError = true;
                if(listener != null) {
                    listener.onError(HuaWeiNativeAd.this, errorCode, "原生广告加载失败");
                } else {
                    Log.e(TAG, "listener为空");
                }
                JSONObject ext = new JSONObject();
                try {
                    ext.put("error_code", errorCode);
                }catch (JSONException e) {
                    e.printStackTrace();
                }

                // Result 0 marks a failed request, with the error code in ext. The finish report
                // is sent only after this report succeeds, so it carries the fresh server_eid; if
                // this report fails, no finish report is sent.
                BasicAPI.reportApplyResult(loc, "huawei_adnet", adId, "native",
                        0, applyTime, ext, new IAPICallListener() {
                            @Override
                            public void onFail(int code, String msg) {

                            }

                            @Override
                            public void onSuccess(APIResponse response) {
                                JSONObject data = response.data;
                                if (null != data) {
                                    HuaWeiNativeAd.this.server_eid = data.optString("server_eid", "");
                                }
                                Log.i(TAG, "server_eid:" + server_eid);
                                // Sends the fixed values 1000, 0 and 0 in the click and time
                                // fields, reusing the same ext that holds error_code; the result
                                // is ignored.
                                BasicAPI.reportFinishAdVideo(loc, "huawei_adnet", adId, "native",
                                        1000, 0, 0, server_eid, ext, new IAPICallListener() {
                                            @Override
                                            public void onFail(int code, String msg) {
                                                //do nothing
                                            }

                                            @Override
                                            public void onSuccess(APIResponse response) {
                                                //do nothing
                                            }
                                        });
                            }
                        });


            }
        });
        // Videos start muted, and multiple images are requested so the image-based templates have
        // more than one image to use.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder().setStartMuted(true).build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder().setChoicesPosition(2).setVideoConfiguration(videoConfiguration).setRequestMultiImages(true).build();
        // The loader is kept in the field that hideAd checks.
        nativeAdLoader = builder.setNativeAdOptions(adConfiguration).build();
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);
    }

    @Override
    public void showAd(float x, float y) {
        if(nativeAd == null) return;
        Activity activity = AdManager.getInstance().getActivity();
        mStartTime = System.currentTimeMillis() / 1000;

        // The old containers are taken off screen first. coverContainer keeps its old reference
        // unless style 0 with cover replaces it below, so hideAd may later try to remove a view
        // already removed.
        if(splashContainer != null) {
            AdManager.getInstance().getExpressContainer().removeView(splashContainer);
        }

        if(coverContainer != null) {
            AdManager.getInstance().getExpressContainer().removeView(coverContainer);
        }
        // Built with the application context; inner views use the activity.
        splashContainer = new FrameLayout(activity.getApplicationContext());

        if(viewStyle == 0) {
            if(isShowCover) {
                coverContainer = new FrameLayout(activity.getApplicationContext());
                RelativeLayout coverLayout = new RelativeLayout(activity);
                // Alpha 204 of 255, about 80% opaque black, over the full screen.
                coverLayout.setBackgroundColor(Color.argb(204, 0, 0, 0));
                coverContainer.addView(coverLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                AdManager.getInstance().getExpressContainer().addView(coverContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            // Screen width is read from LWSDK's game activity, while orientation is read from
            // AdManager's activity.
            DisplayMetrics dm = LWSDK.getGameActivity().getResources().getDisplayMetrics();
            if(AdManager.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if(isFullScreenClick) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER;
                    splashContainer.setLayoutParams(lp);
                    AdManager.getInstance().getExpressContainer().addView(splashContainer);
                } else {
                    // 350 dp is converted to pixels for the screen density, and the container is
                    // centered.
                    int px = LWSDK.dip2px(activity, 350);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(px, FrameLayout.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER;
                    splashContainer.setLayoutParams(lp);
                    AdManager.getInstance().getExpressContainer().addView(splashContainer);
                }
            } else {
                if(isFullScreenClick) {
                    // Width is screen width minus 100 px, and setX(50) leaves 50 px on each side;
                    // e.g. a 1080 px screen gives 980 px, spanning x 50 to 1030. Full-screen click
                    // fills the height instead of wrapping it.
                    AdManager.getInstance().getExpressContainer().addView(splashContainer, new FrameLayout.LayoutParams(dm.widthPixels - 100, FrameLayout.LayoutParams.MATCH_PARENT));
                }else{
                    AdManager.getInstance().getExpressContainer().addView(splashContainer, new FrameLayout.LayoutParams(dm.widthPixels - 100, FrameLayout.LayoutParams.WRAP_CONTENT));
                }
                splashContainer.setX(50);
                // In portrait the vertical position comes from the caller's y in pixels, not from
                // gravity.
                splashContainer.setY(y);
            }

        } else if(viewStyle == 1) {
            if (AdManager.getInstance().getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Landscape banner: 400 dp wide, bottom center; in portrait the banner wraps its
                // content at bottom center.
                int px = LWSDK.dip2px(activity, 400);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(px, FrameLayout.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                splashContainer.setLayoutParams(lp);
                AdManager.getInstance().getExpressContainer().addView(splashContainer);
            } else {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                splashContainer.setLayoutParams(lp);
                AdManager.getInstance().getExpressContainer().addView(splashContainer);
            }
        }

        // The view is built after the container is attached. The style's close button calls
        // hideAd, which clears everything.
        View view = createNativeView(nativeAd, splashContainer);
        if(view != null) {
            // A dislike removes only splashContainer. The cover, the listener close call and the
            // finish report are left for hideAd.
            nativeAd.setDislikeAdListener(new DislikeAdListener() {
                @Override
                public void onAdDisliked() {
                    AdManager.getInstance().getExpressContainer().removeView(splashContainer);
                }
            });

            // onAdShow fires only after the view is in the container.
            splashContainer.addView(view);
            if(listener!= null) {
                listener.onAdShow(this);
            }
        }
    }

    @Override
    public void releaseAd() {

    }
}
