/*
 * String-id entry with no public constructor. Instances come from a parcel through CREATOR or from
 * a subclass calling the protected constructor, and it adds nothing to AbstractIdItem's parcel
 * layout.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Overlay entry; overlays come only from a parcel here, the overlay list starts empty.
 */
public class OverlayItem extends AbstractIdItem {

    protected OverlayItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OverlayItem> CREATOR = new Parcelable.Creator<OverlayItem>() {
        @Override
        public OverlayItem createFromParcel(Parcel source) {
            return new OverlayItem(source);
        }

        @Override
        public OverlayItem[] newArray(int size) {
            return new OverlayItem[size];
        }
    };
}
