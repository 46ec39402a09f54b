// Stand-in for the Huawei ads kit: the text colour and background of the download button in its
// normal and processing states.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class AppDownloadButtonStyle {
    protected Style normalStyle = new Style(Color.WHITE, new ColorDrawable(0xFF1E88E5));
    protected Style processingStyle = new Style(Color.BLACK, new ColorDrawable(0xFFBBDEFB));

    public AppDownloadButtonStyle(Context context) {
    }

    Style getNormalStyle() {
        return normalStyle;
    }

    public static class Style {
        int textColor;
        Drawable background;

        Style(int textColor, Drawable background) {
            this.textColor = textColor;
            this.background = background;
        }

        public void setTextColor(int color) {
            textColor = color;
        }

        public void setBackground(Drawable drawable) {
            background = drawable;
        }
    }
}
