/*
 * An ArrayList of layer settings whose lookups and object removal match by identity instead of
 * equals. This matters because ImglySettings.equals compares values, so two distinct layers may be
 * equal.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import java.util.ArrayList;

import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;

/**
 * The layer stack of a {@link LayerListSettings}, bottom layer first.
 */
public class LayerList extends ArrayList<AbsLayerSettings> {

    /**
     * @param owner the layer list settings that this list belongs to
     */
    public LayerList(LayerListSettings owner) {
    }

    /**
     * @return the index of the top layer, -1 when the list is empty
     */
    public int topLayerIndex() {
        // Example: three layers give 2.
        return size() - 1;
    }

    /**
     * Layers are found by identity: two layers with equal values are still two layers.
     */
    @Override
    public int indexOf(Object layer) {
        for (int i = 0; i < size(); i++) {
            if (get(i) == layer) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object layer) {
        // Scans from the top down and returns the first identical match.
        for (int i = size() - 1; i >= 0; i--) {
            if (get(i) == layer) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean remove(Object layer) {
        int index = indexOf(layer);
        if (index < 0) {
            return false;
        }
        // Removes exactly the entry found by identity. A removal by equals could drop an earlier
        // layer that merely has equal values.
        remove(index);
        return true;
    }
}
