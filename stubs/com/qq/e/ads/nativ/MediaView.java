/*
 * Stand-in for the GDT ad SDK (com.qq.e), an ad service that can't be had here: the view a native
 * ad's video plays in. The plain ad shows its text there.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
