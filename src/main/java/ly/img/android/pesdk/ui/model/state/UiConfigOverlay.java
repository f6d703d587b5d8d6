package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import ly.img.android.pesdk.backend.model.constant.BlendMode;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.panels.item.BlendModeItem;
import ly.img.android.pesdk.ui.panels.item.OverlayItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * Provides the overlay and their configurations within the UI.
 */
public class UiConfigOverlay extends Settings<UiConfigOverlay.Event> implements Parcelable {

    private DataSourceIdItemList<OverlayItem> overlayList;
    private DataSourceIdItemList<BlendModeItem> blendModeList;

    /**
     * Creates a new {@link UiConfigOverlay} instance with default blend mode list:
     * Normal, Multiply, Overlay, Screen, Lighten, Soft Light, Hard Light, Darken, Color Burn
     */
    public UiConfigOverlay() {
        super(UiConfigOverlay.Event.class);

        // Overlays start empty; only blend modes get defaults.
        overlayList = new DataSourceIdItemList<>();
        blendModeList = new DataSourceIdItemList<>();
        // List order follows the add calls, with Normal first.
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeNormal, BlendMode.NORMAL));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeMultiply, BlendMode.MULTIPLY));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeOverlay, BlendMode.OVERLAY));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeScreen, BlendMode.SCREEN));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeLighten, BlendMode.LIGHTEN));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeSoftLight, BlendMode.SOFT_LIGHT));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeHardLight, BlendMode.HARD_LIGHT));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeDarken, BlendMode.DARKEN));
        blendModeList.add(new BlendModeItem(R.string.pesdk_overlay_button_blendModeColorBurn, BlendMode.COLOR_BURN));
    }

    /**
     * Set the blend modes the user can chose from.
     *
     * @param blendModes the new blend mode list
     */
    public void setBlendModeList(List<BlendModeItem> blendModes) {
        this.blendModeList.set(blendModes);
    }

    /**
     * Set the blend modes the user can chose from.
     *
     * @param blendModes the new blend mode list
     */
    public void setBlendModeList(BlendModeItem... blendModes) {
        this.blendModeList.set(Arrays.asList(blendModes));
    }

    /**
     * Set the overlays.
     *
     * @param overlays the new overlays
     */
    public void setOverlayList(OverlayItem... overlays) {
        // A call with no arguments matches both varargs overloads and does not compile; pass an
        // empty list to clear the overlays.
        this.overlayList.set(Arrays.asList(overlays));
    }

    /**
     * Set the overlays.
     *
     * @param overlays the new overlays
     */
    public void setOverlayList(List<OverlayItem> overlays) {
        this.overlayList.set(overlays);
    }

    /**
     * Set the overlays.
     *
     * @param overlayLists the new overlay lists
     */
    public void setOverlayList(List<OverlayItem>... overlayLists) {
        // Clears first, then appends each list in turn, keeping duplicates. A call with a single
        // list goes to the single-List overload instead.
        this.overlayList.clear();
        for (List<OverlayItem> overlayList : overlayLists) {
            this.overlayList.addAll(overlayList);
        }
    }

    /**
     * Returns the overlays
     *
     * @return the overlays
     */
    public DataSourceIdItemList<OverlayItem> getOverlayList() {
        // Returns the live list, not a copy; edits made through it change this config.
        return overlayList;
    }

    /**
     * Returns the blend modes
     *
     * @return the blend modes
     */
    public DataSourceIdItemList<BlendModeItem> getBlendModeList() {
        // Returns the live list, not a copy; edits made through it change this config.
        return blendModeList;
    }

    /**
     * Always false, whatever the overlay or blend mode lists hold.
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
        // The Parcel constructor must read in this order: superclass state, overlays, then blend
        // modes.
        super.writeToParcel(dest, flags);
        dest.writeList(overlayList);
        dest.writeList(blendModeList);
    }

    protected UiConfigOverlay(Parcel in) {
        super(in);
        // Each list uses its item class loader to recreate the parceled items.
        this.overlayList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, OverlayItem.class.getClassLoader());
        this.blendModeList = DataSourceIdItemList.createTypedDataSourceIdItemList(in, BlendModeItem.class.getClassLoader());
    }

    public static final Creator<UiConfigOverlay> CREATOR = new Creator<UiConfigOverlay>() {
        @Override
        public UiConfigOverlay createFromParcel(Parcel source) {
            return new UiConfigOverlay(source);
        }

        @Override
        public UiConfigOverlay[] newArray(int size) {
            return new UiConfigOverlay[size];
        }
    };
}
