package com.mob.adsdk.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mob.adsdk.R;
import com.mob.adsdk.WebFragment;

/**
 * An ad's web page (landing page or interactive page). Other links (deep links, app markets) are
 * handed to the app that takes them.
 */
public class LandingPageActivity extends AppCompatActivity {
    private static final String K_URL = "url";

    public static void startActivity(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent;
        // Only http and https links open in this activity. Any other scheme goes to whichever app
        // handles ACTION_VIEW for it.
        if (isWebUrl(url)) {
            intent = new Intent(context, LandingPageActivity.class).putExtra(K_URL, url);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app takes this link
        }
    }

    /**
     * url when it is a link (not a web page) that some app on the device opens; else null.
     */
    public static String a(Context context, String url) {
        if (TextUtils.isEmpty(url) || isWebUrl(url)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // resolveActivity only looks up a handler and starts nothing. It is null when no app takes
        // the link.
        return intent.resolveActivity(context.getPackageManager()) != null ? url : null;
    }

    /**
     * The first of deepLink and market that some app opens, else the landing page.
     */
    public static String a(Context context, String deepLink, String market, String landing) {
        // Order is deep link, then market, then landing. landing is returned as given, even when
        // empty or null.
        String url = a(context, deepLink);
        if (url == null) {
            url = a(context, market);
        }
        return url == null ? landing : url;
    }

    private static boolean isWebUrl(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // would stack a second page.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, WebFragment.newInstance(getIntent().getStringExtra(K_URL)))
                    .commitNowAllowingStateLoss();
        }
    }
}
