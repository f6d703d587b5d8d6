/*
 * Toolbar option for the text sticker tool, keyed by an integer index from 0 to 13. The
 * constructor resolves a label through getNameRes, which throws outside that range, and an icon id
 * through getThumbnailResId, which returns 0 for any index it does not list. None of these options
 * is selectable. getThumbnailBitmap ignores its index argument and returns the single stored
 * thumbnail.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.text.R;

public class TextStickerOption extends OptionItem {

    public TextStickerOption(int optionIndex) {
        super(optionIndex, getNameRes(optionIndex), ImageSource.create(getThumbnailResId(optionIndex)));
    }

    /**
     * Every index from 0 to 13 maps to a label. Undo and redo come from the shared ui module and
     * the rest from the text module. Anything else throws a RuntimeException with no message.
     */
    public static int getNameRes(int optionIndex) {
        switch (optionIndex) {
            case 0:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_add;
            case 1:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_edit;
            case 11:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_undo;
            case 12:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_redo;
            case 8:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_bringToFront;
            case 7:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_flipV;
            case 6:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_flipH;
            case 9:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_delete;
            case 5:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_alignment;
            case 3:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_color;
            case 4:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_backgroundColor;
            case 2:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_font;
            case 10:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_straighten;
            case 13:
                return ly.img.android.pesdk.ui.text.R.string.pesdk_text_button_duration;
            default:
                throw new RuntimeException();
        }
    }

    @Override
    public Bitmap getThumbnailBitmap(int operationIndex) {
        return getThumbnailBitmap();
    }

    /**
     * Private icon table covering only 2, 6, 7, 8, 9 and 13. For any other index, such as 3 for
     * color, it returns 0, and the constructor passes that 0 on to ImageSource.create.
     */
    private static int getThumbnailResId(int optionIndex) {
        switch (optionIndex) {
            case 6:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_horizontal;
            case 7:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_flip_vertical;
            case 8:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_bring_to_front;
            case 9:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_delete;
            case 13:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_sprite_duration;
            case 2:
                return R.drawable.imgly_icon_font;
        }
        return 0;
    }

    @Override
    public boolean hasStaticThumbnail() {
        return true;
    }

    @Override
    public int getLayout() {
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Restores state through OptionItem without consulting either lookup table.
     */
    protected TextStickerOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TextStickerOption> CREATOR = new Parcelable.Creator<TextStickerOption>() {
        @Override
        public TextStickerOption createFromParcel(Parcel source) {
            return new TextStickerOption(source);
        }

        @Override
        public TextStickerOption[] newArray(int size) {
            return new TextStickerOption[size];
        }
    };
}
