/*
 * Carries a landing-page description, a nav flag, a url, a title and a float interAd, through a
 * Parcel in a fixed order of four values. Instances come either from the empty constructor, with
 * null strings, false and 0, or from a Parcel.
 */
package ad.info;

import android.os.Parcel;
import android.os.Parcelable;

public class AdPageInfo implements Parcelable {
    private boolean nav;
    private String url;
    private String title;
    private float interAd;

    public AdPageInfo() {
    }

    public float getInterAd() {
        return interAd;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isNav() {
        return nav;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // nav is written as a single byte, 1 for true and 0 for false. The constructor reads any
        // nonzero byte as true.
        dest.writeByte(this.nav ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeFloat(this.interAd);
    }


    public AdPageInfo(Parcel in) {
        this.nav = in.readByte() != 0;
        this.url = in.readString();
        this.title = in.readString();
        this.interAd = in.readFloat();
    }

    public static final Creator<AdPageInfo> CREATOR = new Creator<AdPageInfo>() {
        @Override
        public AdPageInfo createFromParcel(Parcel source) {
            return new AdPageInfo(source);
        }

        @Override
        public AdPageInfo[] newArray(int size) {
            return new AdPageInfo[size];
        }
    };
}
