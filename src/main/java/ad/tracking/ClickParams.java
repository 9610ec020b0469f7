/*
 * Records one touch as down and up positions, each in two coordinate forms, plus a width and a
 * height, and parcels them as eight floats followed by two ints. All values are set only through
 * the constructors; the class exposes getters and no setters, so an instance does not change after
 * it is built. toString prints every field for logging.
 */
package ad.tracking;

import android.os.Parcel;
import android.os.Parcelable;

public class ClickParams implements Parcelable {
    /**
     * -999 marks a value that was not recorded. The no-arg constructor keeps all ten fields at
     * this value and parceling preserves it, so 0 stays a real coordinate distinct from unset.
     */
    private float downX = -999,downRawX= -999,downY= -999,downRawY= -999 ,upX
            = -999,upRawX= -999,upY= -999,upRawY= -999;
    private int width= -999,height= -999;

    public float getDownRawX() {
        return downRawX;
    }

    public float getDownRawY() {
        return downRawY;
    }

    public float getDownX() {
        return downX;
    }

    public float getDownY() {
        return downY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public float getUpRawX() {
        return upRawX;
    }

    public float getUpRawY() {
        return upRawY;
    }

    public float getUpX() {
        return upX;
    }

    public float getUpY() {
        return upY;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Prints fields in declaration order, which differs from neither constructor nor parcel, so it
     * can be compared with them directly.
     */
    @Override
    public String toString() {
        return "ClickParams{" +
                "downX=" + downX +
                ", downRawX=" + downRawX +
                ", downY=" + downY +
                ", downRawY=" + downRawY +
                ", upX=" + upX +
                ", upRawX=" + upRawX +
                ", upY=" + upY +
                ", upRawY=" + upRawY +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten values in this fixed order, and ClickParams(Parcel) reads them back in the same
        // sequence.
        dest.writeFloat(this.downX);
        dest.writeFloat(this.downRawX);
        dest.writeFloat(this.downY);
        dest.writeFloat(this.downRawY);
        dest.writeFloat(this.upX);
        dest.writeFloat(this.upRawX);
        dest.writeFloat(this.upY);
        dest.writeFloat(this.upRawY);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    /**
     * Parameters alternate each X with its raw X and then each Y with its raw Y, down before up,
     * followed by width and height. Eight of them are floats, so swapped arguments still compile.
     */
    public ClickParams(float downX, float downRawX, float downY, float downRawY, float upX, float upRawX, float upY, float upRawY, int width, int height) {
        this.downX = downX;
        this.downRawX = downRawX;
        this.downY = downY;
        this.downRawY = downRawY;
        this.upX = upX;
        this.upRawX = upRawX;
        this.upY = upY;
        this.upRawY = upRawY;
        this.width = width;
        this.height = height;
    }

    public ClickParams() {

    }

    public ClickParams(Parcel in) {
        this.downX = in.readFloat();
        this.downRawX = in.readFloat();
        this.downY = in.readFloat();
        this.downRawY = in.readFloat();
        this.upX = in.readFloat();
        this.upRawX = in.readFloat();
        this.upY = in.readFloat();
        this.upRawY = in.readFloat();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Parcelable.Creator<ClickParams> CREATOR = new Parcelable.Creator<ClickParams>() {
        @Override
        public ClickParams createFromParcel(Parcel source) {
            return new ClickParams(source);
        }

        @Override
        public ClickParams[] newArray(int size) {
            return new ClickParams[size];
        }
    };
}
