/*
 * Carries one filter attribute's values and their count, read from the JSON keys "total" and
 * "data", and moves between Android components as a Parcelable that writes and reads its two
 * fields in the same order.
 */
package ecom.balancika.com.ecommerce.screen.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptionAttr implements Parcelable{

    @SerializedName("total")
    @Expose
    private int total;

    @SerializedName("data")
    @Expose
    private List<String> data;

    /**
     * Reads must match writeToParcel exactly: the int first, then the string list. Swapping either
     * side misaligns the data. A list written as null comes back as null.
     */
    protected OptionAttr(Parcel in) {
        total = in.readInt();
        data = in.createStringArrayList();
    }

    /**
     * The platform uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<OptionAttr> CREATOR = new Creator<OptionAttr>() {
        @Override
        public OptionAttr createFromParcel(Parcel in) {
            return new OptionAttr(in);
        }

        @Override
        public OptionAttr[] newArray(int size) {
            return new OptionAttr[size];
        }
    };

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeStringList(data);
    }
}
