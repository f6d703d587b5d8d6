/*
 * Sticker option that adds a color int, written after StickerOption's parcel data and read right
 * after super(in) has consumed that data.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Sticker color option (ids 1 and 2 of StickerOption) with the color it shows.
 */
public class StickerColorOption extends StickerOption {

    /**
     * Package-private with no getter, so only code in this package can read it.
     */
    final int color;

    public StickerColorOption(int id, int color) {
        // Only the id is passed to StickerOption; the color stays in this subclass.
        super(id);
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
    }

    protected StickerColorOption(Parcel in) {
        super(in);
        color = in.readInt();
    }

    public static final Parcelable.Creator<StickerColorOption> CREATOR = new Parcelable.Creator<StickerColorOption>() {
        @Override
        public StickerColorOption createFromParcel(Parcel source) {
            return new StickerColorOption(source);
        }

        @Override
        public StickerColorOption[] newArray(int size) {
            return new StickerColorOption[size];
        }
    };
}
