/*
 * Parcels a singleton layer by its class name only, so restoring it resolves to the instance the
 * receiving holder already has rather than a copy. getStatic looks that class up through
 * StateHandler.getStateModel, which creates the model there if it is missing.
 */
package ly.img.android.pesdk.backend.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.layer.base.LayerI;
import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

/**
 * Takes the place of a singleton layer in a Parcel: it keeps the layer's class, and {@link #getStatic} gives the
 * holder's own instance of it again.
 */
public class AbsStaticLayerReferance extends AbsLayerSettings {

    public static final Parcelable.Creator<AbsStaticLayerReferance> CREATOR =
            new Parcelable.Creator<AbsStaticLayerReferance>() {
                @Override
                public AbsStaticLayerReferance createFromParcel(Parcel in) {
                    return new AbsStaticLayerReferance(in);
                }

                @Override
                public AbsStaticLayerReferance[] newArray(int size) {
                    return new AbsStaticLayerReferance[size];
                }
            };

    private final String layerClassName;

    public AbsStaticLayerReferance(AbsLayerSettings layerSettings) {
        // Only the runtime class name is kept; none of the layer's values are copied into the
        // reference.
        layerClassName = layerSettings.getClass().getName();
    }

    protected AbsStaticLayerReferance(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the superclass state first; the two
        // orders must match.
        layerClassName = in.readString();
    }

    /**
     * @param settingsHolder a {@link StateHandler}
     */
    public AbsLayerSettings getStatic(SettingsHolderInterface settingsHolder) {
        // The cast throws ClassCastException for a holder that is not a StateHandler. A class name
        // that is not in the build gives null.
        return ((StateHandler) settingsHolder).getStateModel(layerClassName, AbsLayerSettings.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(layerClassName);
    }

    @Override
    protected LayerI createLayer() {
        // Since getLayer calls this, any getLayer call on a reference throws.
        throw new UnsupportedOperationException("A reference has no layer; getStatic gives the layer settings");
    }
}
