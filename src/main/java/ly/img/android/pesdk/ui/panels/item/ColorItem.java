/*
 * Color entry with a null String id, a label resource and an optional ColorAsset. Only the color
 * int enters the parcel, and reading builds a new ColorAsset from it.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.config.ColorAsset;

/**
 * Color entry with its label resource and its color; it has no id.
 */
public class ColorItem extends AbstractIdItem {

    private final ColorAsset data;

    public ColorItem(int nameRes, ColorAsset data) {
        // With a null id, DataSourceIdItemList.findById matches this entry only for a null query,
        // because TextUtils.equals counts two nulls as equal.
        super((String) null, nameRes);
        this.data = data;
    }

    /**
     * Null for an entry without a fixed color, such as the pipette.
     */
    public ColorAsset getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue writes null for a missing ColorAsset and a boxed Integer otherwise, so the
        // reading side can tell the two apart.
        dest.writeValue(data == null ? null : data.getColor());
    }

    protected ColorItem(Parcel in) {
        super(in);
        Integer color = (Integer) in.readValue(null);
        data = color == null ? null : new ColorAsset(color);
    }

    public static final Parcelable.Creator<ColorItem> CREATOR = new Parcelable.Creator<ColorItem>() {
        @Override
        public ColorItem createFromParcel(Parcel source) {
            return new ColorItem(source);
        }

        @Override
        public ColorItem[] newArray(int size) {
            return new ColorItem[size];
        }
    };
}
