/*
 * Registers the adjustment tool panel class and its title string in the shared UiState, both under
 * the id imgly_tool_adjustment.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.adjustment.R;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.AdjustmentToolPanel;

final class InitUiAdjustments {

    /**
     * Empty on purpose: calling this static method forces class initialization, which runs the
     * static block below exactly once; the argument is unused.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_adjustment
        UiState.addPanel(new PanelData("imgly_tool_adjustment", AdjustmentToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_adjustment", R.string.pesdk_adjustments_title_name));

    }
}
