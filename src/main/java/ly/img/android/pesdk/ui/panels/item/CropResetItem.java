/*
 * Crop list entry that is not selectable and acts as a reset action, with a fixed id, the reset
 * label and the reset icon. Everything else, including parceling, comes from CropAspectItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.transform.R;

public class CropResetItem extends CropAspectItem {

    public CropResetItem() {
        // The icon comes from the shared ui module's drawables, while the label comes from the
        // transform module's strings.
        super("imgly_crop_reset", R.string.pesdk_transform_button_resetCrop, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_reset));
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CropResetItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CropResetItem> CREATOR = new Parcelable.Creator<CropResetItem>() {
        @Override
        public CropResetItem createFromParcel(Parcel source) {
            return new CropResetItem(source);
        }

        @Override
        public CropResetItem[] newArray(int size) {
            return new CropResetItem[size];
        }
    };
}
