/*
 * Registers the overlay tool panel and its title in UiState under imgly_tool_overlay when the
 * class is initialized.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.overlay.R;
import ly.img.android.pesdk.ui.panels.OverlayToolPanel;

final class InitUiOverlay {
    /**
     * Forces the static block to run on first call; the settings holder argument is not read.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }
    static {
        // InitPart for Selection OverlayToolPanel
        UiState.addPanel(new PanelData("imgly_tool_overlay", OverlayToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_overlay", R.string.pesdk_overlay_title_name));

    }
}
