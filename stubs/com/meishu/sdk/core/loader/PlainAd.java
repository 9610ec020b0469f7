/*
 * Part of the stand-in for the Meishu ad SDK (which can't be had here), a class of the stand-in's
 * own: the plain ad every stand-in load answers, a coloured view with a close control. Shown, it
 * reports its exposure; a click on it reports a click, its close control removes it and reports
 * the close.
 */
package com.meishu.sdk.core.loader;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PlainAd {
    protected final Activity activity;
    protected final AdLoadListener listener;
    protected final FrameLayout view;
    private InteractionListener interactionListener;

    protected PlainAd(Activity activity, AdLoadListener listener) {
        this.activity = activity;
        this.listener = listener;
        view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(0x15, 0x65, 0xC0));
        TextView body = new TextView(activity);
        body.setText("Meishu ad");
        body.setTextColor(Color.WHITE);
        body.setGravity(Gravity.CENTER);
        view.addView(body, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setContentDescription("close");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 8, 24, 8);
        view.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked();
            }
        });
        close.setOnClickListener(v -> close());
    }

    public void setInteractionListener(InteractionListener listener) {
        interactionListener = listener;
    }

    /**
     * The ad's data; a plain ad was not bid for, so it has no price.
     */
    public Data getData() {
        return new Data();
    }

    /**
     * Shows the ad in container (over the activity's content when null).
     */
    protected void show(ViewGroup container) {
        remove();
        ViewGroup parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdExposure();
    }

    protected void close() {
        remove();
        listener.onAdClosed();
    }

    protected void remove() {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static class Data {
        public int getPrice() {
            return 0;
        }
    }
}
