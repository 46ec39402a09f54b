// Stand-in for the Huawei ads kit: one image of a native ad, its address and a solid drawable.
package com.huawei.hms.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class Image {
    private final Uri uri;
    private final Drawable drawable;

    public Image(Uri uri, Drawable drawable) {
        this.uri = uri;
        this.drawable = drawable;
    }

    public Uri getUri() {
        return uri;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
