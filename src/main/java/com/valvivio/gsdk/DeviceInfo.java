/*
 * Gathers the device and app facts that every server call sends. init reads or creates a
 * persistent random device id and reads the package name and version from the package manager.
 * toJSON packs these together with the build model and OS release. Until init runs, toJSON and
 * getPackageName give only the empty defaults.
 */
package com.valvivio.gsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The device and app facts sent with each server call. The device id is made once and kept in the
 * "data_cache" preferences.
 */
public class DeviceInfo {
    private static String deviceId = "";
    private static String packageName = "";
    private static String appVersion = "";
    private static int appVersionCode = 0;

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences("data_cache", Context.MODE_PRIVATE);
        deviceId = sp.getString("device_id", "");
        // When no id is stored yet, a random UUID is made and saved, and later runs reuse it.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            sp.edit().putString("device_id", deviceId).apply();
        }
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName == null ? "" : info.versionName;
            appVersionCode = info.versionCode;
        } catch (Exception e) {
            appVersion = "";
        }
    }

    public static String getPackageName() {
        return packageName;
    }

    public static int getAppVersionCode() {
        return appVersionCode;
    }

    public static JSONObject toJSON() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("device_id", deviceId);
        device.put("model", Build.MODEL);
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("package_name", packageName);
        device.put("app_version", appVersion);
        device.put("app_version_code", appVersionCode);
        return device;
    }
}
