/*
 * A min/max pair kept as strings, read from the JSON keys "min" and "max", that can also be
 * written to and rebuilt from an Android Parcel.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaterialCost implements Parcelable{

    @SerializedName("max")
    @Expose
    private String max;
    @SerializedName("min")
    @Expose
    private String min;

    /**
     * Takes min first even though max is declared first; declaration order plays no part in
     * parceling.
     */
    public MaterialCost(String min, String max) {
        this.min = min;
        this.max = max;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes min then max; the Parcel constructor reads in that same order, and changing one
        // without the other swaps the two values.
        dest.writeString(this.min);
        dest.writeString(this.max);
    }

    protected MaterialCost(Parcel in) {
        this.min = in.readString();
        this.max = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances; newArray returns an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<MaterialCost> CREATOR = new Parcelable.Creator<MaterialCost>() {
        @Override
        public MaterialCost createFromParcel(Parcel source) {
            return new MaterialCost(source);
        }

        @Override
        public MaterialCost[] newArray(int size) {
            return new MaterialCost[size];
        }
    };
}
