/*
 * Part of the stand-in for the KS ad SDK (com.kwad.sdk.api), an ad service that can't be had here:
 * the plain view each of its ads shows. It reports itself shown once it is on screen, a click when
 * a person clicks it, a close when a person clicks its close control (where it has one) and,
 * where it plays, the end once it has been on screen for PLAY_SECONDS unless closed before.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

class PlainAdView extends FrameLayout {
    static final int PLAY_SECONDS = 5;
    private final Runnable onShow;
    private final Runnable onEnd;
    private boolean shown;

    PlainAdView(Context context, String text, String closeText, Runnable onShow, Runnable onClick, Runnable onClose, Runnable onEnd) {
        super(context);
        this.onShow = onShow;
        this.onEnd = onEnd;
        setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
        setOnClickListener(v -> onClick.run());
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText(closeText);
            close.setTextColor(Color.WHITE);
            close.setPadding(24, 24, 24, 24);
            close.setOnClickListener(v -> {
                removeCallbacks(onEnd);
                onClose.run();
            });
            addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            onShow.run();
            if (onEnd != null) {
                postDelayed(onEnd, PLAY_SECONDS * 1000L);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(onEnd);
        super.onDetachedFromWindow();
    }
}
