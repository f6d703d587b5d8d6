/*
 * Option item that passes id, label resource and thumbnail straight to OptionItem and adds no
 * state. Its CREATOR exists because readParcelable looks up CREATOR on the class written to the
 * parcel; without it, an AdjustOption could not be read back.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Adjustment tool option; its id names the adjustment.
 */
public class AdjustOption extends OptionItem {

    public AdjustOption(int id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    protected AdjustOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AdjustOption> CREATOR = new Parcelable.Creator<AdjustOption>() {
        @Override
        public AdjustOption createFromParcel(Parcel source) {
            return new AdjustOption(source);
        }

        @Override
        public AdjustOption[] newArray(int size) {
            return new AdjustOption[size];
        }
    };
}
