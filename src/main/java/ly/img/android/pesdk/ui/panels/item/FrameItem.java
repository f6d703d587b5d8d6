/*
 * String-id entry that passes id, label resource and thumbnail to AbstractIdItem and adds no
 * state, so its parcel is AbstractIdItem's. Its own CREATOR is what lets readParcelable return a
 * FrameItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Frame entry with its id, label resource and thumbnail.
 */
public class FrameItem extends AbstractIdItem {

    public FrameItem(String id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    protected FrameItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FrameItem> CREATOR = new Parcelable.Creator<FrameItem>() {
        @Override
        public FrameItem createFromParcel(Parcel source) {
            return new FrameItem(source);
        }

        @Override
        public FrameItem[] newArray(int size) {
            return new FrameItem[size];
        }
    };
}
