/*
 * Crop entry that wraps two CropAspectItem instances and parcels both after its own CropAspectItem
 * data. It reads them back in the same order with CropAspectItem's class loader.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One crop list entry holding an aspect and its swapped counterpart, such as 16:9 and 9:16. It takes the
 * first aspect's id.
 */
public class ToggleAspectItem extends CropAspectItem {

    final CropAspectItem aspect;
    final CropAspectItem toggledAspect;

    public ToggleAspectItem(CropAspectItem aspect, CropAspectItem toggledAspect) {
        // aspect must not be null, because its id is read for the super call; both aspects are
        // stored as given.
        super(aspect.getId());
        this.aspect = aspect;
        this.toggledAspect = toggledAspect;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // super first writes the outer item's own CropAspectItem data, and then each wrapped
        // aspect is written as a whole parcelable with its class name.
        dest.writeParcelable(aspect, flags);
        dest.writeParcelable(toggledAspect, flags);
    }

    protected ToggleAspectItem(Parcel in) {
        super(in);
        aspect = in.readParcelable(CropAspectItem.class.getClassLoader());
        toggledAspect = in.readParcelable(CropAspectItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<ToggleAspectItem> CREATOR = new Parcelable.Creator<ToggleAspectItem>() {
        @Override
        public ToggleAspectItem createFromParcel(Parcel source) {
            return new ToggleAspectItem(source);
        }

        @Override
        public ToggleAspectItem[] newArray(int size) {
            return new ToggleAspectItem[size];
        }
    };
}
