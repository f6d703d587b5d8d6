package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.panels.item.CropAspectItem;
import ly.img.android.pesdk.ui.panels.item.CropResetItem;
import ly.img.android.pesdk.ui.panels.item.ToggleAspectItem;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * Provides the aspect ratio configurations.
 */
public class UiConfigAspect extends Settings<UiConfigAspect.Event> implements Parcelable {

    private DataSourceIdItemList<CropAspectItem> aspectList;
    /**
     * Kept unless setForceCropMode changes it; reading from a Parcel overwrites it with the
     * parceled mode.
     */
    private ForceCrop forceCropMode = ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED;

    /**
     * Creates a new {@link UiConfigAspect} instance with default aspect list:
     * Reset, Free, 1:1, 16:9, 4:3, 3:2
     */
    public UiConfigAspect() {
        super(UiConfigAspect.Event.class);

        aspectList = new DataSourceIdItemList<>();
        // Reset comes first, then free, square and the three toggle pairs, in add order.
        aspectList.add(new CropResetItem());
        aspectList.add(new CropAspectItem("imgly_crop_free", R.string.pesdk_transform_button_freeCrop, ImageSource.create(R.drawable.imgly_icon_custom_crop)));
        aspectList.add(new CropAspectItem("imgly_crop_1_1", R.string.pesdk_transform_button_squareCrop));
        // Each ToggleAspectItem holds two CropAspectItems, an id and its swapped counterpart, as
        // one list entry.
        aspectList.add(new ToggleAspectItem(new CropAspectItem("imgly_crop_16_9"), new CropAspectItem("imgly_crop_9_16")));
        aspectList.add(new ToggleAspectItem(new CropAspectItem("imgly_crop_4_3"), new CropAspectItem("imgly_crop_3_4")));
        aspectList.add(new ToggleAspectItem(new CropAspectItem("imgly_crop_3_2"), new CropAspectItem("imgly_crop_2_3")));
    }

    /**
     * Set the aspect list the user can chose from.
     *
     * @param aspectArrays the new aspect lists
     * @return this - fluent interface
     */
    public UiConfigAspect setAspectList(List<CropAspectItem>... aspectArrays) {
        // Clears first, then appends each given list in order, keeping duplicates. A call with a
        // single list goes to the single-List overload instead. A call with no arguments matches
        // both varargs overloads and does not compile.
        aspectList.clear();
        for (List<CropAspectItem> aspectArray : aspectArrays) {
            aspectList.addAll(aspectArray);
        }

        return this;
    }

    /**
     * Define how to handle the crop tool.
     *
     * @param mode the new force crop mode
     * @see ForceCrop
     */
    public void setForceCropMode(ForceCrop mode) {
        // Must be non-null by the time the object is parceled, because writeToParcel calls
        // ordinal() on it.
        this.forceCropMode = mode;
    }

    /**
     * Gets how to handle the crop tool.
     *
     * @return the force crop mode
     * @see ForceCrop
     * @see #setForceCropMode
     */
    public ForceCrop getForceCropMode() {
        return forceCropMode;
    }

    /**
     * Sets or resets the aspect list the user can chose from
     *
     * @param aspectList the new aspect list
     * @return this - fluent interface
     */
    public UiConfigAspect setAspectList(List<CropAspectItem> aspectList) {
        this.aspectList.set(aspectList);
        return this;
    }

    /**
     * Sets or resets the aspect list the user can chose from
     *
     * @param aspectList the new aspect list
     * @return this - fluent interface
     */
    public UiConfigAspect setAspectList(CropAspectItem... aspectList) {
        this.aspectList.set(Arrays.asList(aspectList));
        return this;
    }

    /**
     * Returns the aspect list the user can chose from
     *
     * @return the aspect list
     */
    public DataSourceIdItemList<CropAspectItem> getAspectList() {
        // Returns the live list, not a copy; edits made through it change this config.
        return aspectList;
    }

    /**
     * Always false, whatever the aspect list or mode hold.
     */
    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    @Override
    public boolean hasChanges() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    enum Event {
        CONFIG_DIRTY
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this order: superclass state, aspect list, then
        // mode.
        super.writeToParcel(dest, flags);
        dest.writeList(aspectList);
        // Stored by ordinal, so SHOW_TOOL_WHEN_CROP_UNMATCHED is written as 1. Reordering the
        // ForceCrop constants changes what parceled values mean.
        dest.writeInt(forceCropMode.ordinal());
    }

    protected UiConfigAspect(Parcel in) {
        super(in);
        this.aspectList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, CropAspectItem.class.getClassLoader());
        // An ordinal outside 0..2 throws ArrayIndexOutOfBoundsException.
        forceCropMode = ForceCrop.values()[in.readInt()];
    }

    public static final Creator<UiConfigAspect> CREATOR = new Creator<UiConfigAspect>() {
        @Override
        public UiConfigAspect createFromParcel(Parcel source) {
            return new UiConfigAspect(source);
        }

        @Override
        public UiConfigAspect[] newArray(int size) {
            return new UiConfigAspect[size];
        }
    };

    /**
     * Define how to handle the crop tool.
     */
    public enum ForceCrop {
        /**
         * Never show the crop tool.
         */
        SHOW_TOOL_NEVER,
        /**
         * Show the crop tool when the crop is unmatched.
         */
        SHOW_TOOL_WHEN_CROP_UNMATCHED,
        /**
         * Always show the crop tool.
         */
        SHOW_TOOL_ALWAYS
    }

}
