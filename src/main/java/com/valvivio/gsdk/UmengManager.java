/*
 * Passes the app id and channel stored in LWSDK to UMConfigure, so the LWSDK setters must run
 * before this init.
 */
package com.valvivio.gsdk;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Starts Umeng statistics with the app key and channel the game set through LWSDK.
 */
public class UmengManager {
    public static void init(Context context) {
        UMConfigure.init(context, LWSDK.getUmengAppID(), LWSDK.getUmengChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
