// Stand-in for the Huawei ads kit: how an ad takes the audio focus.
package com.huawei.hms.ads;

public class AudioFocusType {
    public static final int NOT_GAIN_AUDIO_FOCUS_WHEN_MUTE = 1;
}
