/*
 * Part of the stand-in for the Mintegral ad SDK (which can't be had here), a class of the
 * stand-in's own: the plain view of every stand-in ad, a coloured body with, where asked for, a
 * close control. Its first time on a window runs shown; a click on the body or on the close
 * control runs the action given for it.
 */
package com.mintegral.msdk.out;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class PlainAdView extends FrameLayout {
    PlainAdView(Context context, boolean closeControl, Runnable shown, Runnable click, Runnable close) {
        super(context);
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        setBackgroundColor(Color.rgb(0xE6, 0x51, 0x00));
        TextView body = new TextView(context);
        body.setText("Mintegral ad");
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> click.run());
        if (closeControl) {
            TextView control = new TextView(context);
            control.setText("×");
            control.setContentDescription("close");
            control.setTextColor(Color.WHITE);
            control.setPadding(24, 8, 24, 8);
            addView(control, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            control.setOnClickListener(v -> close.run());
        }
    }

    void remove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
