// Stand-in for the Huawei ads kit: the main creative of a native ad, an image.
package com.huawei.hms.ads.nativead;

import android.graphics.drawable.Drawable;

public class MediaContent {
    private final Drawable image;

    MediaContent(Drawable image) {
        this.image = image;
    }

    Drawable getImage() {
        return image;
    }
}
