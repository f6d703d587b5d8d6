/*
 * Registers the video composition panel and its trim panel with UiState during class
 * initialization, giving both the same composition title string.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel;
import ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel;
import ly.img.android.pesdk.ui.video_composition.R;

final class InitUiVideoComposition {

    /**
     * Empty; its call is what makes the JVM run the static block, once per class loader.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_composition
        UiState.addPanel(new PanelData("imgly_tool_composition", VideoCompositionToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_composition", R.string.vesdk_video_composition_title_name));

        // InitPart for imgly_tool_composition_trim
        UiState.addPanel(new PanelData("imgly_tool_composition_trim", VideoCompositionTrimToolPanel.class));
        // The trim id reuses the composition title, so the two panels differ only in id and panel
        // class.
        UiState.addTitle(new TitleData("imgly_tool_composition_trim", R.string.vesdk_video_composition_title_name));

    }
}
