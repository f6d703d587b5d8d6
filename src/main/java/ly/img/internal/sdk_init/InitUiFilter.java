/*
 * Registers the filter tool panel and its title in the shared UiState under the id
 * imgly_tool_filter when the class is first initialized.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.filter.R;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FilterToolPanel;

final class InitUiFilter {

    /**
     * Calling this loads and initializes the class; shi is ignored.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for Selection FilterToolPanel
        UiState.addPanel(new PanelData("imgly_tool_filter", FilterToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_filter", R.string.pesdk_filter_title_name));

    }
}
