/*
 * Checks the UiState registry of tool panels and titles. expected lists, in registration order,
 * each panel's id, class simple name and title resource entry name. assertRegistry compares the
 * keys of both maps, then rebuilds one such line from each registered panel and its title,
 * requiring each title string to be non-empty. Running SDK_INIT and then SDK_INIT_UI_STATE must
 * leave the registry unchanged. SDK_INIT_UI_STATE alone must give the same registry, and SDK_INIT
 * accepts null but throws on an argument that is not a holder.
 */
package ly.img.android.pesdk.ui.model.state

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.internal.sdk_init.SDK_INIT
import ly.img.internal.sdk_init.SDK_INIT_UI_STATE
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode

@RunWith(RobolectricTestRunner::class)
class SdkInitTest {
    // id, panel class, title resource, in SDK_INIT's order
    private val expected = """
        imgly_tool_filter FilterToolPanel pesdk_filter_title_name
        imgly_tool_text_design_options TextDesignOptionToolPanel pesdk_textDesign_title_options
        imgly_tool_text_design TextDesignToolPanel pesdk_textDesign_title_input
        imgly_tool_focus FocusToolPanel pesdk_focus_title_name
        imgly_tool_transform TransformToolPanel pesdk_transform_title_name
        imgly_tool_text_background_color ColorOptionTextBackgroundToolPanel pesdk_text_title_textColor
        imgly_tool_text_foreground_color ColorOptionTextForegroundToolPanel pesdk_text_title_textColor
        imgly_tool_text_font TextFontOptionToolPanel pesdk_text_title_font
        imgly_tool_text_options TextOptionToolPanel pesdk_text_title_options
        imgly_tool_text TextToolPanel pesdk_text_title_input
        imgly_tool_video_library VideoLibraryToolPanel vesdk_video_library_title_name
        imgly_tool_frame FrameOptionToolPanel pesdk_frame_title_options
        imgly_tool_frame_replacement FrameToolPanel pesdk_frame_title_name
        imgly_tool_sticker_selection StickerToolPanel pesdk_sticker_title_name
        imgly_tool_sticker_options StickerOptionToolPanel pesdk_sticker_title_options
        imgly_tool_sticker_ink_color ColorOptionStickerInkToolPanel pesdk_sticker_title_color
        imgly_tool_sticker_tint_color ColorOptionStickerTintToolPanel pesdk_sticker_title_color
        imgly_tool_audio_overlay_options AudioOverlayOptionsToolPanel vesdk_audio_composition_title_name
        imgly_tool_audio_gallery AudioGalleryToolPanel vesdk_audio_composition_title_name
        imgly_tool_overlay OverlayToolPanel pesdk_overlay_title_name
        imgly_tool_adjustment AdjustmentToolPanel pesdk_adjustments_title_name
        imgly_tool_composition VideoCompositionToolPanel vesdk_video_composition_title_name
        imgly_tool_composition_trim VideoCompositionTrimToolPanel vesdk_video_composition_title_name
        imgly_tool_trim VideoTrimToolPanel vesdk_video_trim_title_name
        imgly_tool_brush BrushToolPanel pesdk_brush_title_name
        imgly_tool_brush_color ColorOptionBrushToolPanel pesdk_brush_title_brushColor
        imgly_tool_sprite_duration SpriteDurationToolPanel vesdk_sprite_duration
    """.trimIndent().lines()

    private fun assertRegistry() {
        val res = RuntimeEnvironment.getApplication().resources
        // Holds only if panels keeps the order in which ids were registered.
        assertEquals(expected.map { it.substringBefore(' ') }, UiState.panels.keys.toList())
        // titles must have the same keys in the same order as panels.
        assertEquals(UiState.panels.keys.toList(), UiState.titles.keys.toList())
        assertEquals(expected, UiState.panels.values.map {
            // getValue throws NoSuchElementException for a panel without a title, which fails the
            // test.
            val title = UiState.titles.getValue(it.id).titleRes
            assertTrue(res.getString(title).isNotEmpty())
            "${it.id} ${it.panelClass.simpleName} ${res.getResourceEntryName(title)}"
        })
    }

    @Test
    fun sdkInitRegistersEveryPanelAndTitleOnce() {
        SDK_INIT.init(StateHandler(RuntimeEnvironment.getApplication(), IMGLYProduct.PESDK))
        assertRegistry()
        // Initializing a second time must not add any entry twice or change the order.
        SDK_INIT_UI_STATE.init()
        assertRegistry()
    }

    // Another looper mode gives this test its own sandbox (class loader), so no other test has filled the registry.
    @Test
    @LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST)
    fun uiStateInitAloneGivesTheSameRegistry() {
        // Checks that nothing was registered before this test's own init.
        assertTrue(UiState.panels.isEmpty())
        SDK_INIT_UI_STATE.init()
        assertRegistry()
    }

    @Test
    fun sdkInitTakesOnlySettingsHolders() {
        SDK_INIT.init(null)
        // null is accepted, while a String fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { SDK_INIT.init("no holder") }
    }
}
