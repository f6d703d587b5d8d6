/*
 * Registers the text design input panel and its options panel, each with its own title string, in
 * UiState when the class is initialized.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.TextDesignOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextDesignToolPanel;
import ly.img.android.pesdk.ui.text_design.R;

final class InitUiTextDesign {

    /**
     * Only triggers the one-time static registration; the argument is unused.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_text_design_options
        UiState.addPanel(new PanelData("imgly_tool_text_design_options", TextDesignOptionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_text_design_options", R.string.pesdk_textDesign_title_options));

        // InitPart for imgly_tool_text_design
        UiState.addPanel(new PanelData("imgly_tool_text_design", TextDesignToolPanel.class));
        // The plain imgly_tool_text_design id takes the input title, while the _options id above
        // takes the options title.
        UiState.addTitle(new TitleData("imgly_tool_text_design", R.string.pesdk_textDesign_title_input));

    }
}
