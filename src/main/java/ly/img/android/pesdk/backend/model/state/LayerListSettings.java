/*
 * Keeps the editor's ordered stack of layer settings, its RGBA background color and which layer is
 * selected or active, and dispatches an event for each change. A read/write lock guards the list:
 * additions, removals and reordering happen under the write lock, while onAttached, onDetached and
 * events run after it is released. onCreate rebuilds the stack in a fixed order, with four state
 * models in front, other layers in their existing order and two models at the end. Parceling
 * writes singleton layers as static references, and onCreate or rebindLayerAt swaps them back for
 * live instances.
 */
package ly.img.android.pesdk.backend.model.state;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import ly.img.android.IMGLY;
import ly.img.android.PESDK;
import ly.img.android.R;
import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;
import ly.img.android.pesdk.backend.model.state.manager.LayerList;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.model.state.UiConfigTheme;

/**
 * This class holds all settings for the layers
 */
public class LayerListSettings extends ImglySettings {

    /**
     * Creates instances through the parcel constructor so the list, background color and custom
     * flag are read back in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<LayerListSettings> CREATOR = new Parcelable.Creator<LayerListSettings>() {
        @Override
        public LayerListSettings createFromParcel(Parcel in) {
            return new LayerListSettings(in);
        }

        @Override
        public LayerListSettings[] newArray(int size) {
            return new LayerListSettings[size];
        }
    };
    /**
     * Stays null until onCreate or the parcel constructor creates it; reverting treats it as a
     * list of settings through the SETTINGS_LIST_REVERT strategy.
     */
    @Settings.RevertibleField(strategy = RevertStrategy.SETTINGS_LIST_REVERT)
    private LayerList layerSettingsList = null;
    /**
     * Red, green, blue and alpha, each from 0f to 1f; null until a setter or initBackground runs.
     */
    private float[] backgroundColor = null;
    /**
     * True only after a caller sets a color; initBackground clears it again so a theme color can
     * later be replaced.
     */
    private boolean hasCustomBackgroundColor = false;
    /**
     * Guards layerSettingsList; being reentrant, the write lock can be taken again by a thread
     * that already holds it, as reset does through onCreate.
     */
    private ReentrantReadWriteLock listLock = new ReentrantReadWriteLock();
    private Lock readLock = listLock.readLock();
    private Lock writeLock = listLock.writeLock();

    private volatile boolean waitForUISnapshot = false;

    private volatile boolean waitForGlSnapshot = false;

    private Bitmap testSnapshot = null;
    /**
     * A UI layer state in edit mode; getActive returns it in preference to selected.
     */
    private AbsUILayerState active;

    private AbsLayerSettings selected;

    /**
     * Default constructor
     */
    public LayerListSettings() {
    }

    /**
     * Parcel constructor
     *
     * @param in the Parcel to read from
     */
    protected LayerListSettings(Parcel in) {
        // The read order here must match writeToParcel: superclass state, layer list, color array,
        // custom flag.
        super(in);
        layerSettingsList = new LayerList(this);
        // Singleton layers arrive as AbsStaticLayerReferance placeholders and stay so until
        // onCreate or rebindLayerAt resolves them.
        in.readList(layerSettingsList, AbsLayerSettings.class.getClassLoader());
        backgroundColor = in.createFloatArray();
        hasCustomBackgroundColor = in.readByte() == 1;
    }

    public LayerListSettings setBackgroundRGBColor(int color) {
        // Splits a packed ARGB int into 0..1 floats; for example 0x80FF0000 gives red 1, green 0,
        // blue 0 and alpha 128/255, about 0.502.
        backgroundColor = new float[4];
        backgroundColor[0] = Color.red(color) / 255f;
        backgroundColor[1] = Color.green(color) / 255f;
        backgroundColor[2] = Color.blue(color) / 255f;
        backgroundColor[3] = Color.alpha(color) / 255f;
        hasCustomBackgroundColor = true;
        dispatchEvent(Event.BACKGROUND_COLOR);
        return this;
    }

    public LayerListSettings setBackgroundRGBColor(float[] backgroundColor) {
        // Any size other than 3 or 4 is rejected before the stored color changes.
        if (backgroundColor.length != 3 && backgroundColor.length != 4) {
            throw new IllegalArgumentException(
                    "The color array must have size 3 for RGB or size 4 RGBA, values are in range of 0f - 1f");
        }
        // Copies the values into a new array so later edits to the caller's array do not affect
        // this setting.
        this.backgroundColor = new float[4];
        this.backgroundColor[0] = backgroundColor[0];
        this.backgroundColor[1] = backgroundColor[1];
        this.backgroundColor[2] = backgroundColor[2];
        // RGB input has no alpha component, treat it as opaque
        this.backgroundColor[3] = backgroundColor.length == 4 ? backgroundColor[3] : 1f;
        hasCustomBackgroundColor = true;
        dispatchEvent(Event.BACKGROUND_COLOR);
        return this;
    }

    public float[] getBackgroundColor() {
        // Returns the stored array itself, so writing to it changes the color without a
        // BACKGROUND_COLOR event.
        return backgroundColor;
    }

    /**
     * Returns the background color as a 32-bit integer
     *
     * @see Color
     * @see Integer
     */
    public
    int getBackgroundColorInt() {
        // Reverses setBackgroundRGBColor by scaling each channel to 0..255 and rounding; alpha
        // 0.502 becomes 128. The color must be set first, or indexing the null array fails.
        return Color.argb(
                Math.round(backgroundColor[3] * 255f),
                Math.round(backgroundColor[0] * 255f),
                Math.round(backgroundColor[1] * 255f),
                Math.round(backgroundColor[2] * 255f));
    }

    public void callPreviewDirty() {
        dispatchEvent(Event.PREVIEW_DIRTY);
    }

    @Override
    public void reset() {
        super.reset();

        // onCreate calls addLayer and rebindLayerAt, which take the write lock again; the
        // reentrant lock lets that nested locking succeed while clearing and rebuilding stay one
        // locked step.
        writeLock.lock();
        try {
            layerSettingsList.clear();
            onCreate();
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        SettingsHolderInterface settingsHolder = getSettingsHolder();
        // The parcel constructor may already have created and filled the list, so it is created
        // only when missing.
        if (layerSettingsList == null) {
            layerSettingsList = new LayerList(this);

        }
        StateHandler stateHandler = getSettingsHandler();
        if (stateHandler != null) {

            // Any of these models may be null and is then skipped; the ones present go to the
            // front of the stack in this order.
            AbsLayerSettings[] firstOrder = {
                    stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.ColorPipetteState", AbsLayerSettings.class),
                    stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.FocusSettings", AbsLayerSettings.class),
                    stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.OverlaySettings", AbsLayerSettings.class),
                    stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.TransformSettings", AbsLayerSettings.class)
            };
            // These go to the end of the stack, but only if the loop below does not find them
            // already in the list.
            AbsLayerSettings[] lastOrder = {
                    stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.FrameSettings", AbsLayerSettings.class),
                    stateHandler.getStateModel("ly.img.android.pesdk.backend.model.state.BrushSettings", AbsLayerSettings.class)
            };
            // Marks which lastOrder entries the scan found, by position.
            boolean[] added = new boolean[lastOrder.length];


            // Next free front position; after the insert loop it is the first index of the layers
            // that were already in the list.
            int index = 0;
            for (int i = 0; i < firstOrder.length; i++) {
                AbsLayerSettings layerSettings = firstOrder[i];
                if (layerSettings != null) {
                    addLayer(index++, layerSettings);
                }
            }
            // This local is the same live list as the field, not a copy.
            List<AbsLayerSettings> layerSettingsList = getLayerSettingsList();
            while (index < layerSettingsList.size()) {
                AbsLayerSettings layerSettings = layerSettingsList.get(index);
                // Swaps a parceled placeholder for the live shared instance so identity checks
                // below can match it.
                if (layerSettings instanceof AbsStaticLayerReferance) {
                    layerSettings = ((AbsStaticLayerReferance) layerSettings).getStatic(stateHandler);
                    layerSettingsList.set(index, layerSettings);
                }
                layerSettings.crossBind(settingsHolder);
                for (int i = 0; i < lastOrder.length; i++) {
                    AbsLayerSettings absLayerSettings = lastOrder[i];
                    // A lastOrder model already in the list keeps its place and is not appended
                    // again.
                    if (absLayerSettings == layerSettings) {
                        added[i] = true;
                        break;
                    }
                }

                for (int i = 0; i < firstOrder.length; i++) {
                    AbsLayerSettings absLayerSettings = firstOrder[i];
                    // The firstOrder models were just inserted at the front, so an identical entry
                    // further down is a duplicate. The decrement cancels the increment below, so
                    // the element shifted into this slot is checked next. Example: restored
                    // [Transform ref, Sticker, Brush ref] becomes [Pipette, Focus, Overlay,
                    // Transform, Sticker, Brush], and Frame is then appended.
                    if (absLayerSettings == layerSettings) {
                        layerSettingsList.remove(index);
                        index--;
                        break;
                    }
                }
                index++;
            }
            for (int i = 0; i < added.length; i++) {
                if (added[i] == false && lastOrder[i] != null) {
                    addLayer(lastOrder[i]);
                }
            }

            // Keeps a caller's chosen color; otherwise it takes the theme color.
            if (backgroundColor == null || !hasCustomBackgroundColor) {
                initBackground();
            }


            // Done after the stack and background are final, so the saved initial state includes
            // them.
            saveInitState();
        } else {
            // Without a state handler no models are inserted or reordered; each entry is only
            // resolved and bound in place.
            for (int i = 0; i < layerSettingsList.size(); i++) {
                rebindLayerAt(i);
            }
        }
    }

    public void initBackground() {
        // A caller's color always wins over the theme.
        if (hasCustomBackgroundColor) {
            return;
        }

        UiConfigTheme settingsModel = getSettingsModel(UiConfigTheme.class);
        int layoutTheme = settingsModel.getTheme();

        // Reads the background color attribute from the current theme; if the theme does not
        // define it, the library's color resource is used.
        TypedArray typedArray =
                PESDK.getAppContext().obtainStyledAttributes(layoutTheme, new int[]{R.attr.imgly_background_color});
        int backgroundColor = typedArray.getColor(0,
                IMGLY.getAppResource().getColor(R.color.imgly_background_color));
        typedArray.recycle();

        setBackgroundRGBColor(backgroundColor);
        // setBackgroundRGBColor sets the flag to true, so it is cleared afterwards to mark the
        // color as the theme default.
        hasCustomBackgroundColor = false;
    }


    /**
     * Each call must be paired with releaseLayerReadLock on the same thread; use it around direct
     * reads of getLayerSettingsList.
     */
    public void acquireLayerReadLock() {
        readLock.lock();
    }

    public void releaseLayerReadLock() {
        readLock.unlock();
    }

    /**
     * Resolves a placeholder through the settings holder and binds the entry under the write lock,
     * then calls onAttached once the lock is released.
     */
    private void rebindLayerAt(int index) {
        AbsLayerSettings absLayerSettings;
        writeLock.lock();
        try {
            SettingsHolderInterface settingsHolder = getSettingsHolder();
            absLayerSettings = layerSettingsList.get(index);
            if (absLayerSettings instanceof AbsStaticLayerReferance) {
                absLayerSettings = ((AbsStaticLayerReferance) absLayerSettings).getStatic(settingsHolder);
                layerSettingsList.set(index, absLayerSettings);
            }
            absLayerSettings.crossBind(settingsHolder);
        } finally {
            writeLock.unlock();
        }
        //outside of the write lock
        absLayerSettings.onAttached();
    }


    /**
     * Add a new layer to the layer stack
     *
     * @param zIndex        the stack position in which the layer will be added
     * @param layerSettings the {@link AbsLayerSettings} as model for layer
     * @return this for chaining
     */
    public LayerListSettings addLayer(int zIndex, AbsLayerSettings layerSettings) {
        // Inserts at zIndex, so existing layers from that position shift one step toward the top.
        // onAttached and both events run after the lock is released, ADD_LAYER before LAYER_LIST.
        writeLock.lock();
        layerSettingsList.add(zIndex, layerSettings);
        layerSettings.crossBind(getSettingsHolder());
        writeLock.unlock();
        layerSettings.onAttached();
        dispatchEvent(Event.ADD_LAYER);
        dispatchEvent(Event.LAYER_LIST);
        return this;
    }

    /**
     * Add a new layer to the top of the layer stack and selects them
     *
     * @param layerSettings the {@link AbsLayerSettings} as model for layer
     * @return this for chaining
     */
    public LayerListSettings addAndSelectLayer(AbsLayerSettings layerSettings) {
        // The layer is appended first, so setSelected puts a layer that is already in the stack
        // into edit mode and dispatches SELECTED_LAYER.
        addLayer(layerSettings);
        setSelected(layerSettings);
        return this;
    }

    /**
     * Add a new layer to the top of the layer stack
     *
     * @param layerSettings the {@link AbsLayerSettings} as model for layer
     * @return this for chaining
     */
    public LayerListSettings addLayer(AbsLayerSettings layerSettings) {
        // Appends to the end of the list, which is the top of the stack; otherwise it works as the
        // indexed overload does.
        writeLock.lock();
        layerSettingsList.add(layerSettings);
        layerSettings.crossBind(getSettingsHolder());
        writeLock.unlock();
        layerSettings.onAttached();
        dispatchEvent(Event.ADD_LAYER);
        dispatchEvent(Event.LAYER_LIST);
        return this;
    }

    /**
     * Remove a layer based on the model
     *
     * @param layerSettings the {@link AbsLayerSettings} to remove
     * @return this for chaining
     */
    public LayerListSettings removeLayer(AbsLayerSettings layerSettings) {
        // REMOVE_LAYER is dispatched while the layer is still in the list; LAYER_LIST follows
        // after removal and onDetached.
        dispatchEvent(Event.REMOVE_LAYER);
        // Clears the selection first so the removed layer leaves edit mode and the canvas returns
        // to its default mode.
        if (selected == layerSettings) {
            setSelected(null);
        }

        writeLock.lock();
        layerSettingsList.remove(layerSettings);
        writeLock.unlock();
        layerSettings.onDetached();
        dispatchEvent(Event.LAYER_LIST);

        return this;
    }

    public LayerListSettings setActive(AbsUILayerState uiLayerState) {
        // Setting the same state again does nothing and dispatches no event.
        if (active != uiLayerState) {
            if (active != null)
                active.internalSetInEditMode(false, false);
            active = uiLayerState;
            if (active != null) {
                active.internalSetInEditMode(true, false);
            } else {
                // With no active state the canvas goes back to the default mode.
                EditorShowState editorShowState = getStateModel(EditorShowState.class);
                editorShowState.setCanvasMode(EditorShowState.DEFAULT_CANVAS_MODE);
            }
            dispatchEvent(Event.ACTIVE_LAYER);
        }
        return this;
    }

    public AbsLayerSettings getActive() {
        // An active UI state takes precedence; otherwise the selected layer, possibly null, is
        // returned.
        return active == null ? selected : active;
    }

    public AbsLayerSettings getSelected() {
        return selected;
    }

    public LayerListSettings setSelected(AbsLayerSettings uiLayerState) {
        // Selecting null while nothing is selected does nothing.
        if (selected != uiLayerState) {
            if (selected != null)
                selected.internalSetInEditMode(false, false);
            selected = uiLayerState;
            if (selected != null) {
                selected.internalSetInEditMode(true, false);
            } else {
                EditorShowState editorShowState = getStateModel(EditorShowState.class);
                editorShowState.setCanvasMode(EditorShowState.DEFAULT_CANVAS_MODE);
            }
            dispatchEvent(Event.SELECTED_LAYER);
        } else if (selected != null) {
            // Selecting the already selected layer again reapplies its own canvas mode, or the
            // default if it has none, and signals RESELECTED_LAYER.
            Integer canvasModeID = selected.layerCanvasMode();
            EditorShowState editorShowState = getStateModel(EditorShowState.class);
            editorShowState.setCanvasMode(canvasModeID != null ? canvasModeID : EditorShowState.DEFAULT_CANVAS_MODE);
            dispatchEvent(Event.RESELECTED_LAYER);
        }

        return this;
    }

    public boolean deselect(AbsLayerSettings uiLayerState) {
        // Clearing the active state falls back to the selected layer; setSelected with the same
        // value takes the reselect path and restores that layer's canvas mode.
        if (active == uiLayerState) {
            active = null;
            dispatchEvent(Event.ACTIVE_LAYER);
            setSelected(selected);
            return true;
        } else if (selected == uiLayerState) {
            // setSelected dispatches SELECTED_LAYER itself, so this path reports it twice. The
            // result is false when the argument is neither active nor selected.
            setSelected(null);
            dispatchEvent(Event.SELECTED_LAYER);
            return true;
        }
        return false;
    }

    public Boolean isLayerAtTop(AbsLayerSettings layerSettings) {

        readLock.lock();
        try {
            // A negative index means there is no top layer, so the result is false.
            int index = layerSettingsList.topLayerIndex();
            return index >= 0 &&
                    layerSettingsList.get(index) == layerSettings;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Brings a requested Layer to the top of the list
     *
     * @param layerSettings Layer that should be moved to top
     * @return this for chaining
     */
    public LayerListSettings bringLayerToFront(AbsLayerSettings layerSettings) {
        if (layerSettings != null) {
            // BRING_TO_FRONT is dispatched even when nothing moves; LAYER_LIST only when the order
            // actually changed.
            dispatchEvent(Event.BRING_TO_FRONT);
            boolean moved = false;
            writeLock.lock();
            try {
                int lastIndexOf = layerSettingsList.lastIndexOf(layerSettings);
                // A layer that is absent or already at the top index stays put; otherwise it is
                // removed and appended at the end.
                if (lastIndexOf >= 0 && lastIndexOf != layerSettingsList.topLayerIndex()) {
                    layerSettingsList.remove(layerSettings);
                    layerSettingsList.add(layerSettings);
                    moved = true;
                }
            } finally {
                writeLock.unlock();
            }
            if (moved) {
                dispatchEvent(Event.LAYER_LIST);
            }
        }

        return this;
    }

    public int getZIndexOf(AbsLayerSettings layerSettings) {
        // Returns -1 when the layer is not in the list; no lock is taken.
        return layerSettingsList.indexOf(layerSettings);
    }

    /**
     * Get a safe copy of layerList
     */
    public List<AbsLayerSettings> cloneLayerSettingsList() {
        // Copies only the references under the read lock; the layer objects stay shared with the
        // live list.
        LayerList layerSettingsList = new LayerList(this);
        readLock.lock();
        try {
            layerSettingsList.addAll(this.layerSettingsList);
        } finally {
            readLock.unlock();
        }
        return layerSettingsList;
    }


    /**
     * Get the layer list directly for non changes actions
     */
    public List<AbsLayerSettings> getLayerSettingsList() {
        // Returns the live list, not a copy; to read it while other threads may edit it, hold
        // acquireLayerReadLock.
        return layerSettingsList;
    }



    /**
     * Release all the layer objects of all models
     */
    public void releaseLayer() {
        // The list lock is taken first, then each layer's creation lock, and each layer object is
        // detached before its reference is cleared.
        writeLock.lock();
        try {
            for (AbsLayerSettings layerSettings : layerSettingsList) {
                layerSettings.layerCreationLock.lock();
                try {
                    if (layerSettings.layerI != null) {
                        layerSettings.layerI.onDetached();
                    }
                    layerSettings.layerI = null;
                } finally {
                    layerSettings.layerCreationLock.unlock();
                }
            }
        } finally {
            writeLock.unlock();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // Besides the class and superclass state, equality compares only the layer lists, element
        // by element; the background color is not compared.
        if (!super.equals(o)) {
            return false;
        }

        LayerListSettings that = (LayerListSettings) o;

        try {
            readLock.lock();
            return layerSettingsList.equals(that.layerSettingsList);
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public boolean hasNonDefaults() {
        // Reads the list without the lock; an empty list gives false, and the background color is
        // not considered.
        for (AbsLayerSettings layerSettings : layerSettingsList) {
            if (layerSettings.hasNonDefaults()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Sends every layer the real stage size first and then the image rectangle, all under the read
     * lock.
     */
    void setImageRect(EditorShowState editorShowState) {
        readLock.lock();
        try {
            Rect imageRect = editorShowState.getImageRect();

            for (AbsLayerSettings layerSettings : layerSettingsList) {
                Rect realStageRect = editorShowState.getRealStageRect();
                LayerI layer = layerSettings.getLayer();
                layer.onSizeChanged(realStageRect.width(), realStageRect.height());
                layer.setImageRect(imageRect);
            }
        } finally {
            readLock.unlock();
        }

    }

    @Override
    public int hashCode() {
        // Combines the superclass hash with the list hash, matching the fields that equals
        // compares.
        int result = super.hashCode();
        result = 31 * result + layerSettingsList.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the parcel constructor's read order.
        super.writeToParcel(dest, flags);
        readLock.lock();
        try {
            // Example: [Transform (singleton), Sticker, Pipette (excluded)] is written as
            // [Transform reference, Sticker], so restoring resolves the singleton to the shared
            // instance.
            ArrayList<AbsLayerSettings> list = new ArrayList<>(layerSettingsList.size());
            for (int i = 0; i < layerSettingsList.size(); i++) {
                AbsLayerSettings layerSettings = layerSettingsList.get(i);
                if (layerSettings.excludeInParcel()) {
                    continue;
                }
                if (layerSettings.isSingleton()) {
                    list.add(new AbsStaticLayerReferance(layerSettings));
                } else {
                    list.add(layerSettings);
                }
            }
            dest.writeList(list);
            dest.writeFloatArray(this.backgroundColor);
            dest.writeByte(this.hasCustomBackgroundColor ? (byte) 1 : (byte) 0);
        } finally {
            readLock.unlock();
        }
    }


    /**
     * Static event Class with all events that provide the LayerModel {@link LayerListSettings}
     */
    public static final class Event {
        /**
         * Class prefix
         */
        private static final String CLASS = "LayerListSettings.";
        /**
         * Dispatched if a new layer added to the layers stack
         */
        public static final String ADD_LAYER = CLASS + "ADD_LAYER";
        /**
         * Dispatched if a new layer removed from the layers stack
         */
        public static final String REMOVE_LAYER = CLASS + "REMOVE_LAYER";
        /**
         * Dispatched if a the list of layers changes
         */
        public static final String LAYER_LIST = CLASS + "LAYER_LIST";
        /**
         * Dispatched if the selected state of a layer was set
         */
        public static final String SELECTED_LAYER = CLASS + "SELECTED_LAYER";

        /**
         * Dispatched if the selected state of a layer was reset
         */
        public static final String RESELECTED_LAYER = CLASS + "RESELECTED_LAYER";

        /**
         * Dispatched if the active state of a layer was set
         */
        public static final String ACTIVE_LAYER = CLASS + "ACTIVE_LAYER";

        /**
         * If a other model is a calling to dirty the preview image
         */
        public static final String PREVIEW_DIRTY = CLASS + "PREVIEW_DIRTY";

        /**
         * If a the background color is changed
         */
        public static final String BACKGROUND_COLOR = CLASS + "BACKGROUND_COLOR";


        /**
         * If a layer's zindex is commanded to bring to front
         */
        public static final String BRING_TO_FRONT = CLASS + "BRING_TO_FRONT";


        /**
         * If a the state is reverted
         */
        public static final String STATE_REVERTED = CLASS + "STATE_REVERTED";
    }
}
