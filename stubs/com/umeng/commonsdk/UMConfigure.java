// Stand-in for the Umeng statistics SDK: init keeps and logs the app key and channel it is given.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey = null;
    private static String channel = null;

    /**
     * Ignores deviceType and pushSecret, which Umeng's own init uses.
     */
    public static void init(Context context, String key, String chn, int deviceType, String pushSecret) {
        appKey = key;
        channel = chn;
        Log.i("UMConfigure", "init appKey:" + key + " channel:" + chn);
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
