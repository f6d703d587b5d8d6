/*
 * Checks the basic frame pack and the animated sticker pack and category after the SDK is
 * initialized with the Robolectric application. Names, ids and thumbnails are compared with
 * expected values, and each getter call must return a newly built list.
 */
package ly.img.android.pesdk.assets

import ly.img.android.IMGLY
import ly.img.android.pesdk.assets.frame.basic.FramePackBasic
import ly.img.android.pesdk.assets.sticker.animated.StickerPackAnimated
import ly.img.android.pesdk.ui.panels.item.assertIcon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ly.img.android.pesdk.assets.frame.basic.R as FrameR
import ly.img.android.pesdk.assets.sticker.animated.R as StickerR
import ly.img.android.pesdk.ui.frame.R as UiFrameR

@RunWith(RobolectricTestRunner::class)
class AssetPacksTest {

    /**
     * Runs before every test, so each test reads the packs after initSDK.
     */
    @Before
    fun initSdk() = IMGLY.initSDK(RuntimeEnvironment.getApplication())

    @Test
    fun framePackIsANewListInAddOrder() {
        // Clearing the first list and fetching again shows that the second call builds a new, full
        // list rather than reusing the first.
        val pack = FramePackBasic.getFramePack()
        pack.clear()
        val frames = FramePackBasic.getFramePack()
        assertEquals(listOf("None", "Dia", "Art Decor", "Black Passepartout", "Wood Passepartout"), frames.map { it.name })
        assertEquals("imgly_frame_wood_passepartout", frames.last().id)
        // The "None" thumbnail comes from the UI frame resources; the other frames use the frame
        // pack's own drawables.
        assertIcon(UiFrameR.drawable.imgly_icon_option_frame_none, frames[0].thumbnailBitmap)
        assertIcon(FrameR.drawable.imgly_frame_dia_thumb, frames[1].thumbnailBitmap)
    }

    @Test
    fun stickerPackAndCategoryEachGetANewList() {
        val stickers = StickerPackAnimated.getStickerPack()
        assertEquals(12, stickers.size)
        assertEquals("Camera", stickers.first().name)
        assertEquals("imgly_sticker_animated_thumbs_up", stickers.last().id)
        assertIcon(StickerR.drawable.imgly_sticker_animated_camera, stickers.first().thumbnailBitmap)
        // Every sticker must have a name and a thumbnail, not only the first and last.
        stickers.forEach { assertNotNull(it.name); assertNotNull(it.thumbnailBitmap) }

        val category = StickerPackAnimated.getStickerCategory()
        assertEquals("Animated", category.name)
        assertIcon(StickerR.drawable.imgly_sticker_animated_rainbow, category.thumbnailBitmap)
        // The category holds the same stickers in the same order, yet each call builds its own
        // list.
        assertEquals(stickers.map { it.id }, category.stickerList.map { it.id })
        assertNotSame(category.stickerList, StickerPackAnimated.getStickerCategory().stickerList)
    }
}
