/*
 * Registers the brush tool panel and its color option panel, each paired with its own title
 * string, in the shared UiState during class initialization.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.brush.R;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.BrushToolPanel;
import ly.img.android.pesdk.ui.panels.ColorOptionBrushToolPanel;

final class InitUiBrush {

    /**
     * Its body is empty; the call exists so SDK_INIT can trigger the static block at a chosen
     * point.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for Selection BrushToolPanel
        UiState.addPanel(new PanelData("imgly_tool_brush", BrushToolPanel.class));
        // The panel and title entries are tied only by the shared id string, so an id change must
        // touch both calls.
        UiState.addTitle(new TitleData("imgly_tool_brush", R.string.pesdk_brush_title_name));

        // InitPart for imgly_tool_brush_color
        UiState.addPanel(new PanelData("imgly_tool_brush_color", ColorOptionBrushToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_brush_color", R.string.pesdk_brush_title_brushColor));

    }
}
