/*
 * Option item whose thumbnail ImageSource.create builds from a drawable resource. It adds no
 * fields, so its parcel is exactly OptionItem's. It declares its own CREATOR because Parcel
 * rebuilds an object through the CREATOR field of the concrete class that was written.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Option that can be activated, with its icon given as a drawable resource.
 */
public class ActivatableOption extends OptionItem {

    public ActivatableOption(int id, int nameRes, int drawableRes) {
        super(id, nameRes, ImageSource.create(drawableRes));
    }

    protected ActivatableOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ActivatableOption> CREATOR = new Parcelable.Creator<ActivatableOption>() {
        @Override
        public ActivatableOption createFromParcel(Parcel source) {
            return new ActivatableOption(source);
        }

        @Override
        public ActivatableOption[] newArray(int size) {
            return new ActivatableOption[size];
        }
    };
}
