/*
 * Toolbar option for the sticker editor, keyed by an integer index from 0 to 16. The constructor
 * resolves a label through getNameRes and an icon through getThumbnailResId, and construction
 * throws unless both switches cover the index. The two tables cover different sets, so several
 * indexes have a label but no icon. Only indexes 10 to 13 (contrast, saturation, brightness and
 * opacity) report as selectable.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.sticker.R;

public class StickerOption extends OptionItem {

    /**
     * Indexes 0, 8 and 9 have labels but no icons, and 15 has neither. So new StickerOption(8)
     * throws from getThumbnailResId, while index 16 resolves in both tables.
     */
    public StickerOption(int optionIndex) {
        super(optionIndex, getNameRes(optionIndex), ImageSource.create(getThumbnailResId(optionIndex)));
    }

    /**
     * Indexes 1 and 2 share the color label. The default branch puts the index that was passed
     * into the exception message.
     */
    public static int getNameRes(int optionIndex) {
        switch (optionIndex) {
            case 0:
                return R.string.pesdk_sticker_button_add;
            case 9:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_undo;
            case 8:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_redo;
            case 3:
                return R.string.pesdk_sticker_button_flipH;
            case 4:
                return R.string.pesdk_sticker_button_flipV;
            case 7:
                return R.string.pesdk_sticker_button_delete;
            case 6:
                return R.string.pesdk_sticker_button_bringToFront;
            case 1:
            case 2:
                return R.string.pesdk_sticker_button_color;
            case 5:
                return R.string.pesdk_sticker_button_straighten;
            case 10:
                return R.string.pesdk_sticker_button_contrast;
            case 12:
                return R.string.pesdk_sticker_button_brightness;
            case 11:
                return R.string.pesdk_sticker_button_saturation;
            case 13:
                return R.string.pesdk_sticker_button_opacity;
            case 14:
                return R.string.pesdk_sticker_button_replace;
            case 16:
                return R.string.pesdk_sticker_button_duration;
            default:
                throw new RuntimeException("Option not supported id:" + optionIndex);
        }
    }

    /**
     * Indexes 1 and 2 share the default color background icon. The other icons come from either
     * the sticker module or the shared ui module. An index not listed falls out of the switch to
     * the exception.
     */
    public static int getThumbnailResId(int optionIndex) {
        switch (optionIndex) {
            case 3:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_horizontal;
            case 4:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_vertical;
            case 16:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_sprite_duration;
            case 10:
                return R.drawable.imgly_icon_option_sticker_contrast;
            case 12:
                return R.drawable.imgly_icon_option_sticker_brightness;
            case 11:
                return R.drawable.imgly_icon_option_sticker_saturation;
            case 13:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_opacity;
            case 1:
            case 2:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_default_color_bg;
            case 5:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_straighten;
            case 14:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_replace;
            case 6:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_to_front;
            case 7:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_delete;
        }
        throw new RuntimeException("Option not supported");
    }


    @Override
    public boolean hasStaticThumbnail() {
        // Icons are fixed drawables chosen by index in the constructor.
        return true;
    }

    @Override
    public int getLayout() {
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        // For example, index 11 returns true, while 14 and 16 return false even though they have
        // both labels and icons.
        switch (getId()) {
            case 10:
            case 11:
            case 12:
            case 13:
                return true;
            default:
                return false;
        }
    }
    // -- Parcelable --------------------------------------------------------------------------------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Restores state through OptionItem. Neither lookup table is consulted on this path.
     */
    protected StickerOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<StickerOption> CREATOR = new Parcelable.Creator<StickerOption>() {
        @Override
        public StickerOption createFromParcel(Parcel source) {
            return new StickerOption(source);
        }

        @Override
        public StickerOption[] newArray(int size) {
            return new StickerOption[size];
        }
    };
}
