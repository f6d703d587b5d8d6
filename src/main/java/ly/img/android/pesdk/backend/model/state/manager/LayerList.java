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
        return size() - 1;
    }
}
