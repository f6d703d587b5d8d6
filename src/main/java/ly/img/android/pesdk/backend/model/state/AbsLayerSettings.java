/*
 * Base class for each layer's settings. It tracks edit mode, tells the layer list how to parcel
 * the layer, and creates the drawing LayerI on demand through the subclass's createLayer. Entering
 * edit mode pushes the layer's canvas mode into the holder's EditorShowState, so the model must
 * already be bound to a StateHandler at that point.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

/**
 * Settings model of one layer in the {@link LayerListSettings}. Its layer object, which draws it, is created on
 * first request.
 */
public abstract class AbsLayerSettings extends ImglySettings {

    /**
     * Held while the layer object is created or released.
     */
    final Lock layerCreationLock = new ReentrantLock();
    /**
     * Created by getLayer while layerCreationLock is held; stays null until the layer is first
     * asked for.
     */
    LayerI layerI = null;
    boolean inEditMode = false;

    protected AbsLayerSettings() {
    }

    protected AbsLayerSettings(Parcel in) {
        super(in);
    }

    /**
     * Called after the layer list has added this layer.
     */
    public void onAttached() {
    }

    /**
     * Called after the layer list has removed this layer.
     */
    public void onDetached() {
    }

    /**
     * A layer that enters edit mode sets its canvas mode on the {@link EditorShowState}, or the default one when it
     * has none. No caller in these sources passes true as the second argument, and it carries no meaning here.
     */
    public void internalSetInEditMode(boolean inEditMode, boolean flag) {
        this.inEditMode = inEditMode;
        // Leaving edit mode does not restore the previous canvas mode; only entering it sets one.
        if (inEditMode) {
            Integer canvasMode = layerCanvasMode();
            // Resolved through the bound StateHandler, which creates EditorShowState on first use.
            // While unbound, getSettingsHandler returns null and this call throws.
            getStateModel(EditorShowState.class)
                    .setCanvasMode(canvasMode != null ? canvasMode : EditorShowState.DEFAULT_CANVAS_MODE);
        }
    }

    /**
     * @return the canvas mode of this layer in edit mode, or null for the default one
     */
    public Integer layerCanvasMode() {
        return null;
    }

    /**
     * @return whether the layer list leaves this layer out of its Parcel
     */
    public boolean excludeInParcel() {
        return false;
    }

    /**
     * @return whether the holder has only this one instance, which the layer list parcels as a reference
     */
    public boolean isSingleton() {
        return false;
    }

    public LayerI getLayer() {
        // The lock turns the null check and the creation into one step, so two threads asking at
        // once get the same layer and createLayer runs only once.
        layerCreationLock.lock();
        try {
            if (layerI == null) {
                layerI = createLayer();
            }
            return layerI;
        } finally {
            layerCreationLock.unlock();
        }
    }

    /**
     * Called at most once per instance, while layerI is null and the lock is held.
     */
    protected abstract LayerI createLayer();
}
