// Stand-in for the Huawei ads kit's download button: a plain button in the normal style it is
// given.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Applies only the normal style, unlike the real button, which also shows the processing
     * style.
     */
    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        setTextColor(style.getNormalStyle().textColor);
        setBackground(style.getNormalStyle().background);
    }

    public void refreshAppStatus() {
        setText("安装");
    }
}
