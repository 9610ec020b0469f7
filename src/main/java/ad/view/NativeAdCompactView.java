/*
 * Renders a native feed ad without a description: a row with the title and a close icon, then an
 * image box with a logo in its corner. The box is sized from the configured width and image ratio.
 * All setters must run before render, which clears any previous children, rebuilds both sections,
 * attaches click and touch handlers and reports the show. Touches on the view report a click event
 * and open the ad target. The close icon detaches the view through destroy and notifies the
 * listener with the unit id.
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

public class NativeAdCompactView extends LinearLayout implements AdView {

    public AdDetail adEntity;
    public AdAdapter.FeedAdLoadListener listener;
    public String unitId;
    /**
     * Width divided by height of the image. addImageSection divides by it, so 0 makes the quotient
     * infinite and the int cast turns it into Integer.MAX_VALUE.
     */
    public double imageRatio;
    /**
     * Passed to DensityUtil.dp in addImageSection, and the horizontal padding is subtracted from
     * the result.
     */
    public float width;

    public NativeAdCompactView(@NonNull Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The same padding on every side; addImageSection subtracts the left and right parts when
        // sizing the image.
        int padding = DensityUtil.dp(getContext(), 17);
        setPadding(padding, padding, padding, padding);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    public void destroy() {
        // Only detaches the view. With no ViewGroup parent nothing happens, and adEntity and the
        // listener stay set.
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            parent.removeView(this);
        }
    }

    @Override
    public void render() {
        // Clearing first lets render be called again without stacking a second title row and
        // image.
        removeAllViews();
        addTitleRow();
        addImageSection();
        // Taps on the close icon never reach this listener, because the icon is clickable and
        // consumes them.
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
                        // A true result from isFastClick skips tracking and opening the target,
                        // yet the false return still lets the click listener send onAdClick.
                        if (DensityUtil.isFastClick()) return false;
                        ClickParams clickParams = new ClickParams(downX, downRawX, downY, downRawY, motionEvent.getX(), motionEvent.getRawX(), motionEvent.getY(), motionEvent.getRawY(), view.getWidth(), view.getHeight());
                        // 12: click event
                        EventReporter.getInstance().track(adEntity, TrackerInfo.CLICK, clickParams);
                        AdClickHandler.openAdTarget(getContext(), adEntity, clickParams);
                        break;
                    }
                }
                // Returning false keeps the view's own touch handling, which is what delivers the
                // click listener above.
                return false;
            }
        });
        // onAdShow fires at once, while the impression report below waits until layout has given
        // the view a size.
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
     * The image height keeps the configured ratio over the padded content width. If DensityUtil.dp
     * gives 720 and each side's padding is 34, a ratio of 2.0 yields (720 − 68) / 2.0 = 326. The
     * 11 dp margins separate the box from the title row.
     */
    public final void addImageSection() {
        FrameLayout imageContainer = new FrameLayout(getContext());
        int imageHeight = (int) ((DensityUtil.dp(getContext(), width) - getPaddingLeft() - getPaddingRight()) / imageRatio);
        LayoutParams imageConParams = new LayoutParams(LayoutParams.MATCH_PARENT, imageHeight);
        imageConParams.topMargin = DensityUtil.dp(getContext(), 11);
        imageConParams.bottomMargin = DensityUtil.dp(getContext(), 11);
        addView(imageContainer, imageConParams);

        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageContainer.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Loads asynchronously with no listener, so a failed load leaves the box empty and reports
        // nothing.
        ImageLoader.getInstance().displayImage(adEntity.getImgUrl(), imageView);

        ImageView logoView = new ImageView(getContext());
        logoView.setImageResource(R.mipmap.d2_ic_logo);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        logoParams.rightMargin = DensityUtil.dp(getContext(), 4);
        logoParams.bottomMargin = DensityUtil.dp(getContext(), 4);
        logoParams.gravity = Gravity.BOTTOM | Gravity.END;
        // Added after the image, so the logo draws over the image's bottom-right corner.
        imageContainer.addView(logoView, logoParams);
    }

    public final void addTitleRow() {
        LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView titleText = new TextView(getContext());
        titleText.setText(adEntity.getTitle());
        titleText.setTextColor(0xff333333);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setMaxLines(1);
        titleText.setTextSize(15);
        titleText.setLineSpacing(DensityUtil.dp(getContext(), 3), 1);

        // Zero width with weight 1 gives the title all the space the close icon leaves. Long
        // titles are then cut with an ellipsis instead of pushing the icon off the row.
        LayoutParams titleTextParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        titleTextParams.weight = 1;
        titleTextParams.rightMargin = DensityUtil.dp(getContext(), 15);
        titleLayout.addView(titleText, titleTextParams);

        ImageView closeImg = new ImageView(getContext());
        closeImg.setImageResource(R.mipmap.d2_ic_native_close);
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Detaches first, then tells the listener which unit was closed.
                destroy();
                listener.onAdClose(unitId);
            }
        });
        titleLayout.addView(closeImg);
        // With no params given, the vertical LinearLayout gives the row match-parent width and
        // wrap-content height.
        addView(titleLayout);

    }
}
