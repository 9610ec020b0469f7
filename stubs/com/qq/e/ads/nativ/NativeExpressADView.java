/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: a plain feed ad.
 * Rendered, it shows its text and a close control; it reports it shown once it is on screen, a
 * click when pressed and the close when its close control is pressed.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NativeExpressADView extends FrameLayout {
    private final String text;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, String text, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.text = text;
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        TextView ad = new TextView(getContext());
        ad.setText(text);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(0x2d, 0x6c, 0xdf));
        ad.setTextColor(Color.WHITE);
        ad.setOnClickListener(v -> listener.onADClicked(this));
        addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(getContext());
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setOnClickListener(v -> listener.onADClosed(this));
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        rendered = true;
        listener.onRenderSuccess(this);
        expose();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this::expose);
    }

    private void expose() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    public void destroy() {
        rendered = false;
        removeAllViews();
    }
}
