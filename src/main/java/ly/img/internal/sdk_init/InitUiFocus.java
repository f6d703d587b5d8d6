/*
 * Registers the focus tool panel and its title string with UiState, keyed by imgly_tool_focus,
 * from the class's static initializer.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.focus.R;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FocusToolPanel;

final class InitUiFocus {

    /**
     * A no-op whose only effect is the one-time class initialization that runs the registration.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for Selection FocusToolPanel
        UiState.addPanel(new PanelData("imgly_tool_focus", FocusToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_focus", R.string.pesdk_focus_title_name));

    }
}
