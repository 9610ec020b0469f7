/*
 * Renders a native feed ad that has a description: a one-line title, an image box with a logo, and
 * a row with the description and a close icon. The image box is sized from the configured width
 * and ratio. All setters must run before render, which clears earlier children, rebuilds the three
 * sections in order, attaches click and touch handlers and reports the show. Touches anywhere
 * except the close icon report a click event and open the ad target. The close icon detaches the
 * view and notifies the listener with the unit id.
 */
package ad.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.mob.adsdk.R;
import com.mob.adsdk.adapter.AdAdapter;

import ad.info.AdDetail;
import com.nostra13.universalimageloader.core.ImageLoader;
import ad.tracking.ClickParams;
import ad.tracking.TrackerInfo;
import app.ads.AdClickHandler;
import report.EventReporter;
import util.DensityUtil;

public class NativeAdView extends LinearLayout implements AdView {

    public AdDetail adEntity;
    public AdAdapter.FeedAdLoadListener listener;
    public String unitId;
    /**
     * Width over height of the image. It is used as a divisor, so 0 makes the height cast yield
     * Integer.MAX_VALUE.
     */
    public double imageRatio;
    public float width;

    public NativeAdView(@NonNull Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The left and right parts of this padding are subtracted from the width in
        // addImageSection.
        int padding = DensityUtil.dp(getContext(), 17);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void destroy() {
        // Does nothing when the parent is not a ViewGroup; only detaches, and leaves the fields
        // set.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
    }

    @Override
    public void render() {
        // Clearing first keeps repeated render calls from stacking duplicate sections.
        removeAllViews();
        // Children stack vertically in call order: title, then image, then the description row
        // with the close icon at the bottom.
        addTitleText();
        addImageSection();
        addTitleRow();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onAdClick(unitId);
            }
        });
        setOnTouchListener(new View.OnTouchListener() {
            private float downX = 0, downRawX = 0, downY = 0, downRawY = 0;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = motionEvent.getX();
                        downRawX = motionEvent.getRawX();
                        downY = motionEvent.getY();
                        downRawY = motionEvent.getRawY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // If isFastClick returns true, tracking and opening are skipped, but the
                        // false return still lets the click listener send onAdClick.
                        if (DensityUtil.isFastClick()) return false;
                        ClickParams clickParams = new ClickParams(downX, downRawX, downY, downRawY, motionEvent.getX(), motionEvent.getRawX(), motionEvent.getY(), motionEvent.getRawY(), view.getWidth(), view.getHeight());
                        // 12: click event
                        EventReporter.getInstance().track(adEntity, TrackerInfo.CLICK, clickParams);
                        AdClickHandler.openAdTarget(getContext(), adEntity, clickParams);
                        break;
                    }
                }
                // Returning false on every action leaves the view's own touch handling in place,
                // which turns the up event into the click above.
                return false;
            }
        });
        // Sent at once, while the impression report is posted so that it reads the laid-out size
        // instead of 0.
        listener.onAdShow(unitId);
        post(new Runnable() {
            @Override
            public void run() {
                // 11: show event, reported once the view is laid out
                EventReporter.getInstance().track(adEntity, TrackerInfo.IMP, getWidth(), getHeight());
            }
        });
    }

    public void setAdEntity(AdDetail adEntity) {
        this.adEntity = adEntity;
    }

    public void setImageRatio(double imageRatio) {
        this.imageRatio = imageRatio;
    }

    public void setNativeExpressAdListener(AdAdapter.FeedAdLoadListener listener) {
        this.listener = listener;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Builds the bottom row from the description text and the close icon.
     */
    public final void addTitleRow() {
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView contentText = new TextView(getContext());
        contentText.setText(adEntity.getDesc());
        contentText.setTextColor(0xff666666);
        contentText.setEllipsize(TextUtils.TruncateAt.END);
        // The description may take two lines before the ellipsis, unlike the one-line title.
        contentText.setMaxLines(2);
        contentText.setTextSize(12);

        // Zero width with weight 1 lets the description fill whatever the close icon leaves, so
        // the icon stays visible at its own size.
        LayoutParams titleTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleTextParams.weight = 1;
        titleTextParams.rightMargin = DensityUtil.dp(getContext(), 15);
        titleTextParams.bottomMargin = DensityUtil.dp(getContext(), 2);
        titleLayout.addView(contentText, titleTextParams);

        ImageView closeImg = new ImageView(getContext());
        closeImg.setImageResource(R.mipmap.d2_ic_native_close);
        titleLayout.addView(closeImg);
        // The icon is clickable, so its taps are consumed here and never reach the root's touch
        // and click handlers.
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaches first, then tells the listener which unit was closed.
                destroy();
                listener.onAdClose(unitId);
            }
        });
    }

    public final void addImageSection() {
        FrameLayout imageContainer = new FrameLayout(getContext());
        // Height follows the ratio over the padded width. If DensityUtil.dp gives 1080 and each
        // padding side is 51, a ratio of 1.5 gives (1080 − 102) / 1.5 = 652.
        int imageHeight = (int) ((DensityUtil.dp(getContext(), width) - getPaddingLeft() - getPaddingRight()) / imageRatio);
        LayoutParams imageConParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        imageConParams.topMargin = DensityUtil.dp(getContext(), 11);
        imageConParams.bottomMargin = DensityUtil.dp(getContext(), 11);
        addView(imageContainer, imageConParams);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageContainer.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Asynchronous load with no listener, so a failure leaves the box empty and nothing is
        // reported.
        ImageLoader.getInstance().displayImage(adEntity.getImgUrl(), imageView);

        ImageView logoView = new ImageView(getContext());
        logoView.setImageResource(R.mipmap.d2_ic_logo);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.rightMargin = DensityUtil.dp(getContext(), 4);
        logoParams.bottomMargin = DensityUtil.dp(getContext(), 4);
        logoParams.gravity = Gravity.BOTTOM | Gravity.END;
        // Added after the image, so the logo draws on top in the bottom-right corner.
        imageContainer.addView(logoView, logoParams);
    }

    public final void addTitleText() {
        TextView titleText = new TextView(getContext());
        titleText.setText(adEntity.getTitle());
        titleText.setTextColor(0xff333333);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxLines(1);
        titleText.setTextSize(15);
        titleText.setLineSpacing(DensityUtil.dp(getContext(), 3), 1);
        // With no params given, the vertical LinearLayout uses match-parent width and wrap-content
        // height for the title.
        addView(titleText);
    }
}
