/*
 * Groups the URL lists for eighteen ad lifecycle events, covering download, install, app open,
 * video playback steps, pause, mute, close, skip and reward. It also defines one int code per
 * event. Instances are built only from a Parcel here, and writeToParcel writes the eighteen lists
 * in the same order the constructor reads them. TrackerInfo nests one of these and restores it by
 * class loader. Getters return the stored list itself. A list written as null comes back null, so
 * callers must handle null as well as empty.
 */
package ad.tracking;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EventTrackers implements Parcelable {
    /**
     * Each list holds the URL strings for one event; null and empty lists are both possible.
     */
    private List<String> startdownload;
    private List<String> completedownload;
    private List<String> startinstall;
    private List<String> completeinstall;
    private List<String> openapp;
    private List<String> startvideo;
    private List<String> completevideo;
    private List<String> pause;
    private List<String> cancelPause;
    private List<String> close;
    private List<String> reward;
    private List<String> mute;
    private List<String> cancelMute;
    private List<String> skip;
    private List<String> full;
    private List<String> firstQuartile;
    private List<String> midPoint;
    private List<String> thirdQuartile;

    /**
     * Codes run from 1400 to 1417, but they do not follow field order: CANCEL_PAUSE is 1410 while
     * cancelPause is declared before close, which is 1408. Any lookup from code to list therefore
     * has to go by name, not by offset.
     */
    public final static int START_DOWNLOAD = 1400,COMPLETE_DOWNLOAD = 1401,START_INSTALL = 1402,COMPLETE_INSTALL = 1403,OPEN_APP = 1404,
            START_VIDEO = 1405,COMPLETE_VIDEO = 1406,PAUSE = 1407,CLOSE = 1408,REWARD = 1409,CANCEL_PAUSE = 1410,MUTE = 1411,
        CANCEL_MUTE = 1412,SKIP = 1413,FULL = 1414,FIRST_QUARTILE = 1415,MID_POINT = 1416,THIRD_QUARTILE = 1417;
    /**
     * Read order must match writeToParcel one for one. createStringArrayList returns null where
     * writeStringList wrote a null list.
     */
    public EventTrackers(Parcel in) {
        this.startdownload = in.createStringArrayList();
        this.completedownload = in.createStringArrayList();
        this.startinstall = in.createStringArrayList();
        this.completeinstall = in.createStringArrayList();
        this.openapp = in.createStringArrayList();
        this.startvideo = in.createStringArrayList();
        this.completevideo = in.createStringArrayList();
        this.pause = in.createStringArrayList();
        this.cancelPause = in.createStringArrayList();
        this.close = in.createStringArrayList();
        this.reward = in.createStringArrayList();
        this.mute = in.createStringArrayList();
        this.cancelMute = in.createStringArrayList();
        this.skip = in.createStringArrayList();
        this.full = in.createStringArrayList();
        this.firstQuartile = in.createStringArrayList();
        this.midPoint = in.createStringArrayList();
        this.thirdQuartile = in.createStringArrayList();
    }

    public List<String> getCancelMute() {
        return cancelMute;
    }

    public List<String> getClose() {
        return close;
    }

    public List<String> getCompleteDownload() {
        return completedownload;
    }

    public List<String> getCompleteInstall() {
        return completeinstall;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<String> getCompleteVideo() {
        return completevideo;
    }

    public List<String> getMute() {
        return mute;
    }

    public List<String> getOpenApp() {
        return openapp;
    }

    public List<String> getReward() {
        return reward;
    }

    public List<String> getSkip() {
        return skip;
    }

    public List<String> getStartDownload() {
        return startdownload;
    }

    public List<String> getStartInstall() {
        return startinstall;
    }

    public List<String> getStartVideo() {
        return startvideo;
    }

    /**
     * This order is the wire format shared with the constructor above. A new event list has to be
     * added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.startdownload);
        dest.writeStringList(this.completedownload);
        dest.writeStringList(this.startinstall);
        dest.writeStringList(this.completeinstall);
        dest.writeStringList(this.openapp);
        dest.writeStringList(this.startvideo);
        dest.writeStringList(this.completevideo);
        dest.writeStringList(this.pause);
        dest.writeStringList(this.cancelPause);
        dest.writeStringList(this.close);
        dest.writeStringList(this.reward);
        dest.writeStringList(this.mute);
        dest.writeStringList(this.cancelMute);
        dest.writeStringList(this.skip);
        dest.writeStringList(this.full);
        dest.writeStringList(this.firstQuartile);
        dest.writeStringList(this.midPoint);
        dest.writeStringList(this.thirdQuartile);
    }

    /**
     * Used when TrackerInfo calls readParcelable with this class's loader.
     */
    public static final Parcelable.Creator<EventTrackers> CREATOR = new Parcelable.Creator<EventTrackers>() {
        @Override
        public EventTrackers createFromParcel(Parcel source) {
            return new EventTrackers(source);
        }

        @Override
        public EventTrackers[] newArray(int size) {
            return new EventTrackers[size];
        }
    };
}
