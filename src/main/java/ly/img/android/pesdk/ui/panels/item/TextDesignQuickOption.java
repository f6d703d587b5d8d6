/*
 * Quick-action option for the text design tool, keyed by an integer index from 0 to 5: invert,
 * bring to front, delete, undo, redo and add. The constructor resolves the label first, so an
 * index outside 0 to 5 throws there. The icon lookup never throws and falls back to the to-front
 * icon. It uses the quick-option layout rather than the regular option layout.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.R;

public class TextDesignQuickOption extends OptionItem {
    public TextDesignQuickOption(int optionIndex) {
        super(optionIndex, getNameRes(optionIndex), ImageSource.create(getThumbnailResId(optionIndex)));
    }

    /**
     * Only 0, 2 and 5 have their own icons; every other index, including 1, 3 and 4, gets the
     * to-front icon. Index 0's icon comes from the text design module and the rest from the shared
     * ui module.
     */
    protected static int getThumbnailResId(int option) {
        switch (option) {
            case 0:
                return ly.img.android.pesdk.ui.text_design.R.drawable.imgly_icon_option_text_design_inverted_disabled;
            case 2:
                return R.drawable.imgly_icon_delete;
            case 5:
                return R.drawable.imgly_icon_add;
            default:
                return R.drawable.imgly_icon_to_front;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_quick_option;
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

    protected TextDesignQuickOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<TextDesignQuickOption> CREATOR = new Parcelable.Creator<TextDesignQuickOption>() {
        @Override
        public TextDesignQuickOption createFromParcel(Parcel source) {
            return new TextDesignQuickOption(source);
        }

        @Override
        public TextDesignQuickOption[] newArray(int size) {
            return new TextDesignQuickOption[size];
        }
    };

    /**
     * Package-private label lookup. Undo and redo labels come from the shared ui module and the
     * rest from the text design module. The default throws a RuntimeException with no message.
     */
    static int getNameRes(int option) {
        switch (option) {
            case 2:
                return ly.img.android.pesdk.ui.text_design.R.string.pesdk_textDesign_button_delete;
            case 4:
                return R.string.pesdk_common_button_redo;
            case 3:
                return R.string.pesdk_common_button_undo;
            case 1:
                return ly.img.android.pesdk.ui.text_design.R.string.pesdk_textDesign_button_bringToFront;
            case 0:
                return ly.img.android.pesdk.ui.text_design.R.string.pesdk_textDesign_button_invert;
            case 5:
                return ly.img.android.pesdk.ui.text_design.R.string.pesdk_textDesign_button_add;
            default:
                throw new RuntimeException();
        }
    }
}
