/*
 * Registers the video trim tool panel and its title string in UiState under imgly_tool_trim, from
 * the static initializer.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.VideoTrimToolPanel;
import ly.img.android.pesdk.ui.video_trim.R;

final class InitUiVideoTrim {

    /**
     * Runs nothing itself; the first call initializes the class and so performs the registration.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_trim
        UiState.addPanel(new PanelData("imgly_tool_trim", VideoTrimToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_trim", R.string.vesdk_video_trim_title_name));

    }
}
