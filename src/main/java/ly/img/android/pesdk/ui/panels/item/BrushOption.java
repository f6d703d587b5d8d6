/*
 * Option item that adds no state to OptionItem and is the parent of BrushColorOption. Its CREATOR
 * makes readParcelable rebuild a BrushOption, while BrushColorOption's own CREATOR and
 * writeToParcel add the color.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Brush tool option, such as size or hardness.
 */
public class BrushOption extends OptionItem {

    public BrushOption(int id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    protected BrushOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BrushOption> CREATOR = new Parcelable.Creator<BrushOption>() {
        @Override
        public BrushOption createFromParcel(Parcel source) {
            return new BrushOption(source);
        }

        @Override
        public BrushOption[] newArray(int size) {
            return new BrushOption[size];
        }
    };
}
