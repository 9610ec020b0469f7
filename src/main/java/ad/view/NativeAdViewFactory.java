/*
 * Picks and configures one of two native ad layouts for an ad entity; the view it returns is not
 * yet rendered, so the caller must call render.
 */
package ad.view;

import android.content.Context;
import android.text.TextUtils;

import com.mob.adsdk.adapter.AdAdapter;

import ad.info.AdDetail;

public class NativeAdViewFactory {

    /**
     * A null or empty description selects NativeAdCompactView, otherwise NativeAdView; imgRatio
     * widens from float to double when stored.
     */
    public static AdView createAdView(Context context, AdDetail adEntity, String unitId, float imgRatio, float width, AdAdapter.FeedAdLoadListener listener) {
        // Without a description the compact layout is used
        if (TextUtils.isEmpty(adEntity.getDesc())) {
            NativeAdCompactView adCompactView = new NativeAdCompactView(context);
            adCompactView.setAdEntity(adEntity);
            adCompactView.setNativeExpressAdListener(listener);
            adCompactView.setUnitId(unitId);
            adCompactView.setImageRatio(imgRatio);
            adCompactView.setWidth(width);
            return adCompactView;
        } else {
            NativeAdView adView = new NativeAdView(context);
            adView.setAdEntity(adEntity);
            adView.setNativeExpressAdListener(listener);
            adView.setUnitId(unitId);
            adView.setImageRatio(imgRatio);
            adView.setWidth(width);
            return adView;
        }
    }
}
