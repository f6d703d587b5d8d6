/*
 * Base class for layers edited through the UI. It adds no state and only passes the Parcel on to
 * AbsLayerSettings so that subclasses can restore.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;

/**
 * A layer that the user edits through the editor UI; the layer list keeps the one being edited as its active layer.
 */
public abstract class AbsUILayerState extends AbsLayerSettings {

    protected AbsUILayerState() {
    }

    protected AbsUILayerState(Parcel in) {
        super(in);
    }
}
