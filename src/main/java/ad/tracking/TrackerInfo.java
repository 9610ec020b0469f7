/*
 * Bundles the impression, click and conversion URL lists of an ad together with a nested
 * EventTrackers, and parcels them as three string lists followed by the nested parcelable.
 * AdDetail holds one of these, and the read order in TrackerInfo(Parcel) mirrors writeToParcel.
 */
package ad.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrackerInfo implements Parcelable {
    public List<String> impTrackers;
    public List<String> clickTrackers;
    /**
     * Set through setConversionLink; no getter is declared in this class.
     */
    public List<String> conversion_link;

    public EventTrackers polymericEventTrackers;

    /**
     * Two int codes, 11 and 12, outside the 1400 range used by EventTrackers.
     */
    public final static int IMP = 11,CLICK = 12;

    public TrackerInfo() {
    }

    public List<String> getClickTrackers() {
        return clickTrackers;
    }

    public void setConversionLink(List<String> conversion_link) {
        this.conversion_link = conversion_link;
    }

    public List<String> getImpTrackers() {
        return impTrackers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.impTrackers);
        dest.writeStringList(this.clickTrackers);
        dest.writeStringList(this.conversion_link);
        // writeParcelable records the class name and writes null for a missing object, so the
        // constructor needs EventTrackers' class loader to find its CREATOR and gets null back for
        // null.
        dest.writeParcelable(this.polymericEventTrackers, flags);
    }

    public TrackerInfo(Parcel in) {
        this.impTrackers = in.createStringArrayList();
        this.clickTrackers = in.createStringArrayList();
        this.conversion_link = in.createStringArrayList();
        this.polymericEventTrackers = in.readParcelable(EventTrackers.class.getClassLoader());
    }

    public static final Creator<TrackerInfo> CREATOR = new Creator<TrackerInfo>() {
        @Override
        public TrackerInfo createFromParcel(Parcel source) {
            return new TrackerInfo(source);
        }

        @Override
        public TrackerInfo[] newArray(int size) {
            return new TrackerInfo[size];
        }
    };

    public void setClickTrackers(List<String> clickTrackers) {
        this.clickTrackers = clickTrackers;
    }

    public EventTrackers getPolymericEventTrackers() {
        return polymericEventTrackers;
    }

    public void setImpTrackers(List<String> impTrackers) {
        this.impTrackers = impTrackers;
    }

    public void setPolymericEventTrackers(EventTrackers polymericEventTrackers) {
        this.polymericEventTrackers = polymericEventTrackers;
    }
}
