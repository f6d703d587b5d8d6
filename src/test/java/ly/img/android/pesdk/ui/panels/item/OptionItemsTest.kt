/*
 * Shared assertions and Robolectric tests of the option items built from an id. They check which
 * ids give a label and an icon, which of those can be selected, which layout each uses, and which
 * ids throw. assertIcon compares a thumbnail with a drawable, and assertThrowsFor checks a set of
 * bad ids.
 */
package ly.img.android.pesdk.ui.panels.item

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.decoder.ImageSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ly.img.android.pesdk.ui.R as UiR
import ly.img.android.pesdk.ui.sticker.R as StickerR
import ly.img.android.pesdk.ui.text.R as TextR
import ly.img.android.pesdk.ui.text_design.R as TextDesignR

/** The thumbnail is the given drawable, decoded through the app's resources. */
fun assertIcon(drawableRes: Int, bitmap: Bitmap?) =
    assertTrue(bitmap!!.sameAs(BitmapFactory.decodeResource(IMGLY.getAppResource(), drawableRes)))

/**
 * Each id must make make throw a RuntimeException. The message carries the id, so a failure shows
 * which one did not throw.
 */
fun assertThrowsFor(ids: List<Int>, make: (Int) -> Any) =
    ids.forEach { id -> assertThrows("id $id", RuntimeException::class.java) { make(id) } }

@RunWith(RobolectricTestRunner::class)
class OptionItemsTest {

    @Before
    fun initSdk() = IMGLY.initSDK(RuntimeEnvironment.getApplication())

    @Test
    fun stickerOptionByIdAndTheIdsWithoutLabelOrIcon() {
        val contrast = StickerOption(10)
        assertEquals("Contrast", contrast.name)
        assertIcon(StickerR.drawable.imgly_icon_option_sticker_contrast, contrast.thumbnailBitmap)
        assertEquals(UiR.layout.imgly_list_item_option, contrast.layout)
        // The ids that build are 1 to 7, 10 to 14 and 16, and only 10 to 13 can be selected.
        val known = (1..7) + (10..14) + 16
        assertEquals(listOf(10, 11, 12, 13), known.map(::StickerOption).filter { it.isSelectable }.map { it.id })
        // 0, 8 and 9 have a label but no icon; 15 has neither.
        assertThrowsFor(listOf(0, 8, 9, 15, 17, -1), ::StickerOption)
    }

    @Test
    fun frameOptionByIdAndUndoRedoOnlyWithTheirOwnLabelAndIcon() {
        val width = FrameOption(FrameOption.OPTION_WIDTH)
        assertEquals("Width", width.name)
        // Width uses the text tool's icon from the core UI module.
        assertIcon(UiR.drawable.imgly_icon_tool_text, width.thumbnailBitmap)
        assertEquals(UiR.layout.imgly_list_item_option, width.layout)
        // All of the ids 3 to 5 build, but only 3 and 4 are selectable.
        assertEquals(listOf(3, 4), (3..5).map(::FrameOption).filter { it.isSelectable }.map { it.id })
        // The one-argument constructor rejects none, redo, undo and 6.
        assertThrowsFor(listOf(FrameOption.OPTION_NONE, FrameOption.OPTION_REDO, FrameOption.OPTION_UNDO, 6), ::FrameOption)

        // Given its own label and icon, undo builds but is not selectable.
        val undo = FrameOption(FrameOption.OPTION_UNDO, UiR.string.pesdk_common_button_undo, ImageSource.create(UiR.drawable.imgly_icon_undo))
        assertEquals("Undo", undo.name)
        assertIcon(UiR.drawable.imgly_icon_undo, undo.thumbnailBitmap)
        assertFalse(undo.isSelectable)
    }

    @Test
    fun textStickerOptionGivesNoIconForIdsWithoutOne() {
        val font = TextStickerOption(2)
        assertEquals("Font", font.name)
        assertIcon(TextR.drawable.imgly_icon_font, font.thumbnailBitmap)
        // Asking with an argument of 7 gives the same font icon.
        assertIcon(TextR.drawable.imgly_icon_font, font.getThumbnailBitmap(7))
        assertEquals(UiR.layout.imgly_list_item_option, font.layout)

        val add = TextStickerOption(0)
        assertEquals("Add", add.name)
        // Add has a label but no icon, so the thumbnail is null.
        assertNull(add.thumbnailBitmap)
        // No text sticker option from 0 to 13 can be selected.
        assertTrue((0..13).map(::TextStickerOption).none { it.isSelectable })
        assertThrowsFor(listOf(14, -1), ::TextStickerOption)
    }

    @Test
    fun textDesignQuickOptionFallsBackToTheBringToFrontIcon() {
        val invert = TextDesignQuickOption(0)
        assertEquals("Invert", invert.name)
        assertIcon(TextDesignR.drawable.imgly_icon_option_text_design_inverted_disabled, invert.thumbnailBitmap)
        assertEquals(UiR.layout.imgly_list_item_quick_option, invert.layout)

        // Id 3 is labelled Undo yet shows the bring-to-front icon.
        val undo = TextDesignQuickOption(3)
        assertEquals("Undo", undo.name)
        assertIcon(UiR.drawable.imgly_icon_to_front, undo.thumbnailBitmap)
        assertThrowsFor(listOf(6, -1), ::TextDesignQuickOption)
    }
}
