/*
 * String-id entry keyed by a BlendMode constant's name. The enum value itself is not stored, only
 * that name as the id, so parceling carries just AbstractIdItem's fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.constant.BlendMode;

/**
 * Blend mode entry; the blend mode's name is its id.
 */
public class BlendModeItem extends AbstractIdItem {

    public BlendModeItem(int nameRes, BlendMode blendMode) {
        // blendMode must not be null, because name() is called on it to build the argument for the
        // super call.
        super(blendMode.name(), nameRes);
    }

    protected BlendModeItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<BlendModeItem> CREATOR = new Parcelable.Creator<BlendModeItem>() {
        @Override
        public BlendModeItem createFromParcel(Parcel source) {
            return new BlendModeItem(source);
        }

        @Override
        public BlendModeItem[] newArray(int size) {
            return new BlendModeItem[size];
        }
    };
}
