/*
 * Category entry that keeps a caller's list of ImageStickerItem and parcels it after
 * AbstractIdItem's fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * Sticker category: an entry of the category list that holds its stickers. The list given is kept, not
 * copied.
 */
public class StickerCategoryItem extends AbstractIdItem {

    private final List<ImageStickerItem> stickerList;

    public StickerCategoryItem(String id, int nameRes, ImageSource thumbnail, List<ImageStickerItem> stickerList) {
        super(id, nameRes, thumbnail);
        this.stickerList = stickerList;
    }

    public List<ImageStickerItem> getStickerList() {
        return stickerList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each sticker together with its class name, so the reader needs a loader
        // that can see ImageStickerItem.
        dest.writeList(stickerList);
    }

    protected StickerCategoryItem(Parcel in) {
        super(in);
        // After a round trip the list is a new DataSourceIdItemList, whatever List type was passed
        // in, and it no longer shares identity with the caller's list.
        stickerList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, ImageStickerItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<StickerCategoryItem> CREATOR = new Parcelable.Creator<StickerCategoryItem>() {
        @Override
        public StickerCategoryItem createFromParcel(Parcel source) {
            return new StickerCategoryItem(source);
        }

        @Override
        public StickerCategoryItem[] newArray(int size) {
            return new StickerCategoryItem[size];
        }
    };
}
