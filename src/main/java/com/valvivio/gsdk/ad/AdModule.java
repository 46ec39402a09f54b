/*
 * A single static instance holds the map, so every backend reads and writes the same set of
 * reported codes.
 */
package com.valvivio.gsdk.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * State shared by the ad backends: the rewarded-video load error codes already reported to the
 * server, so that each code is reported once.
 */
public class AdModule {
    private static final AdModule instance = new AdModule();

    public Map<Integer, Boolean> rewardAdErrorList = new HashMap<>();

    public static AdModule getInstance() {
        return instance;
    }
}
