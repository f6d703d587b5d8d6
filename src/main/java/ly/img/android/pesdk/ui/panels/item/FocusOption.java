/*
 * List option for choosing a focus mode, keyed by an integer index from 0 to 4. The constructor
 * turns the index into a label and an icon through two static lookup tables. getFocusMode maps the
 * stored id back to a FocusSettings.MODE, so all three switches must stay in step: 0 no focus, 1
 * radial, 2 mirrored, 3 linear, 4 gaussian. Any other index throws a RuntimeException during
 * construction.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.FocusSettings;
import ly.img.android.pesdk.ui.focus.R;

public class FocusOption extends OptionItem {

    public FocusOption(int optionIndex) {
        super(optionIndex, getNameRes(optionIndex), ImageSource.create(getThumbnailResId(optionIndex)));
    }

    /**
     * Package-private label lookup. An index outside 0 to 4 throws while the constructor's
     * arguments are being evaluated, so no object is created.
     */
    static int getNameRes(int option) {
        switch (option) {
            case 0:
                return R.string.pesdk_focus_title_disabled;
            case 1:
                return R.string.pesdk_focus_button_radial;
            case 2:
                return R.string.pesdk_focus_button_mirrored;
            case 3:
                return R.string.pesdk_focus_button_linear;
            case 4:
                return R.string.pesdk_focus_button_gaussian;
            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
    }

    public static int getThumbnailResId(int option) {
        switch (option) {
            case 0:
                return R.drawable.imgly_icon_option_focus_none;
            case 1:
                return R.drawable.imgly_icon_option_focus_radial;
            case 2:
                return R.drawable.imgly_icon_option_focus_mirrored;
            case 3:
                return R.drawable.imgly_icon_option_focus_linear;
            case 4:
                return R.drawable.imgly_icon_option_focus_gaussian;
            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
    }

    /**
     * Reads the id set at construction. For example, an option built with index 3 returns LINEAR,
     * and index 0 returns NO_FOCUS. An id outside 0 to 4 throws.
     */
    public FocusSettings.MODE getFocusMode() {
        switch (getId()) {
            case 0:
                return FocusSettings.MODE.NO_FOCUS;
            case 1:
                return FocusSettings.MODE.RADIAL;
            case 2:
                return FocusSettings.MODE.MIRRORED;
            case 3:
                return FocusSettings.MODE.LINEAR;
            case 4:
                return FocusSettings.MODE.GAUSSIAN;
            default:
                throw new RuntimeException("Unsupported focus mode.");
        }
    }

    @Override
    public int getLayout() {
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    @Override
    public boolean hasStaticThumbnail() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected FocusOption(Parcel in) {
        super(in);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }


    public static final Parcelable.Creator<FocusOption> CREATOR = new Parcelable.Creator<FocusOption>() {
        @Override
        public FocusOption createFromParcel(Parcel source) {
            return new FocusOption(source);
        }

        @Override
        public FocusOption[] newArray(int size) {
            return new FocusOption[size];
        }
    };
}
