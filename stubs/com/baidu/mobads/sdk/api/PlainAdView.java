/*
 * Part of the stand-in for Baidu's ad SDK (com.baidu.mobads.sdk.api), an ad service that can't be
 * had here: the plain ad each format shows, a line of text a person can click, with a close
 * control that takes the ad away.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class PlainAdView extends FrameLayout {

    /**
     * click hears a click on the ad (none: the ad takes no clicks itself); close hears the close
     * control, after the ad has left its parent.
     */
    PlainAdView(Context context, String text, View.OnClickListener click, final Runnable close) {
        super(context);
        setBackgroundColor(0xFFD6E4FF);
        TextView title = new TextView(context);
        title.setText(text);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setPadding(24, 24, 24, 24);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (click != null) {
            setOnClickListener(click);
        }
        TextView closer = new TextView(context);
        closer.setText("Close");
        closer.setTextColor(Color.WHITE);
        closer.setBackgroundColor(0xFF3A3A3A);
        closer.setPadding(12, 6, 12, 6);
        closer.setOnClickListener(v -> {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            close.run();
        });
        addView(closer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }
}
