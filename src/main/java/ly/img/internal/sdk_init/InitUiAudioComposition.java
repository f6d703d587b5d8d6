/*
 * Registers two audio tool panels, the overlay options panel and the gallery panel, each with a
 * title, in the shared UiState when the class is first initialized.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.audio_composition.R;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk.ui.panels.AudioGalleryToolPanel;
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel;

final class InitUiAudioComposition {

    /**
     * Only triggers class initialization; a second call registers nothing because the static block
     * has already run.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for imgly_tool_audio_overlay_options
        UiState.addPanel(new PanelData("imgly_tool_audio_overlay_options", AudioOverlayOptionsToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_audio_overlay_options", R.string.vesdk_audio_composition_title_name));

        // InitPart for imgly_tool_audio_gallery
        UiState.addPanel(new PanelData("imgly_tool_audio_gallery", AudioGalleryToolPanel.class));
        // The gallery id reuses the overlay options title string, so both panels show the same
        // title.
        UiState.addTitle(new TitleData("imgly_tool_audio_gallery", R.string.vesdk_audio_composition_title_name));

    }
}
