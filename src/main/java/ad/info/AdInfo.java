/*
 * Holds the creative, media, link and app-store fields of one ad as plain public fields with
 * getters and setters, and moves them across process boundaries as a Parcelable. writeToParcel and
 * the Parcel constructor define a fixed sequence of 28 values, 20 strings and 8 ints, that must
 * match exactly. AdDetail extends it, reads this block through super(in) and then continues with
 * its own fields, so any change to the order or count here shifts every subclass read. A new
 * instance starts with every string null and every int 0.
 */
package ad.info;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfo implements Parcelable{
        /**
         * Fields are public, so code in other classes, such as AdDetail.mergeFrom, reads and
         * writes them directly without going through the setters.
         */
        public  String title;
        public String desc;
        public String iconUrl;
        public String imgUrl;
        /**
         * Dimensions default to 0, which AdDetail.mergeFrom and AdDetail.getAspectRatio treat as
         * unknown.
         */
        public int imgWidth;
        public int imgHeight;
        public String splashUrl;
        public int splashWidth;
        public int splashHeight;
        public String videoUrl;

        public int videoWidth;
        public int videoHeight;
        public int rewardWait;//激励广告等待时长
        public int skipWait;//激励广告跳过时长
        public String deepLinkUrl;
        public String marketUrl;
        public String downloadUrl;
        public String landingPageUrl;
        public String wxMiniProgramId;
        public String wxMiniProgramPath;
        public String packageName;
        public String appInfoUrl;
        public String appName;
        public String appVersion;
        /**
         * AdDetail.mergeFrom fills this from desc when desc is missing.
         */
        public String appDesc;
        public String appDeveloper;
        public String appPermission;
        public String appPrivacy;

    public AdInfo() {
    }

    public String getWxMiniProgramId() {
        return wxMiniProgramId;
    }

    public String getWxMiniProgramPath() {
        return wxMiniProgramPath;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setRewardWait(int rewardWait) {
        this.rewardWait = rewardWait;
    }
    public void setSkipWait(int skipWait) {
        this.skipWait = skipWait;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getAppVersion() {
            return appVersion;
        }

        public String getDeepLinkUrl() {
            return deepLinkUrl;
        }

        public String getDesc() {
            return desc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setSplashUrl(String splashUrl) {
        this.splashUrl = splashUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setWxMiniProgramId(String wxMiniProgramId) {
        this.wxMiniProgramId = wxMiniProgramId;
    }
    public int getSplashHeight() {
        return splashHeight;
    }

    public String getSplashUrl() {
        return splashUrl;
    }

    public int getSplashWidth() {
        return splashWidth;
    }

    public String getTitle() {
        return title;
    }

    @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString accepts null and readString returns null for it, so unset strings
            // survive the round trip.
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.iconUrl);
            dest.writeString(this.imgUrl);
            // Ints are interleaved with strings; reading one as the other would misalign all later
            // values.
            dest.writeInt(this.imgWidth);
            dest.writeInt(this.imgHeight);
            dest.writeString(this.splashUrl);
            dest.writeInt(this.splashWidth);
            dest.writeInt(this.splashHeight);
            dest.writeString(this.videoUrl);
            dest.writeInt(this.videoWidth);
            dest.writeInt(this.videoHeight);
            dest.writeInt(this.rewardWait);
            dest.writeInt(this.skipWait);
            dest.writeString(this.deepLinkUrl);
            dest.writeString(this.marketUrl);
            dest.writeString(this.downloadUrl);
            dest.writeString(this.landingPageUrl);
            dest.writeString(this.wxMiniProgramId);
            dest.writeString(this.wxMiniProgramPath);
            dest.writeString(this.packageName);
            dest.writeString(this.appInfoUrl);
            dest.writeString(this.appName);
            dest.writeString(this.appVersion);
            dest.writeString(this.appDesc);
            dest.writeString(this.appDeveloper);
            dest.writeString(this.appPermission);
            dest.writeString(this.appPrivacy);
        }

    public int getVideoHeight() {
            return videoHeight;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        /**
         * AdDetail(Parcel) calls this through super(in) and then reads its own fields from the
         * position this constructor leaves. A read order that differs from writeToParcel shifts
         * every later value, so a string could land in the wrong field or an int could be read
         * where a string was written.
         */
        public AdInfo(Parcel in) {
            this.title = in.readString();
            this.desc = in.readString();
            this.iconUrl = in.readString();
            this.imgUrl = in.readString();
            this.imgWidth = in.readInt();
            this.imgHeight = in.readInt();
            this.splashUrl = in.readString();
            this.splashWidth = in.readInt();
            this.splashHeight = in.readInt();
            this.videoUrl = in.readString();
            this.videoWidth = in.readInt();
            this.videoHeight = in.readInt();
            this.rewardWait = in.readInt();
            this.skipWait = in.readInt();
            this.deepLinkUrl = in.readString();
            this.marketUrl = in.readString();
            this.downloadUrl = in.readString();
            this.landingPageUrl = in.readString();
            this.wxMiniProgramId = in.readString();
            this.wxMiniProgramPath = in.readString();
            this.packageName = in.readString();
            this.appInfoUrl = in.readString();
            this.appName = in.readString();
            this.appVersion = in.readString();
            this.appDesc = in.readString();
            this.appDeveloper = in.readString();
            this.appPermission = in.readString();
            this.appPrivacy = in.readString();
        }

        /**
         * Rebuilds only the base type. AdDetail declares its own CREATOR, so a parcel written from
         * an AdDetail is restored with its extra fields.
         */
        public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
            @Override
            public AdInfo createFromParcel(Parcel source) {
                return new AdInfo(source);
            }

            @Override
            public AdInfo[] newArray(int size) {
                return new AdInfo[size];
            }
        };

        public String getAppDesc() {
            return appDesc;
        }

        public String getAppDeveloper() {
            return appDeveloper;
        }

        public String getAppInfoUrl() {
            return appInfoUrl;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPermission() {
            return appPermission;
        }

        public String getAppPrivacy() {
            return appPrivacy;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

    public void setDeepLinkUrl(String deepLinkUrl) {
        this.deepLinkUrl = deepLinkUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
    public int getImgHeight() {
        return imgHeight;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getMarketUrl() {
        return marketUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getRewardWait() {
        return rewardWait;
    }
    public int getSkipWait() {
        return skipWait;
    }

    public void setWxMiniProgramPath(String wxMiniProgramPath) {
        this.wxMiniProgramPath = wxMiniProgramPath;
    }

    public void setAppDesc(String appDesc) {
        this.appDesc = appDesc;
    }

    public void setAppDeveloper(String appDeveloper) {
        this.appDeveloper = appDeveloper;
    }

    public void setAppInfoUrl(String appInfoUrl) {
        this.appInfoUrl = appInfoUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppPermission(String appPermission) {
        this.appPermission = appPermission;
    }

    public void setAppPrivacy(String appPrivacy) {
        this.appPrivacy = appPrivacy;
    }
}
