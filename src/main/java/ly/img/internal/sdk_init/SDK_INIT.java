/*
 * Initializes the SDK's modules in one fixed sequence by calling each module class's static init
 * with the same settings holder. Where init is empty, as in InitUiFilter or InitUiText, the call
 * only triggers the class's static block, so this order sets the order in which panels and titles
 * reach UiState, unless an earlier trigger such as SDK_INIT_UI_STATE.init has already initialized
 * those classes.
 */
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

public class SDK_INIT {
    public static void init(Object holder) {
        // The cast throws ClassCastException if holder is not a SettingsHolderInterface, before
        // any module is touched.
        final SettingsHolderInterface shi = (SettingsHolderInterface) holder;

        InitAssetsStickerShape.init(shi);
        InitAssetsStickerAnimated.init(shi);
        InitUiFilter.init(shi);
        InitUiTextDesign.init(shi);
        InitAssetsFrameBasic.init(shi);
        InitAssetsFilterBasic.init(shi);
        InitUiFocus.init(shi);
        InitAssetsFontBasic.init(shi);
        InitUiTransform.init(shi);
        InitBackendTextDesign.init(shi);
        InitAssetsFontsTextDesign.init(shi);
        InitAssetsFontShared.init(shi);
        InitUiText.init(shi);
        InitUiVideoLibrary.init(shi);
        InitUiFrame.init(shi);
        InitAssetsOverlayBasic.init(shi);
        InitUiSticker.init(shi);
        InitUiAudioComposition.init(shi);
        InitBackendSmartSticker.init(shi);
        InitUiOverlay.init(shi);
        InitUiAdjustments.init(shi);
        InitUiVideoComposition.init(shi);
        InitUiVideoTrim.init(shi);
        InitAssetsStickerEmoticons.init(shi);
        InitUiBrush.init(shi);
        InitUiCore.init(shi);
        InitAssetsFontSmartSticker.init(shi);
        InitBackendFrame.init(shi);
        InitUiSpriteDuration.init(shi);
        InitBackendOverlay.init(shi);
    }
}
