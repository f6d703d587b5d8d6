/*
 * Registers the video library tool panel and its title in UiState under imgly_tool_video_library
 * when the class is first initialized.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.VideoLibraryToolPanel;
import ly.img.android.pesdk.ui.video_library.R;

final class InitUiVideoLibrary {

    /**
     * No body; invoking it triggers the one-time static registration, and shi is ignored.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for Selection VideoLibraryToolPanel
        UiState.addPanel(new PanelData("imgly_tool_video_library", VideoLibraryToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_video_library", R.string.vesdk_video_library_title_name));

    }
}
