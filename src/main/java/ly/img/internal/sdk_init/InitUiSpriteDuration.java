/*
 * Registers the sprite duration tool panel with UiState under imgly_tool_sprite_duration, titled
 * by a string from its own module's R class, during class initialization.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;
import ly.img.android.pesdk.ui.model.data.PanelData;
import ly.img.android.pesdk.ui.model.data.TitleData;
import ly.img.android.pesdk.ui.model.state.UiState;
import ly.img.android.pesdk_mobile_ui_sprite_duration.R;
import ly.img.android.pesdk_mobile_ui_sprite_duration.panels.SpriteDurationToolPanel;

final class InitUiSpriteDuration {
    /**
     * Kept empty: invoking a static method initializes the class once, which performs the
     * registration.
     */
    static void init(SettingsHolderInterface shi) {
        // Registration happens in the static initializer
    }

    static {
        // InitPart for Selection SpriteDurationToolPanel
        UiState.addPanel(new PanelData("imgly_tool_sprite_duration", SpriteDurationToolPanel.class));
        UiState.addTitle(new TitleData("imgly_tool_sprite_duration", R.string.vesdk_sprite_duration));

    }
}
