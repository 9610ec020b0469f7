/*
 * Base for full-screen plugin activities. onCreate applies the fullscreen theme, inflates the
 * shared layout, and then either hides the close view or makes it finish the activity, depending
 * on hideCloseButton.
 */
package com.lt.plugin;

import android.os.Bundle;
import android.view.View;

import com.haoyishenghuo.app.R;

public abstract class GeneralFullscreenActivityBase extends ActivityBase {
    public static final String K_EXTRA = "k_extra";

    /**
     * Subclasses override this to return true and drop the close view; by default it is shown.
     */
    public boolean hideCloseButton() {
        return false;
    }

    @Override
    public boolean inX(int layoutHeight, boolean noLayoutChanges) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.PlgTheme_Fullscreen);
        setContentView(R.layout.plg_general_fullscreen_activity);
        View view = findViewById(R.id.close);
        if (hideCloseButton()) {
            view.setVisibility(View.GONE);
        } else {
            view.setOnClickListener(v -> {
                finish();
            });
        }
    }
}
