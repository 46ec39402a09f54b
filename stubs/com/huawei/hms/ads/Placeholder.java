// Stand-in for the Huawei ads kit: the plain placeholder that every stand-in ad shows, a solid
// block with a label (a tap on it is the ad's click) and, where given, a close button.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Placeholder {
    public static LinearLayout make(Context context, String label, int color, Runnable onTap, Runnable onClose) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(color);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setMinHeight(120);
        if (onTap != null) {
            text.setOnClickListener(v -> onTap.run());
        }
        layout.addView(text);
        if (onClose != null) {
            Button close = new Button(context);
            close.setText("关闭");
            close.setOnClickListener(v -> onClose.run());
            layout.addView(close);
        }
        return layout;
    }
}
