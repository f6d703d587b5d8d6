/*
 * Registers the transform tool panel and its title string in UiState under imgly_tool_transform,
 * from the static initializer.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.TransformToolPanel;
import ly.img.android.pesdk.ui.transform.R;

final class InitUiTransform {

    /**
     * Calling this forces class initialization once; repeated calls and the passed holder have no
     * effect.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for Selection TransformToolPanel
        UiState.addPanel(new PanelData("imgly_tool_transform", TransformToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_transform", R.string.pesdk_transform_title_name));

    }
}
