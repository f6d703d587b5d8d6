/*
 * String-id sticker entry that adds no state to AbstractIdItem. StickerCategoryItem holds lists of
 * these and reads them back with this class's loader, and the CREATOR lets readParcelable return
 * an ImageStickerItem.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Sticker entry with its id, label resource and image.
 */
public class ImageStickerItem extends AbstractIdItem {

    public ImageStickerItem(String id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    protected ImageStickerItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<ImageStickerItem> CREATOR = new Parcelable.Creator<ImageStickerItem>() {
        @Override
        public ImageStickerItem createFromParcel(Parcel source) {
            return new ImageStickerItem(source);
        }

        @Override
        public ImageStickerItem[] newArray(int size) {
            return new ImageStickerItem[size];
        }
    };
}
