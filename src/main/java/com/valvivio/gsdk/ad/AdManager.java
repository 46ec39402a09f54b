/*
 * A single shared instance gives the ad backends the current game activity and a full-screen
 * FrameLayout to draw into. The container is remembered together with the activity it was added
 * to, and a new one is made and added whenever the game activity changes.
 */
package com.valvivio.gsdk.ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valvivio.gsdk.LWSDK;

/**
 * Where the ad backends draw: the game activity LWSDK was given, and a full-screen container laid
 * over that activity's content, made once per activity.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private Activity containerActivity = null;
    private FrameLayout expressContainer = null;

    public static AdManager getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return LWSDK.getGameActivity();
    }

    public FrameLayout getExpressContainer() {
        Activity activity = getActivity();
        // Comparing activities keeps a container that belongs to an old activity from being reused
        // on a new one.
        if (expressContainer == null || containerActivity != activity) {
            containerActivity = activity;
            expressContainer = new FrameLayout(activity);
            activity.addContentView(expressContainer, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return expressContainer;
    }
}
