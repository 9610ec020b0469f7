/*
 * Builds and sends ad requests, then turns the server response into an AdDetail. initialize must
 * run first: it sets the request URL and fills the app and device info that requestAds reads
 * (requestAds throws a NullPointerException if deviceInfo was never set). Each request rebuilds
 * the network info, serializes the slot, app, device, network and optional location to JSON
 * parameters, and posts them. The response is routed by the requested ad type to one of five
 * builders. Each builder reads the first item for the slot, then applies copyCommonFields,
 * fillAdFields, its own fields and fillTrackingInfo.
 */
package app.ads;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;

import ad.device.DeviceMark;
import ad.info.AdDetail;
import ad.net.RequestParams;
import ad.tracking.TrackerInfo;

import config.DomainSwitcher;

import http.HttpCall;
import http.HttpCallback;
import http.HttpClient;
import http.HttpResponse;

import json.JsonSerializer;

import logging.AdLogger;

import phone.PhoneInfo;

import device.request.AdResponse;
import device.request.AdSlotConfig;
import device.request.AppInfo;
import device.request.DeviceInfo;
import device.request.LocationInfo;
import device.request.NetworkInfo;
import device.request.NetworkUtils;

import util.DeviceUtils;
import util.HttpClients;
import util.LocationUtils;
import util.DensityUtil;
import util.WxUtils;

import java.util.List;

public class AdRequestManager {
    /**
     * These four fields are the shared state of the single instance; the first three are sent with
     * every request.
     */
    public AppInfo mediaInfo;
    public DeviceInfo deviceInfo;
    public NetworkInfo networkInfo;

    public String requestUrl;

    public AdRequestManager() {
    }

    /**
     * The holder class creates the single shared instance when it is first used.
     */
    public static class AdRequestHolder {
        public final static AdRequestManager INSTANCE = new AdRequestManager();

        public static AdRequestManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdRequestManager getInstance() {
        return AdRequestHolder.getInstance();
    }

    /**
     * The URL must be built before any request is posted, and fillClientInfo must run before
     * requestAds reads deviceInfo.
     */
    public void initialize(Context context, String wxAppId, String appId, String oaid) {
        buildRequestUrl(wxAppId);
        fillClientInfo(context, appId, oaid);
    }


    /**
     * 构造请求广告的URL，微信AppId有效时附加support_wx参数
     *
     * @param wxAppId 微信AppId
     * @return 构造好的URL
     */
    public final String buildRequestUrl(String wxAppId) {
        // Each call replaces requestUrl, so whatever base URL DomainSwitcher returns at this
        // moment is fixed until the next call.
        requestUrl = DomainSwitcher.getInstance().getBaseUrl() + "/api/v2?api_version=2.0";
        // For example, a valid app id gives the base URL followed by
        // /api/v2?api_version=2.0&support_wx=1.
        if (WxUtils.isValidAppId(wxAppId)) {
            requestUrl += "&support_wx=1";
        }
        return requestUrl;
    }

    /**
     * 封装App和设备信息
     *
     * @param context 上下文对象
     * @param appId   调用方的AppId
     * @param oaid    设备OAID
     */
    public final void fillClientInfo(Context context, String appId, String oaid) {
        mediaInfo = new AppInfo();
        mediaInfo.setAppId(appId);
        mediaInfo.setAppBundleId(context.getPackageName());

        deviceInfo = new DeviceInfo();
        deviceInfo.setOs("android");
        deviceInfo.setOsVersion(Build.VERSION.RELEASE);
        deviceInfo.setModel(TextUtils.isEmpty(Build.MODEL) ? "unknown" : Build.MODEL);
        deviceInfo.setManufacturer(TextUtils.isEmpty(Build.MANUFACTURER) ? "unknown" : Build.MANUFACTURER);

        // The phone check is made first, so a device that passes both checks is sent as type 1;
        // one that passes neither is sent as 0.
        if (DeviceUtils.isPhone(context)) {
            deviceInfo.setDeviceType(1);
        } else if (DeviceUtils.isTablet()) {
            deviceInfo.setDeviceType(2);
        } else {
            deviceInfo.setDeviceType(0);
        }

        deviceInfo.setScreenWidth(DensityUtil.getScreenWidth(context));
        deviceInfo.setScreenHeight(DensityUtil.getScreenHeight(context));
        // Portrait is sent as 0 and any other orientation as 90.
        deviceInfo.setOrientation(DensityUtil.isPortrait(context) ? 0 : 90);

        // IMEI and OAID are set only when non-empty, so an empty value leaves the field unset in
        // the request.
        if (!TextUtils.isEmpty(DeviceUtils.getImei(context))) {
            deviceInfo.setImei(DeviceUtils.getImei(context));
        }
        if (!TextUtils.isEmpty(oaid)) {
            deviceInfo.setOaid(oaid);
        }

        deviceInfo.setAndroidId(DeviceUtils.getAndroidId(context));
        // Each mark is read in its own try, so a failure is only logged and the rest of the device
        // info is still used.
        try {
            deviceInfo.setUpdateMark(DeviceMark.getUpdate());
        } catch (Throwable e) {
            AdLogger.error("adsdk", "setUpdate_mark error " + e.getMessage());
        }

        try {
            deviceInfo.setBootMark(DeviceMark.getBoot());
        } catch (Throwable e) {
            AdLogger.error("adsdk", "setBoot_mark error " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 填充SIM卡运营商、网络运营商与网络类型信息
     */
    public final void fillNetworkInfo(Context context) {
        // A fresh object is made on every request, so the network info reflects the state at
        // request time.
        networkInfo = new NetworkInfo();

        networkInfo.setCarrier(NetworkUtils.getCarrierType(PhoneInfo.getSimOperator(context)));
        networkInfo.setCarrier(NetworkUtils.getCarrierType(PhoneInfo.getNetworkOperator(context)));
        networkInfo.setConnectType(DeviceUtils.getNetworkType(context));
        networkInfo.setSdkVersion(PhoneInfo.getSdkVersion());
    }

    /**
     * 请求广告的方法
     *
     * @param context    上下文
     * @param adSlotId   广告的ID
     * @param adType     请求广告的类型
     * @param adWidth    宽度
     * @param adHeight   高度
     * @param count      数量
     * @param callback 广告回调
     */
    public void requestAds(final Context context,
                           final String adSlotId,
                           final int adType,
                           final int adWidth,
                           final int adHeight,
                           final int count,
                           final AdLoadCallback callback) {

        // At least one of OAID, IMEI or Android id must be present; otherwise the request is
        // refused with code 99996 before any network call.
        if (TextUtils.isEmpty(deviceInfo.getOaid())
            && TextUtils.isEmpty(deviceInfo.getImei())
            && TextUtils.isEmpty(deviceInfo.getAndroidId())) {
            callback.onError(99996, "无法获取设备id");
            return;
        }
        final HttpClient client = HttpClients.getDefault();
        RequestParams params = new RequestParams();

        // 请求广告的配置
        AdSlotConfig adSlotConfig = new AdSlotConfig();
        try {
            // The slot id must be a decimal long: "1001" is accepted, while "abc" or "" ends with
            // code 99997 and no request.
            adSlotConfig.setId(Long.parseLong(adSlotId));
        } catch (NumberFormatException e) {
            callback.onError(99997, "传递的参数异常");
            return;
        }
        adSlotConfig.setWidth(adWidth);
        adSlotConfig.setHeight(adHeight);
        adSlotConfig.setAdCount(count);

        // Network info is refreshed here, before serialization, so the value sent matches this
        // request.
        fillNetworkInfo(context);

        // 将广告配置信息放到请求的参数中
        params.put("pos", new JsonSerializer().toJson(adSlotConfig));
        params.put("media", new JsonSerializer().toJson(mediaInfo));
        params.put("device", new JsonSerializer().toJson(deviceInfo));
        params.put("network", new JsonSerializer().toJson(networkInfo));
        Location location = LocationUtils.getLocation(context);
        if (location != null) {
            LocationInfo locationInfo = new LocationInfo();
            // Coordinates are scaled by one million and truncated to int: a latitude of 31.2345678
            // becomes 31234567. The geo parameter is added only when a location is available.
            locationInfo.setLat((int) (location.getLatitude() * 1e6));
            locationInfo.setLng((int) (location.getLongitude() * 1e6));
            locationInfo.setLocationAccuracy(location.getAccuracy());
            params.put("geo", new JsonSerializer().toJson(locationInfo));
        }

        // 发送接口请求，请求广告参数
        client.post(requestUrl, params, new HttpCallback<AdResponse>() {
            // Each outcome produces exactly one callback: a missing body or non-zero ret gives an
            // error, ret 0 gives onLoaded, an exception while building gives 99995, an
            // unsuccessful response gives 99998, and a transport failure gives 99999.
            @Override
            public void onResponse(HttpCall call, HttpResponse<AdResponse> response) {
                // 请求成功
                if (response.isSuccessful()) {
                    try {
                        AdResponse adResponse = response.body();
                        // A successful response with no body is reported with code 99996, the same
                        // code as a missing device id.
                        if (adResponse == null) {
                            callback.onError(99996, response.message());
                            return;
                        } else if (adResponse.getRet() == 0) {
                            // This placeholder is what onLoaded receives when the ad type matches
                            // none of the cases.
                            AdDetail adDetail = new AdDetail();
                            // 根据请求的广告类型，使用对应buildXxxxAd方法构建出参
                            switch (adType) {
                                // Ad types map to builders as follows: 202 to the simple builder,
                                // 207 to the detailed one, 201 to the smart one, 205 to the media
                                // one and 203 to the action one.
                                case 202:
                                    adDetail = dispatchSimple(AdRequestManager.this, adResponse, adSlotId);
                                    break;
                                case 207:
                                    adDetail = dispatchDetailed(AdRequestManager.this, adResponse, adSlotId);
                                    break;
                                case 201:
                                    adDetail = dispatchSmart(AdRequestManager.this, adResponse, adSlotId);
                                    break;
                                case 205:
                                    adDetail = dispatchMedia(AdRequestManager.this, adResponse, adSlotId);
                                    break;
                                case 203:
                                    adDetail = dispatchAction(AdRequestManager.this, adResponse, adSlotId);
                                    break;
                                default:
                            }

                            // 返回数据给用户
                            callback.onLoaded(adDetail);
                        } else {
                            callback.onError(adResponse.getRet(), adResponse.getMsg());
                        }
                    } catch (Throwable throwable) {
                        // Builders read the slot's group and first item without checks, so a
                        // missing slot or an empty list throws and is reported here as 99995 with
                        // the exception message.
                        throwable.printStackTrace();
                        callback.onError(99995, throwable.getMessage());
                    }
                } else {
                    callback.onError(99998, response.message());
                }
            }

            @Override
            public void onFailure(HttpCall call, Throwable throwable) {
                callback.onError(99999, "网络请求异常");

            }
        });
    }

    /**
     * Each dispatch method is a static pass-through to the matching instance builder on the given
     * manager.
     */
    public static AdDetail dispatchSimple(AdRequestManager manager, AdResponse response, String adSlotId) {
        return manager.buildSimpleAd(response, adSlotId);
    }

    public static AdDetail dispatchDetailed(AdRequestManager manager, AdResponse response, String adSlotId) {
        return manager.buildDetailedAd(response, adSlotId);
    }

    public static AdDetail dispatchSmart(AdRequestManager manager, AdResponse response, String adSlotId) {
        return manager.buildSmartAd(response, adSlotId);
    }

    public static AdDetail dispatchMedia(AdRequestManager manager, AdResponse response, String adSlotId) {
        return manager.buildMediaAd(response, adSlotId);
    }

    public static AdDetail dispatchAction(AdRequestManager manager, AdResponse response, String adSlotId) {
        return manager.buildActionAd(response, adSlotId);
    }

    /**
     * 构建只带主图地址的广告对象
     */
    public final AdDetail buildSimpleAd(AdResponse response, String adSlotId) {
        AdDetail adDetail = new AdDetail();

        // Only the first item in the slot's list is used; any others are ignored.
        AdResponse.AdGroup adGroup = response.getData().get(adSlotId);
        List<AdResponse.AdGroup.AdItem> adItems = adGroup.getList();
        AdResponse.AdGroup.AdItem adItem = adItems.get(0);

        // Common fields are copied first, then fillAdFields overwrites the creative type and may
        // add the package name, description and links.
        copyCommonFields(adDetail, adItem);
        fillAdFields(adDetail, adItem);

        adDetail.setSplashUrl(adItem.getImgUrl());
        fillTrackingInfo(adItem, adDetail);
        return adDetail;
    }

    public final void copyCommonFields(AdDetail d, AdResponse.AdGroup.AdItem i) {
        d.setCrtType(i.getCrtType());
        d.setInteractType(i.getInteractType());
        d.setInteractType(i.getInteractType());
        d.setMarketUrl(i.getMarketUrl());
        d.setDownloadUrl(i.getPackageUrl());
        d.setLandingPageUrl(i.getLandingPageUrl());
        d.setWxMiniProgramId(i.getWxId());
        d.setWxMiniProgramPath(i.getWxPath());
    }

    /**
     * 按素材类型填充图片、图标或视频字段
     */
    public final AdDetail buildDetailedAd(AdResponse response, String adSlotId) {
        AdDetail adDetail = new AdDetail();

        AdResponse.AdGroup adGroup = response.getData().get(adSlotId);
        List<AdResponse.AdGroup.AdItem> adItems = adGroup.getList();
        AdResponse.AdGroup.AdItem adItem = adItems.get(0);

        copyCommonFields(adDetail, adItem);
        fillAdFields(adDetail, adItem);

        // Creative types 7 and 24 add no media fields; 11 adds an image, icon and app info; 20
        // adds only a video; any other type adds an image and app info.
        switch (adItem.getCrtType()) {
            case 7:
            case 24:
                break;
            case 11:
                adDetail.setImgUrl(adItem.getImgUrl());
                adDetail.setIconUrl(adItem.getImg2Url());
                adDetail.setAppDesc(adItem.getAppDesc());
                adDetail.setAppDeveloper(adItem.getAdvertiserName());
                break;
            case 20:
                adDetail.setVideoUrl(adItem.getVideoUrl());
                break;
            // Setting the app description again here replaces the value fillAdFields chose,
            // including its fallback to the item's description.
            default:
                adDetail.setImgUrl(adItem.getImgUrl());
                adDetail.setAppDesc(adItem.getAppDesc());
                adDetail.setAppDeveloper(adItem.getAdvertiserName());
                break;
        }

        // 标题和描述
        adDetail.setTitle(adItem.getTitle());
        adDetail.setDesc(adItem.getDescription());

        fillTrackingInfo(adItem, adDetail);
        return adDetail;
    }

    /**
     * 有图标时只填图标，否则以主图作图标并补充应用信息
     *
     * @param adSlotId 插槽Id
     */
    public final AdDetail buildSmartAd(AdResponse response, String adSlotId) {
        AdDetail adDetail = new AdDetail();

        AdResponse.AdGroup adGroup = response.getData().get(adSlotId);
        List<AdResponse.AdGroup.AdItem> adItems = adGroup.getList();
        AdResponse.AdGroup.AdItem adItem = adItems.get(0);
        copyCommonFields(adDetail, adItem);
        fillAdFields(adDetail, adItem);
        // Types 7 and 24 get no icon; for every other type the icon comes from the second image
        // URL, or from the main image when the second one is empty.
        switch (adItem.getCrtType()) {
            case 7:
            case 24:
                break;
            default:
                // App description and developer are set again only in the fallback branch; when
                // the second image exists they keep the values from fillAdFields.
                if (!TextUtils.isEmpty(adItem.getImg2Url())) {
                    adDetail.setIconUrl(adItem.getImg2Url());
                } else {
                    // 无图标时使用主图作为图标
                    adDetail.setIconUrl(adItem.getImgUrl());
                    adDetail.setAppDesc(adItem.getAppDesc());
                    adDetail.setAppDeveloper(adItem.getAdvertiserName());
                }
                break;
        }

        adDetail.setTitle(adItem.getTitle());
        adDetail.setDesc(adItem.getDescription());
        fillTrackingInfo(adItem, adDetail);
        return adDetail;
    }

    /**
     * 构建带视频及奖励、跳过等待时间（秒）的广告对象
     */
    public final AdDetail buildMediaAd(AdResponse response, String adSlotId) {
        AdDetail adDetail = new AdDetail();

        AdResponse.AdGroup adGroup = response.getData().get(adSlotId);
        List<AdResponse.AdGroup.AdItem> adItems = adGroup.getList();
        AdResponse.AdGroup.AdItem adItem = adItems.get(0);

        copyCommonFields(adDetail, adItem);
        fillAdFields(adDetail, adItem);
        adDetail.setVideoUrl(adItem.getVideoUrl());
        adDetail.setVideoHeight(adItem.getVideoHeight());
        adDetail.setVideoWidth(adItem.getVideoWidth());
        adDetail.setTitle(adItem.getTitle());
        adDetail.setDesc(adItem.getDescription());
        adDetail.setImgUrl(adItem.getImgUrl());
        adDetail.setIconUrl(adItem.getImg2Url());
        // Integer division truncates: a minimum time of 15500 becomes 15 and 999 becomes 0.
        adDetail.setRewardWait(adItem.getRewardMinTime() / 1000);
        adDetail.setSkipWait(adItem.getSkipMinTime() / 1000);
        fillTrackingInfo(adItem, adDetail);

        return adDetail;
    }

  /**
   * 构建带图标与主图的广告对象
   */
  public final AdDetail buildActionAd(AdResponse response, String adSlotId) {
    AdDetail adDetail = new AdDetail();

    AdResponse.AdGroup adGroup = response.getData().get(adSlotId);
    List<AdResponse.AdGroup.AdItem> adItems = adGroup.getList();
    AdResponse.AdGroup.AdItem adItem = adItems.get(0);

    copyCommonFields(adDetail, adItem);
    fillAdFields(adDetail, adItem);

    // Icon, image and app info are set without checks, so empty values from the item are copied as
    // they are.
    adDetail.setIconUrl(adItem.getImg2Url());
    adDetail.setImgUrl(adItem.getImgUrl());
    adDetail.setAppDesc(adItem.getAppDesc());
    adDetail.setAppDeveloper(adItem.getAdvertiserName());
    adDetail.setTitle(adItem.getTitle());
    adDetail.setDesc(adItem.getDescription());
    fillTrackingInfo(adItem, adDetail);

    return adDetail;
  }

    /**
     * 填充App信息、素材类型、描述、权限与隐私信息
     */
    public final void fillAdFields(AdDetail d, AdResponse.AdGroup.AdItem i) {
        // The package name is written only when non-empty, so an empty one leaves whatever the
        // AdDetail already holds.
        if (!TextUtils.isEmpty(i.getPackageName())) {
            d.setPackageName(i.getPackageName());
        }
        d.setAppInfoUrl(i.getAppInfoUrl());
        d.setAppName(i.getAppName());
        d.setCrtType(i.getCrtType());
        d.setAppDeveloper(i.getAdvertiserName());
        // The app description falls back to the item description: an empty app description with
        // the description "Fast" sets "Fast", and when both are empty nothing is set.
        if (!TextUtils.isEmpty(i.getAppDesc())) {
            d.setAppDesc(i.getAppDesc());
        } else if (!TextUtils.isEmpty(i.getDescription())) {
            d.setAppDesc(i.getDescription());
        }
        d.setAppPermission(i.getAppPermissionUrl());
        d.setAppPrivacy(i.getPrivacyPolicyUrl());
    }

    /**
     * 填充跟踪信息
     */
    public final void fillTrackingInfo(AdResponse.AdGroup.AdItem adItem, AdDetail adDetail) {
        // A new TrackerInfo is built from the item's four link sets and replaces any trackers
        // already on the AdDetail.
        TrackerInfo trackerInfo = new TrackerInfo();
        trackerInfo.setImpTrackers(adItem.getImpressionLink());
        trackerInfo.setClickTrackers(adItem.getClickLink());
        trackerInfo.setPolymericEventTrackers(adItem.getEventLink());
        trackerInfo.setConversionLink(adItem.getConversionLink());
        adDetail.setPolymericTrackers(trackerInfo);
    }
}
