/*
 * Registers two frame panels with UiState during class initialization: imgly_tool_frame maps to
 * the option panel with the options title, and imgly_tool_frame_replacement maps to the frame
 * panel with the name title.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.frame.R;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.FrameOptionToolPanel;
import ly.img.android.pesdk.ui.panels.FrameToolPanel;

final class InitUiFrame {
    /**
     * Empty; the first call runs the static block, later calls do nothing.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_frame
        UiState.addPanel(new PanelData("imgly_tool_frame", FrameOptionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_frame", R.string.pesdk_frame_title_options));

        // InitPart for imgly_tool_frame_replacement
        UiState.addPanel(new PanelData("imgly_tool_frame_replacement", FrameToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_frame_replacement", R.string.pesdk_frame_title_name));

    }
}
