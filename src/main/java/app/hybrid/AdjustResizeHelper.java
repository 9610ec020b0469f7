/*
 * Keeps the activity's first content child sized to the visible window area while the window is
 * full screen. The constructor adds a global-layout listener to that child, and every layout pass
 * runs adjustLayout. adjustLayout measures the visible display frame, compares it with the last
 * heights it handled, then rewrites the child's layout-params height and requests a new layout.
 */
package app.hybrid;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class AdjustResizeHelper {
	public View contentView;
	public int usableHeightPrevious;
	public FrameLayout.LayoutParams contentParams;
	public int usableHeightCurrent ;
	public boolean initial = true;
	public int keyboardOffset = 0;

	public AdjustResizeHelper(Activity activity) {
		// If the content root is not a FrameLayout or has no child, no listener is added and the
		// helper does nothing.
		View c = activity.findViewById(android.R.id.content);
		if (!(c instanceof FrameLayout))
			return;
		FrameLayout content = (FrameLayout) c;
		contentView = content.getChildAt(0);
		if (contentView == null)
			return;
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						if (initial) {
							usableHeightCurrent = contentView.getHeight();
							initial = false;
						}
						adjustLayout();
					}
				});
		contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
	}

	/**
	 * The new instance is not stored; the layout listener it registers keeps it alive.
	 */
	public static void attach(final Activity activity) {
		new AdjustResizeHelper(activity);
	}

	public final int getUsableHeight() {
		Rect r = new Rect();
		contentView.getWindowVisibleDisplayFrame(r);
		return (r.bottom - r.top);
	}

	/**
	 * 深入原理<p>
	 * 1、addOnGlobalLayoutListener：监听是否有布局变化事件<p>
	 * 2、usableHeightPrevious：上一次处理时的可用高度<p>
	 * 3、usableHeightCurrent：当前可用高度（初始为内容视图高度）<p>
	 * 4、仅在全屏时处理：如果根视图高度与可用高度之差超过根视图高度的四分之一，则说明输入法弹出，则修改layoutView高度<p>
	 */
	public final void adjustLayout() {
		// The view's context must be an Activity, or this cast throws.
		Activity activity = (Activity) this.contentView.getContext();
		boolean fullScreen = (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
		if (!fullScreen)
			return;
		int h = getUsableHeight();
		// After a pass both fields equal h, so later passes with an unchanged height skip the
		// update.
		if (h != usableHeightPrevious || h != usableHeightCurrent) {
			if (h != usableHeightCurrent)
				usableHeightCurrent = h;
			int heightDifference = contentView.getRootView().getHeight() - h;
			// Example: root 2000 and visible 1200 give a difference of 800, above 500, so the
			// height becomes 1200 plus keyboardOffset; visible 1900 gives 100, so the height falls
			// back to 1900.
			if (heightDifference > contentView.getRootView().getHeight() / 4) {
				contentParams.height = contentView.getRootView().getHeight()
						- heightDifference+keyboardOffset;
			} else {
				contentParams.height = usableHeightCurrent;
			}
			contentView.requestLayout();
			usableHeightPrevious = h;
		}
	}
}
