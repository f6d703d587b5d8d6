/*
 * Toolbar option for the frame editor, keyed by one of the OPTION_ constants. The one-argument
 * constructor takes its label and icon from the static lookups, while the three-argument
 * constructor accepts them directly. Only the width and opacity options report as selectable.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.frame.R;

public class FrameOption extends OptionItem {

    /**
     * Only OPTION_WIDTH, OPTION_OPACITY and OPTION_REPLACE appear in both lookups, so any other
     * index throws here. OPTION_NONE fails the label lookup, and OPTION_UNDO and OPTION_REDO fail
     * the icon lookup. Undo and redo entries can therefore only be built with the three-argument
     * constructor.
     */
    public FrameOption(int optionIndex) {
        super(optionIndex, getNameRes(optionIndex), ImageSource.create(getThumbnailResId(optionIndex)));
    }

    public FrameOption(int optionIndex, int name, ImageSource thumbnail) {
        super(optionIndex, name, thumbnail);
    }

    /**
     * OPTION_NONE has no label or icon in either lookup.
     */
    public static final int OPTION_NONE = 0;
    public static final int OPTION_REDO = 1;
    public static final int OPTION_UNDO = 2;
    public static final int OPTION_WIDTH = 3;
    public static final int OPTION_OPACITY = 4;
    public static final int OPTION_REPLACE = 5;

    /**
     * OPTION_NONE and unknown values fall through the switch to the exception.
     */
    public static int getNameRes(int option) {
        switch (option) {
            case OPTION_REDO:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_redo;
            case OPTION_UNDO:
                return ly.img.android.pesdk.ui.R.string.pesdk_common_button_undo;
            case OPTION_WIDTH:
                return R.string.pesdk_frame_button_width;
            case OPTION_OPACITY:
                return R.string.pesdk_frame_button_opacity;
            case OPTION_REPLACE:
                return R.string.pesdk_frame_button_replace;
        }
        throw new RuntimeException("Option not supported");
    }

    /**
     * Returns icons only for width, opacity and replace, reusing drawables named after other
     * tools. Any other value falls through to the exception.
     */
    public static int getThumbnailResId(int option) {
        switch (option) {
            case OPTION_WIDTH:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_tool_text;
            case OPTION_OPACITY:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_tool_overlay;
            case OPTION_REPLACE:
                return ly.img.android.pesdk.ui.R.drawable.imgly_icon_tool_sticker;
        }
        throw new RuntimeException("Option not supported");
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
        // For example, OPTION_OPACITY (4) returns true and OPTION_REPLACE (5) returns false.
        switch (getId()) {
            case OPTION_OPACITY:
            case OPTION_WIDTH:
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

    protected FrameOption(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<FrameOption> CREATOR = new Parcelable.Creator<FrameOption>() {
        @Override
        public FrameOption createFromParcel(Parcel source) {
            return new FrameOption(source);
        }

        @Override
        public FrameOption[] newArray(int size) {
            return new FrameOption[size];
        }
    };
}
