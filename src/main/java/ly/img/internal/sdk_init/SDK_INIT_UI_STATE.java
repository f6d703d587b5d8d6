package ly.img.internal.sdk_init;

/**
 * Runs the static block of every init class without needing a settings holder, in the same order
 * as SDK_INIT.
 */
public class SDK_INIT_UI_STATE {
    /**
     * Classes already initialized, for example by SDK_INIT.init, do not run their static blocks
     * again, so calling both still registers each panel once.
     */
    public static void init() {

        // AddPart for InitAssetsStickerShape
        SDK_INIT_UI_STATE.forceInit(InitAssetsStickerShape.class);
        // AddPart for InitAssetsStickerAnimated
        SDK_INIT_UI_STATE.forceInit(InitAssetsStickerAnimated.class);
        // AddPart for InitUiFilter
        SDK_INIT_UI_STATE.forceInit(InitUiFilter.class);
        // AddPart for InitUiTextDesign
        SDK_INIT_UI_STATE.forceInit(InitUiTextDesign.class);
        // AddPart for InitAssetsFrameBasic
        SDK_INIT_UI_STATE.forceInit(InitAssetsFrameBasic.class);
        // AddPart for InitAssetsFilterBasic
        SDK_INIT_UI_STATE.forceInit(InitAssetsFilterBasic.class);
        // AddPart for InitUiFocus
        SDK_INIT_UI_STATE.forceInit(InitUiFocus.class);
        // AddPart for InitAssetsFontBasic
        SDK_INIT_UI_STATE.forceInit(InitAssetsFontBasic.class);
        // AddPart for InitUiTransform
        SDK_INIT_UI_STATE.forceInit(InitUiTransform.class);
        // AddPart for InitBackendTextDesign
        SDK_INIT_UI_STATE.forceInit(InitBackendTextDesign.class);
        // AddPart for InitAssetsFontsTextDesign
        SDK_INIT_UI_STATE.forceInit(InitAssetsFontsTextDesign.class);
        // AddPart for InitAssetsFontShared
        SDK_INIT_UI_STATE.forceInit(InitAssetsFontShared.class);
        // AddPart for InitUiText
        SDK_INIT_UI_STATE.forceInit(InitUiText.class);
        // AddPart for InitUiVideoLibrary
        SDK_INIT_UI_STATE.forceInit(InitUiVideoLibrary.class);
        // AddPart for InitUiFrame
        SDK_INIT_UI_STATE.forceInit(InitUiFrame.class);
        // AddPart for InitAssetsOverlayBasic
        SDK_INIT_UI_STATE.forceInit(InitAssetsOverlayBasic.class);
        // AddPart for InitUiSticker
        SDK_INIT_UI_STATE.forceInit(InitUiSticker.class);
        // AddPart for InitUiAudioComposition
        SDK_INIT_UI_STATE.forceInit(InitUiAudioComposition.class);
        // AddPart for InitBackendSmartSticker
        SDK_INIT_UI_STATE.forceInit(InitBackendSmartSticker.class);
        // AddPart for InitUiOverlay
        SDK_INIT_UI_STATE.forceInit(InitUiOverlay.class);
        // AddPart for InitUiAdjustments
        SDK_INIT_UI_STATE.forceInit(InitUiAdjustments.class);
        // AddPart for InitUiVideoComposition
        SDK_INIT_UI_STATE.forceInit(InitUiVideoComposition.class);
        // AddPart for InitUiVideoTrim
        SDK_INIT_UI_STATE.forceInit(InitUiVideoTrim.class);
        // AddPart for InitAssetsStickerEmoticons
        SDK_INIT_UI_STATE.forceInit(InitAssetsStickerEmoticons.class);
        // AddPart for InitUiBrush
        SDK_INIT_UI_STATE.forceInit(InitUiBrush.class);
        // AddPart for InitUiCore
        SDK_INIT_UI_STATE.forceInit(InitUiCore.class);
        // AddPart for InitAssetsFontSmartSticker
        SDK_INIT_UI_STATE.forceInit(InitAssetsFontSmartSticker.class);
        // AddPart for InitBackendFrame
        SDK_INIT_UI_STATE.forceInit(InitBackendFrame.class);
        // AddPart for InitUiSpriteDuration
        SDK_INIT_UI_STATE.forceInit(InitUiSpriteDuration.class);
        // AddPart for InitBackendOverlay
        SDK_INIT_UI_STATE.forceInit(InitBackendOverlay.class);
    }

    /**
     * A class literal alone does not initialize a class, so initialization is requested through
     * Class.forName.
     */
    private static <T> void forceInit(Class<T> c) {
        // Only ClassNotFoundException is caught. An error thrown inside a static block propagates
        // out of init.
        try {
            // Passing true makes forName run the static initializer if it has not run yet; the
            // lookup uses the class's own loader.
            Class.forName(c.getName(), true, c.getClassLoader());
        } catch (ClassNotFoundException e) {
            // we don't mind if the module does not exist
        }
    }
}
