/*
 * Registers five text panels with UiState during class initialization: background color,
 * foreground color, font, options and text input. Each pair of calls binds a panel class and a
 * title string to the same id, and the block runs only once per class loader.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.ColorOptionTextBackgroundToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionTextForegroundToolPanel;
import ly.img.android.pesdk.ui.panels.TextFontOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextOptionToolPanel;
import ly.img.android.pesdk.ui.panels.TextToolPanel;
import ly.img.android.pesdk.ui.text.R;

final class InitUiText {

    /**
     * Empty by design; the call's effect is the class initialization that runs the block below.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_text_background_color
        UiState.addPanel(new PanelData("imgly_tool_text_background_color", ColorOptionTextBackgroundToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_text_background_color", R.string.pesdk_text_title_textColor));


        // InitPart for imgly_tool_text_foreground_color
        UiState.addPanel(new PanelData("imgly_tool_text_foreground_color", ColorOptionTextForegroundToolPanel.class));
        // Foreground reuses the textColor title already given to the background color panel, so
        // the two share a title.
        UiState.addTitle(new TitleData("imgly_tool_text_foreground_color", R.string.pesdk_text_title_textColor));


        // InitPart for imgly_tool_text_font
        UiState.addPanel(new PanelData("imgly_tool_text_font", TextFontOptionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_text_font", R.string.pesdk_text_title_font));


        // InitPart for imgly_tool_text_options
        UiState.addPanel(new PanelData("imgly_tool_text_options", TextOptionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_text_options", R.string.pesdk_text_title_options));


        // InitPart for imgly_tool_text
        UiState.addPanel(new PanelData("imgly_tool_text", TextToolPanel.class));
        // The plain imgly_tool_text id gets the input title, distinct from the options title
        // above.
        UiState.addTitle(new TitleData("imgly_tool_text", R.string.pesdk_text_title_input));

    }
}
