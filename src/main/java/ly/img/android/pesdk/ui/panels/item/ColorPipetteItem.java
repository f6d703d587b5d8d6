/*
 * Color entry with a null ColorAsset, which ColorItem writes as null and reads back as null. This
 * class's CREATOR makes the parcel yield a ColorPipetteItem rather than a plain ColorItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Color entry that picks its color from the image, so it has no fixed color.
 */
public class ColorPipetteItem extends ColorItem {

    public ColorPipetteItem(int nameRes) {
        super(nameRes, null);
    }

    protected ColorPipetteItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ColorPipetteItem> CREATOR = new Parcelable.Creator<ColorPipetteItem>() {
        @Override
        public ColorPipetteItem createFromParcel(Parcel source) {
            return new ColorPipetteItem(source);
        }

        @Override
        public ColorPipetteItem[] newArray(int size) {
            return new ColorPipetteItem[size];
        }
    };
}
