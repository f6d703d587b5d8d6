/*
 * Static panel and title maps keyed by each item's getId(); both add methods are static
 * synchronized, so they share the UiState class lock and adds never interleave.
 */
package ly.img.android.pesdk.ui.model.state;

import java.util.LinkedHashMap;

import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;

/**
 * The registry of the editor's tool panels and their titles, by id, in registration order. The init classes of
 * ly.img.internal.sdk_init fill it.
 */
public class UiState {

    static final LinkedHashMap<String, PanelData> panels = new LinkedHashMap<>();
    static final LinkedHashMap<String, TitleData> titles = new LinkedHashMap<>();

    public static synchronized void addPanel(PanelData panelData) {
        // Adding an id that is already present replaces the panel but keeps its first position,
        // since LinkedHashMap does not reorder on re-insertion; addTitle acts the same way.
        panels.put(panelData.getId(), panelData);
    }

    public static synchronized void addTitle(TitleData titleData) {
        titles.put(titleData.getId(), titleData);
    }
}
