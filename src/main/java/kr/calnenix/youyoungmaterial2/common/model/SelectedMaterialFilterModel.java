/*
 * Holds chosen material filters as string lists plus two MaterialCost ranges, serialized by Gson
 * under the keys shown and writable to an Android Parcel. The parcel form uses one fixed order
 * (description, category, looking, function, usSqyd, usYd, leadTimeOrder), and the Parcel
 * constructor and the seven-argument constructor follow that same order. A field may be null, and
 * a null comes back as null after the round trip.
 */
package kr.calnenix.youyoungmaterial2.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SelectedMaterialFilterModel implements Parcelable {
    /**
     * Declaration order differs from parcel order and has no effect on it; only the write and read
     * sequences must agree.
     */
    @SerializedName("category")
    @Expose
    private List<String> category;
    @SerializedName("description")
    @Expose
    private List<String> description;
    @SerializedName("function")
    @Expose
    private List<String> function;
    @SerializedName("looking")
    @Expose
    private List<String> looking;
    @SerializedName("lead_time_order")
    @Expose
    private List<String> leadTimeOrder;
    /**
     * These ranges share the "us_sqyd" and "us_yd" keys with MaterialModel's price fields, each
     * holding a min and a max string.
     */
    @SerializedName("us_sqyd")
    @Expose
    private MaterialCost usSqyd;
    @SerializedName("us_yd")
    @Expose
    private MaterialCost usYd;


    /**
     * Leaves every field null, so an empty selection and an unset one look the same.
     */
    public SelectedMaterialFilterModel() {
    }

    public List<String> getCategory() {
        return category;
    }

    public void setCategory(List<String> category) {
        this.category = category;
    }

    public List<String> getDescription() {
        return description;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public List<String> getFunction() {
        return function;
    }

    public void setFunction(List<String> function) {
        this.function = function;
    }

    public List<String> getLooking() {
        return looking;
    }

    public void setLooking(List<String> looking) {
        this.looking = looking;
    }

    public List<String> getLeadTimeOrder() {
        return leadTimeOrder;
    }

    public void setLeadTimeOrder(List<String> leadTimeOrder) {
        this.leadTimeOrder = leadTimeOrder;
    }

    public MaterialCost getUsSqyd() {
        return usSqyd;
    }

    public void setUsSqyd(MaterialCost usSqyd) {
        this.usSqyd = usSqyd;
    }

    public MaterialCost getUsYd() {
        return usYd;
    }

    public void setUsYd(MaterialCost usYd) {
        this.usYd = usYd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which createStringArrayList turns back into
        // null; an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.description);
        dest.writeStringList(this.category);
        dest.writeStringList(this.looking);
        dest.writeStringList(this.function);
        // writeParcelable stores the class name before the data, or a null marker for a null
        // range; MaterialCost.writeToParcel supplies the two strings.
        dest.writeParcelable(this.usSqyd, flags);
        dest.writeParcelable(this.usYd, flags);
        dest.writeStringList(this.leadTimeOrder);
    }

    public SelectedMaterialFilterModel(List<String> description, List<String> category, List<String> looking, List<String> function, MaterialCost usSqyd, MaterialCost usYd, List<String> leadTimeOrder) {
        this.description = description;
        this.category = category;
        this.looking = looking;
        this.function = function;
        this.usSqyd = usSqyd;
        this.usYd = usYd;
        this.leadTimeOrder = leadTimeOrder;
    }

    protected SelectedMaterialFilterModel(Parcel in) {
        // Reads in write order; adding or reordering a write without matching it here shifts every
        // later read onto the wrong field.
        this.description = in.createStringArrayList();
        this.category = in.createStringArrayList();
        this.looking = in.createStringArrayList();
        this.function = in.createStringArrayList();
        // The MaterialCost class loader lets readParcelable resolve MaterialCost.CREATOR from the
        // stored class name.
        this.usSqyd = in.readParcelable(MaterialCost.class.getClassLoader());
        this.usYd = in.readParcelable(MaterialCost.class.getClassLoader());
        this.leadTimeOrder = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SelectedMaterialFilterModel> CREATOR = new Parcelable.Creator<SelectedMaterialFilterModel>() {
        @Override
        public SelectedMaterialFilterModel createFromParcel(Parcel source) {
            return new SelectedMaterialFilterModel(source);
        }

        @Override
        public SelectedMaterialFilterModel[] newArray(int size) {
            return new SelectedMaterialFilterModel[size];
        }
    };
}
