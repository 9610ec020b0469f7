/*
 * Shows an ad image in a non-cancelable dialog with a close target, a logo and tap tracking.
 * Callers set width, height, the ad entity and the callback through the chained setters before the
 * dialog is first shown, because onCreate reads all four. onCreate builds the root container and
 * hands off to setupContent, which adds the image and then calls addCloseViews and addLogo. Taps
 * on the container report a click event and open the ad target. Taps on the small close target
 * dismiss the dialog and notify the callback.
 */
package ad.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.mob.adsdk.R;
import com.mob.adsdk.adapter.AdAdapter;

import com.nostra13.universalimageloader.core.assist.FailReason;
import ad.info.AdDetail;
import com.nostra13.universalimageloader.core.ImageLoader;
import ad.tracking.ClickParams;
import ad.tracking.TrackerInfo;
import app.ads.AdClickHandler;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import report.EventReporter;
import util.DensityUtil;

public class FullScreenAdDialog extends Dialog {

    /**
     * Root view created in onCreate; every other view in the dialog is added to it, so it is null
     * until the dialog has been created.
     */
    public FrameLayout container;
    public AdDetail adEntity;
    public AdAdapter.InterstitialCallback adListener;
    /**
     * Size of the content view, passed straight into ViewGroup.LayoutParams, so the MATCH_PARENT
     * or WRAP_CONTENT constants work too; if no setter runs, both stay 0 and the layout request is
     * zero-size.
     */
    public int width;
    public int height;

    public FullScreenAdDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither a touch outside nor the back key closes the dialog, so only the close target or
        // an image load failure calls dismiss here.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        container = new FrameLayout(getContext());
        setContentView(container, new ViewGroup.LayoutParams(width, height));
        // Runs after container is created, since setupContent adds every child to it and posts to
        // it.
        setupContent();
    }

    /**
     * Places the logo in the bottom-right corner with a 5 dp margin; it is added after the content
     * image, so it draws on top of it.
     */
    public final void addLogo() {
        Context context = getContext();
        ImageView logoImg = new ImageView(context);
        logoImg.setImageResource(R.mipmap.d2_ic_logo);
        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        logoParams.rightMargin = DensityUtil.dp(context, 5);
        logoParams.bottomMargin = DensityUtil.dp(context, 5);
        logoParams.gravity = Gravity.BOTTOM | Gravity.END;
        container.addView(logoImg, logoParams);
    }

    /**
     * Adds the visible close icon, a clickable tap target over it, and the click and touch
     * handlers on the root container.
     */
    public final void addCloseViews() {
        ImageView closeImg = new ImageView(getContext());
        closeImg.setImageResource(R.mipmap.d2_ic_video_close);
        int iconSize = DensityUtil.dp(getContext(), 20);
        FrameLayout.LayoutParams imageParam = new FrameLayout.LayoutParams(iconSize, iconSize);
        imageParam.topMargin = DensityUtil.dp(getContext(), 6);
        imageParam.rightMargin = DensityUtil.dp(getContext(), 6);
        imageParam.gravity = Gravity.END | Gravity.TOP;
        container.addView(closeImg, imageParam);

        // Invisible tap target placed over the close icon
        View closeView = new View(getContext());
        // The 14 dp target at a 9 dp margin shares the icon's centre, 6 + 20/2 = 16 and 9 + 14/2 =
        // 16 dp from the top and right edges. Because this view is clickable, it consumes taps
        // inside it, so those taps never reach the container handlers.
        int closeClickSize = DensityUtil.dp(getContext(), 14);
        FrameLayout.LayoutParams closeViewParams = new FrameLayout.LayoutParams(closeClickSize, closeClickSize);
        closeViewParams.topMargin = DensityUtil.dp(getContext(), 9);
        closeViewParams.rightMargin = DensityUtil.dp(getContext(), 9);
        closeViewParams.gravity = Gravity.END | Gravity.TOP;
        container.addView(closeView, closeViewParams);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // adListener is dereferenced without a check here and in the other handlers, so
                // setAdListener must have run before the dialog is shown.
                adListener.onAdClose();
            }
        });

        //点击区域
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs after the touch listener below has returned false for the same gesture, so
                // one tap both sends tracking there and reaches onAdClick here.
                adListener.onAdClick();
            }
        });
        container.setOnTouchListener(new View.OnTouchListener() {
            // Down coordinates are kept across events so that the up event can send both ends of
            // the gesture in ClickParams.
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
                        // When isFastClick returns true, tracking and opening the target are
                        // skipped, but returning false still lets the click listener call
                        // onAdClick.
                        if (DensityUtil.isFastClick()) return false;
                        ClickParams clickParams = new ClickParams(downX, downRawX, downY, downRawY, motionEvent.getX(), motionEvent.getRawX(), motionEvent.getY(), motionEvent.getRawY(), view.getWidth(), view.getHeight());
                        // 12: click event
                        EventReporter.getInstance().track(adEntity, TrackerInfo.CLICK, clickParams);
                        AdClickHandler.openAdTarget(getContext(), adEntity, clickParams);
                        break;
                    }
                }
                // Returning false for every action lets the container's own touch handling run,
                // and that handling is what turns the up event into a click.
                return false;
            }
        });
    }

    /**
     * Builds content in z-order: the full-size image first, then the close views and the logo on
     * top. It then notifies the callback and schedules the impression report.
     */
    public final void setupContent() {
        ImageView contentImg = new ImageView(getContext());
        contentImg.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        container.addView(contentImg, params);

        // The image loads asynchronously, and only failure is handled: the error code and message
        // go to the callback, and then the dialog is dismissed.
        ImageLoader.getInstance().displayImage(adEntity.getImgUrl(), contentImg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                adListener.onError(-80002, " 素材下载错误 ");
                dismiss();
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        addCloseViews();
        addLogo();
        // Called as soon as loading starts, before the image result is known, so onAdShow can come
        // before an onError from the failure handler.
        adListener.onAdShow();
        // The report runs in a posted task because getWidth and getHeight return 0 until the first
        // layout pass.
        container.post(new Runnable() {
            @Override
            public void run() {
                // 11: show event, reported once the container is laid out
                EventReporter.getInstance().track(adEntity, TrackerInfo.IMP, container.getWidth(), container.getHeight());
            }
        });
    }

    /**
     * Each setter only stores its value and returns this for chaining; onCreate reads the values
     * later.
     */
    public FullScreenAdDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public FullScreenAdDialog setAdEntity(AdDetail adEntity) {
        this.adEntity = adEntity;
        return this;
    }

    public FullScreenAdDialog setAdListener(AdAdapter.InterstitialCallback adListener) {
        this.adListener = adListener;
        return this;
    }

    public FullScreenAdDialog setWidth(int width) {
        this.width = width;
        return this;
    }
}
