/*
 * Builds the banner's three children in start: the image at the dp size, the logo at bottom-end
 * and the close control at top-end, which FrameLayout draws over the image in the order added. A
 * tap on the image reports the click, tells the listener and opens the ad's target; a tap on close
 * only tells the listener. start reads adEntity, listener, width and height directly, so all of
 * them must be set before it runs.
 */
package ad.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
 * A house banner: the ad's image at the banner's size, the logo and a close control. It reports
 * its show, a click (and opens the ad's target) and its close.
 */
public class BannerView extends FrameLayout {
    public AdDetail adEntity;
    public AdAdapter.BannerCallback listener;
    public float width;
    /**
     * Both are in dp and converted to pixels by DensityUtil.dp in start; they stay 0 unless
     * setSize is called first.
     */
    public float height;

    public BannerView(Activity activity) {
        super(activity);
    }

    public void setAdEntity(AdDetail adEntity) {
        this.adEntity = adEntity;
    }

    public void setBannerAdListener(AdAdapter.BannerCallback listener) {
        this.listener = listener;
    }

    /**
     * The banner's size in dp.
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void start() {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(image, new LayoutParams(DensityUtil.dp(getContext(), width), DensityUtil.dp(getContext(), height)));
        ImageLoader.getInstance().displayImage(adEntity.getImgUrl(), image);
        // One ClickParams object is passed to both the tracker and openAdTarget.
        image.setOnClickListener(v -> {
            ClickParams clickParams = new ClickParams();
            // 12: click event
            EventReporter.getInstance().track(adEntity, TrackerInfo.CLICK, clickParams);
            listener.onAdClick();
            AdClickHandler.openAdTarget(getContext(), adEntity, clickParams);
        });

        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.mipmap.d2_ic_logo);
        addView(logo, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        ImageView close = new ImageView(getContext());
        close.setImageResource(R.mipmap.d2_ic_native_close);
        addView(close, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        close.setOnClickListener(v -> listener.onAdClose());

        // The listener hears of the show at once, while the tracked impression is posted so
        // getWidth and getHeight read the laid-out size rather than 0.
        listener.onAdShow();
        // 11: show event, reported once the view is laid out
        post(() -> EventReporter.getInstance().track(adEntity, TrackerInfo.IMP, getWidth(), getHeight()));
    }
}
