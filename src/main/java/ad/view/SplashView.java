package ad.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.adsdk.R;
import com.mob.adsdk.adapter.AdAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import ad.info.AdDetail;
import ad.tracking.ClickParams;
import ad.tracking.TrackerInfo;
import app.ads.AdClickHandler;
import report.EventReporter;
import util.DensityUtil;

/**
 * A house splash ad: the ad's splash image (its image when it has none) over the whole view, the
 * logo and a skip control that counts down. It reports its show, a click (and opens the ad's
 * target) and its dismissal, when skipped or when the countdown ends.
 */
public class SplashView extends FrameLayout {
    /**
     * How long the splash shows, in seconds.
     */
    public static final int SHOW_SECONDS = 5;

    /**
     * adEntity and listener must be set before start, which uses both.
     */
    public AdDetail adEntity;
    public View skipView;
    public AdAdapter.SplashCallback listener;
    /**
     * Seconds still to show, counted down by tick from SHOW_SECONDS.
     */
    public int secondsLeft;
    /**
     * Makes sure the listener hears onAdDismiss only once.
     */
    public boolean dismissed;

    /**
     * Shows the count, then waits a second; with SHOW_SECONDS 5 the text reads 5 down to 1 and
     * dismiss runs about 5 seconds after start.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft <= 0) {
                dismiss();
                return;
            }
            // A skip view that is not a TextView shows no count.
            if (skipView instanceof TextView) {
                ((TextView) skipView).setText(getContext().getString(R.string.ad_skip, secondsLeft));
            }
            secondsLeft--;
            postDelayed(this, 1000);
        }
    };

    public SplashView(Activity activity) {
        super(activity);
    }

    public void setAdEntity(AdDetail adEntity) {
        this.adEntity = adEntity;
    }

    /**
     * The control that skips the splash; without one the view shows its own.
     */
    public void setSkipView(View skipView) {
        this.skipView = skipView;
    }

    public void setSplashAdListener(AdAdapter.SplashCallback listener) {
        this.listener = listener;
    }

    public void start() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty splash url falls back to the ad's image.
        String url = TextUtils.isEmpty(adEntity.getSplashUrl()) ? adEntity.getImgUrl() : adEntity.getSplashUrl();
        ImageLoader.getInstance().displayImage(url, image);
        image.setOnClickListener(v -> {
            ClickParams clickParams = new ClickParams();
            // 12: click event
            EventReporter.getInstance().track(adEntity, TrackerInfo.CLICK, clickParams);
            listener.onAdClick();
            AdClickHandler.openAdTarget(getContext(), adEntity, clickParams);
        });

        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.mipmap.d2_ic_logo);
        LayoutParams logoParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        logoParams.rightMargin = DensityUtil.dp(getContext(), 5);
        logoParams.bottomMargin = DensityUtil.dp(getContext(), 5);
        addView(logo, logoParams);

        // The default skip control is a TextView, so tick can write the count into it.
        if (skipView == null) {
            TextView skip = new TextView(getContext());
            skip.setBackgroundColor(0x80000000);
            skip.setTextColor(0xffffffff);
            int padding = DensityUtil.dp(getContext(), 6);
            skip.setPadding(padding * 2, padding, padding * 2, padding);
            LayoutParams skipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
            skipParams.topMargin = DensityUtil.dp(getContext(), 16);
            skipParams.rightMargin = DensityUtil.dp(getContext(), 16);
            addView(skip, skipParams);
            skipView = skip;
        }
        // Skipping dismisses at once and stops the countdown.
        skipView.setOnClickListener(v -> dismiss());

        listener.onAdShow();
        // 11: show event, reported once the view is laid out
        post(() -> EventReporter.getInstance().track(adEntity, TrackerInfo.IMP, getWidth(), getHeight()));
        secondsLeft = SHOW_SECONDS;
        // Run directly rather than posted, so the first count shows at once.
        tick.run();
    }

    /**
     * Ends the splash once.
     */
    public void dismiss() {
        // Removes the callbacks on every call, repeat calls included; only the first reaches the
        // listener.
        removeCallbacks(tick);
        if (!dismissed) {
            dismissed = true;
            listener.onAdDismiss();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown without reporting a dismissal; a view detached mid-count tells the
        // listener nothing unless skip was pressed.
        removeCallbacks(tick);
    }
}
