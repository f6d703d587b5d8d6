/*
 * Settings of the focus layer, held once per holder, whose drawing object is built by createLayer
 * on the first getLayer call.
 */
package ly.img.android.pesdk.backend.model.state;

import ly.img.android.pesdk.backend.layer.StandInLayer;
import ly.img.android.pesdk.backend.layer.base.LayerI;

/**
 * The focus layer; the holder has one, which the layer list puts at the bottom.
 */
public class FocusSettings extends AbsLayerSettings {

    public enum MODE {
        NO_FOCUS,
        RADIAL,
        MIRRORED,
        LINEAR,
        GAUSSIAN
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    @Override
    protected LayerI createLayer() {
        // Each call builds a new layer object, but getLayer keeps the first one, so one layer
        // exists per settings instance.
        return new StandInLayer();
    }
}
