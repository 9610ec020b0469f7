/*
 * Extends the shared ad fields of AdInfo with a tracker bundle, an id string, a weight and two
 * integer type codes, and lets one ad fill its gaps from another. mergeFrom copies a set subset of
 * inherited fields from another AdInfo, and only where this object's value is still null or zero.
 * Parceling appends the five extra fields after the superclass block, so writeToParcel and the
 * Parcel constructor must keep one order. getAspectRatio turns the image size into a
 * width-to-height ratio.
 */
package ad.info;

import android.os.Parcel;

import ad.tracking.TrackerInfo;

public class AdDetail extends AdInfo {
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    private TrackerInfo polymericTrackers;//监测相关
    private String mid;
    private double weight;
    private int interactType;//交互类型
    private int crtType;

    public AdDetail() {
    }

    public TrackerInfo getPolymericTrackers() {
        return polymericTrackers;
    }

    public int getCrtType() {
        return crtType;
    }

    public int getInteractType() {
        return interactType;
    }

    public String getMid() {
        return mid;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * A null other leaves this object unchanged. Strings count as missing when null and ints when
     * 0, so a real width of 0 is treated as unset: with imgWidth 0 and other's 640 the result is
     * 640, while an existing 320 is kept. Fields not named below, such as skipWait, deepLinkUrl or
     * appName, are left as they are.
     */
    public void mergeFrom(AdInfo other) {
        if (other == null) return;
        // 如果当前对象的属性为空，则用 other 中的属性补充（只补充相同的属性）
        if (this.title == null) this.title = other.getTitle();
        // When desc is missing, appDesc is overwritten with other's desc as well, even if appDesc
        // already held a value.
        if (this.desc == null){
            this.desc = other.getDesc();
            this.setAppDesc(other.getDesc());
        }
        if (this.iconUrl == null) this.iconUrl = other.getIconUrl();
        if (this.imgUrl == null) this.imgUrl = other.getImgUrl();
        if (this.imgWidth == 0) this.imgWidth = other.getImgWidth();
        if (this.imgHeight == 0) this.imgHeight = other.getImgHeight();
        if (this.splashUrl == null) this.splashUrl = other.getSplashUrl();
        if (this.splashWidth == 0) this.splashWidth = other.getSplashWidth();
        if (this.splashHeight == 0) this.splashHeight = other.getSplashHeight();
        if (this.videoUrl == null) this.videoUrl = other.getVideoUrl();
        if (this.videoWidth == 0) this.videoWidth = other.getVideoWidth();
        if (this.videoHeight == 0) this.videoHeight = other.getVideoHeight();
        if (this.rewardWait == 0) this.rewardWait = other.getRewardWait();
        if (this.landingPageUrl == null) this.landingPageUrl = other.getLandingPageUrl();
        if (this.downloadUrl == null) this.downloadUrl = other.getDownloadUrl();
        if (this.packageName == null) this.packageName = other.getPackageName();
        if (this.appVersion == null) this.appVersion = other.getAppVersion();
        if (this.appDeveloper == null) this.appDeveloper = other.getAppDeveloper();
        if (this.appPermission == null) this.appPermission = other.getAppPermission();
        if (this.appPrivacy == null) this.appPrivacy = other.getAppPrivacy();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setCrtType(int crtType) {
        this.crtType = crtType;
    }

    public void setInteractType(int interactType) {
        this.interactType = interactType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first, matching the constructor below, which calls super(in) before
        // reading its own five.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.polymericTrackers, flags);
        dest.writeString(this.mid);
        dest.writeDouble(this.weight);
        dest.writeInt(this.interactType);
        dest.writeInt(this.crtType);
    }

    public AdDetail(Parcel in) {
        super(in);
        this.polymericTrackers = in.readParcelable(TrackerInfo.class.getClassLoader());
        this.mid = in.readString();
        this.weight = in.readDouble();
        this.interactType = in.readInt();
        this.crtType = in.readInt();
    }

    public static final Creator<AdDetail> CREATOR = new Creator<AdDetail>() {
        @Override
        public AdDetail createFromParcel(Parcel source) {
            return new AdDetail(source);
        }

        @Override
        public AdDetail[] newArray(int size) {
            return new AdDetail[size];
        }
    };

    public void setPolymericTrackers(TrackerInfo polymericTrackers) {
        this.polymericTrackers = polymericTrackers;
    }

    /**
     * A null ad or any zero dimension gives 1, which also avoids dividing by zero.
     */
    public static float getAspectRatio(AdDetail ad) {

        if(ad == null || ad.getImgHeight() == 0 || ad.getImgWidth() == 0){
            return 1F;
        }
        // The 1F factor forces float division: 1280 by 720 gives about 1.78, not the integer 1.
        return (1F* ad.getImgWidth())/ ad.getImgHeight();
    }
}
