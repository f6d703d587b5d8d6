/*
 * Option item that forwards id, label resource and thumbnail to OptionItem and adds no state, so
 * its parcel matches OptionItem's. Its CREATOR is needed so that readParcelable can return a
 * QuickOptionItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Action in a tool's header bar, such as delete or add.
 */
public class QuickOptionItem extends OptionItem {

    public QuickOptionItem(int id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    protected QuickOptionItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QuickOptionItem> CREATOR = new Parcelable.Creator<QuickOptionItem>() {
        @Override
        public QuickOptionItem createFromParcel(Parcel source) {
            return new QuickOptionItem(source);
        }

        @Override
        public QuickOptionItem[] newArray(int size) {
            return new QuickOptionItem[size];
        }
    };
}
