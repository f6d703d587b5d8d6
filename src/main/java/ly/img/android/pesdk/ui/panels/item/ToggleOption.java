/*
 * Option item that forwards id, label resource and thumbnail to OptionItem and adds no state. Any
 * on or off state lives outside this class, and its CREATOR lets readParcelable return a
 * ToggleOption.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Header bar option that is switched on and off, such as bring to front.
 */
public class ToggleOption extends OptionItem {

    public ToggleOption(int id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    protected ToggleOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ToggleOption> CREATOR = new Parcelable.Creator<ToggleOption>() {
        @Override
        public ToggleOption createFromParcel(Parcel source) {
            return new ToggleOption(source);
        }

        @Override
        public ToggleOption[] newArray(int size) {
            return new ToggleOption[size];
        }
    };
}
