package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.adjustment.R;
import ly.img.android.pesdk.ui.panels.item.AdjustOption;
import ly.img.android.pesdk.ui.panels.item.HistoryOption;
import ly.img.android.pesdk.ui.panels.item.OptionItem;
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * Provides the adjustments configurations
 */
public class UiConfigAdjustment extends Settings<UiConfigAdjustment.Event> implements Parcelable {

    /**
     * Both lists are created once per instance. The setters replace their contents, not the
     * fields, so a list taken from a getter keeps showing the current items.
     */
    private DataSourceArrayList<AdjustOption> optionList;
    private DataSourceArrayList<OptionItem> quickOptionList;

    /**
     * Creates a new {@link  ly.img.android.pesdk.ui.model.state.UiConfigAdjustment} instance with default adjustment optionlist
     * with sliders for: Brightness, Contrast, Saturation, Clarity, Shadows, Highlights, Exposure,
     * Gamma, Blacks, Whites, Temperature, Sharpness and a reset option, and undo and redo quick options
     */
    public UiConfigAdjustment() {
        super(UiConfigAdjustment.Event.class);
        optionList = new DataSourceArrayList<>();
        // List position follows the add order, so Reset comes first. The leading number is passed
        // to AdjustOption as given and does not follow that order.
        optionList.add(new AdjustOption(14, R.string.pesdk_adjustments_button_reset, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_reset)));
        optionList.add(new AdjustOption(7, R.string.pesdk_adjustments_button_brightnessTool, ImageSource.create(R.drawable.imgly_icon_option_brightness)));
        optionList.add(new AdjustOption(5, R.string.pesdk_adjustments_button_contrastTool, ImageSource.create(R.drawable.imgly_icon_option_contrast)));
        optionList.add(new AdjustOption(6, R.string.pesdk_adjustments_button_saturationTool, ImageSource.create(R.drawable.imgly_icon_option_saturation)));
        optionList.add(new AdjustOption(4, R.string.pesdk_adjustments_button_clarityTool, ImageSource.create(R.drawable.imgly_icon_option_clarity)));
        optionList.add(new AdjustOption(11, R.string.pesdk_adjustments_button_shadowTool, ImageSource.create(R.drawable.imgly_icon_option_shadow)));
        optionList.add(new AdjustOption(9, R.string.pesdk_adjustments_button_highlightTool, ImageSource.create(R.drawable.imgly_icon_option_highlight)));
        optionList.add(new AdjustOption(10, R.string.pesdk_adjustments_button_exposureTool, ImageSource.create(R.drawable.imgly_icon_option_exposure)));
        optionList.add(new AdjustOption(3, R.string.pesdk_adjustments_button_gammaTool, ImageSource.create(R.drawable.imgly_icon_option_gamma)));
        optionList.add(new AdjustOption(12, R.string.pesdk_adjustments_button_blacksTool, ImageSource.create(R.drawable.imgly_icon_option_blacks)));
        optionList.add(new AdjustOption(13, R.string.pesdk_adjustments_button_whitesTool, ImageSource.create(R.drawable.imgly_icon_option_whites)));
        optionList.add(new AdjustOption(8, R.string.pesdk_adjustments_button_temperatureTool, ImageSource.create(R.drawable.imgly_icon_option_tempature)));
        optionList.add(new AdjustOption(15, R.string.pesdk_adjustments_button_sharpnessTool, ImageSource.create(R.drawable.imgly_icon_option_sharpness)));

        quickOptionList = new DataSourceArrayList<>();
        // The SpaceFillItem is added before undo and redo, so both come after it in the header
        // list.
        quickOptionList.add(new SpaceFillItem(1));
        quickOptionList.add(new HistoryOption(0, ly.img.android.pesdk.ui.R.drawable.imgly_icon_undo, false));
        quickOptionList.add(new HistoryOption(1, ly.img.android.pesdk.ui.R.drawable.imgly_icon_redo, false));
    }

    /**
     * Returns optionlist that positioned on the right side of the tool header
     *
     * @return quick option list as {@link DataSourceArrayList}
     * @see #setQuickOptionList
     * @see OptionItem
     */
    public DataSourceArrayList<OptionItem> getQuickOptionList() {
        // Returns the live field, not a copy; edits made through it change this config.
        return quickOptionList;
    }

    /**
     * Sets optionlist that positioned on the right side of the tool header
     *
     * @param quickOptionList the new quick option list with {@link OptionItem}s
     * @see #getQuickOptionList
     * @see OptionItem
     */
    public void setQuickOptionList(List<OptionItem> quickOptionList) {
        // Only the contents change; the field keeps the same list object.
        this.quickOptionList.set(quickOptionList);
    }

    /**
     * Sets optionlist that positioned on the right side of the tool header
     *
     * @param quickOptions the new quick option list with {@link OptionItem}s
     * @see #getQuickOptionList
     */
    public void setQuickOptionList(OptionItem... quickOptions) {
        // A call with no arguments leaves the quick option list empty.
        quickOptionList.set(Arrays.asList(quickOptions));
    }

    /**
     * Returns optionlist that displayed at the bottom of the screen if this tool is selected
     *
     * @return option list as {@link DataSourceArrayList}
     * @see #setOptionList
     * @see AdjustOption
     */
    public DataSourceArrayList<AdjustOption> getOptionList() {
        // Returns the live field, not a copy; edits made through it change this config.
        return optionList;
    }

    /**
     * Sets optionlist that displayed at the bottom of the screen if this tool is selected.
     *
     * @param optionList the new list of {@link AdjustOption}s
     * @see #getOptionList
     */
    public void setOptionList(List<AdjustOption> optionList) {
        this.optionList.set(optionList);
    }

    /**
     * Sets optionlist that displayed at the bottom of the screen if this tool is selected.
     *
     * @param optionList the new {@link AdjustOption}s
     * @see #getOptionList
     */
    public void setOptionList(AdjustOption... optionList) {
        this.optionList.set(Arrays.asList(optionList));
    }

    /**
     * Always false, whatever the lists hold, so this config never reports non-default state.
     */
    @Override
    public boolean hasNonDefaults() {
        return false;
    }

    /**
     * Always false, even after a setter has replaced a list.
     */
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

    /**
     * Passed to the Settings constructor as the event type; CONFIG_DIRTY is its only value.
     */
    enum Event {
        CONFIG_DIRTY
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this order: superclass state, then optionList, then
        // quickOptionList.
        super.writeToParcel(dest, flags);
        dest.writeList(optionList);
        dest.writeList(quickOptionList);
    }

    protected UiConfigAdjustment(Parcel in) {
        super(in);
        // Uses the AdjustOption class loader to recreate the parceled items.
        this.optionList = DataSourceArrayList
                .createTypedDataSourceArrayList(in, AdjustOption.class.getClassLoader());
        this.quickOptionList = DataSourceArrayList
                .createTypedDataSourceArrayList(in, OptionItem.class.getClassLoader());
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<UiConfigAdjustment> CREATOR = new Creator<UiConfigAdjustment>() {
        @Override
        public UiConfigAdjustment createFromParcel(Parcel source) {
            return new UiConfigAdjustment(source);
        }

        @Override
        public UiConfigAdjustment[] newArray(int size) {
            return new UiConfigAdjustment[size];
        }
    };
}
