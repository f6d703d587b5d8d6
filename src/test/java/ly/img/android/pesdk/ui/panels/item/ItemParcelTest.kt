/*
 * Robolectric tests that items survive parcelling with their class and fields. Option items are
 * read back through a typed data-source list, id items through a typed id-item list, and color
 * items keep their color or its absence. The last test checks that the id-item list's set replaces
 * its contents and that findById answers with the first match.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.BlendMode
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ly.img.android.pesdk.ui.R as UiR

@RunWith(RobolectricTestRunner::class)
class ItemParcelTest {

    @Before
    fun initSdk() = IMGLY.initSDK(RuntimeEnvironment.getApplication())

    /**
     * Unlike the package helper, this writes a whole list with writeList and lets the caller
     * choose the matching reader.
     */
    private fun <T> roundTrip(items: List<*>, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        parcel.writeList(items)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun optionItemsKeepTheirTypeAndFields() {
        val icon = ImageSource.create(UiR.drawable.imgly_icon_delete)
        // Fourteen option types, one of each. In the checks below, index 4 is the AdjustOption, 9
        // the HistoryOption, and 10 and 11 the two color options.
        val items = listOf(
            StickerOption(10), FrameOption(FrameOption.OPTION_WIDTH), TextStickerOption(2), TextDesignQuickOption(5),
            AdjustOption(7, UiR.string.pesdk_common_button_undo, icon), QuickOptionItem(7, 0, icon), ToggleOption(6, 0, icon),
            ActivatableOption(15, 0, UiR.drawable.imgly_icon_delete), BrushOption(1, 0, icon), HistoryOption(9, UiR.drawable.imgly_icon_undo, false),
            StickerColorOption(2, 0x7f00ff00), BrushColorOption(4, 0x7f0000ff), SpaceFillItem(weight = 2), SpaceItem(dp = 48),
        )
        // The class loader lets the reader create each subclass that was written.
        val read = roundTrip(items) { DataSourceArrayList.createTypedDataSourceArrayList<OptionItem>(it, OptionItem::class.java.classLoader) }

        // Each entry comes back as its own class, not as a plain OptionItem.
        assertEquals(items.map { it.javaClass }, read.map { it.javaClass })
        assertEquals(items.map { it.id }, read.map { it.id })
        assertEquals(items.map { it.name }, read.map { it.name })
        assertIcon(UiR.drawable.imgly_icon_delete, read[4].thumbnailBitmap)
        // The HistoryOption built with false reads back as not selectable.
        assertFalse(read[9].isSelectable)
        // Colors with an alpha part survive unchanged.
        assertEquals(0x7f00ff00, (read[10] as StickerColorOption).color)
        assertEquals(0x7f0000ff, (read[11] as BrushColorOption).color)
    }

    @Test
    fun idItemsKeepTheirTypeAndFields() {
        // The name is set by hand rather than found from an asset, and it is still present after
        // reading.
        val named = CropAspectItem("imgly_crop_16_9").apply { name = "16 : 9" }
        val stickers = listOf(ImageStickerItem("imgly_sticker_a", 0, ImageSource.create(UiR.drawable.imgly_icon_add)))
        // Index 0 is the named aspect, 2 the toggle pair, 4 the blend mode, and 6 the category
        // holding one sticker.
        val items = listOf(
            named, CropResetItem(), ToggleAspectItem(CropAspectItem("imgly_crop_4_3"), CropAspectItem("imgly_crop_3_4")),
            PersonalStickerAddItem(), BlendModeItem(0, BlendMode.SOFT_LIGHT), FrameItem("imgly_frame_a", 0, null),
            StickerCategoryItem("imgly_category_a", 0, null, stickers),
        )
        val read = roundTrip(items) { DataSourceIdItemList.createTypedDataSourceIdItemList<AbstractIdItem>(it, AbstractIdItem::class.java.classLoader) }

        assertEquals(items.map { it.javaClass }, read.map { it.javaClass })
        assertEquals(items.map { it.id }, read.map { it.id })
        assertEquals("16 : 9", read[0].name)
        // The toggle's second aspect is written inside it and read back.
        assertEquals("imgly_crop_3_4", (read[2] as ToggleAspectItem).toggledAspect.id)
        // A blend mode item's id is its mode's constant name.
        assertEquals("SOFT_LIGHT", read[4].id)
        // Nested stickers keep their class and icon.
        val readStickers = (read[6] as StickerCategoryItem).stickerList
        assertEquals(ImageStickerItem::class.java, readStickers.single().javaClass)
        assertIcon(UiR.drawable.imgly_icon_add, readStickers.single().thumbnailBitmap)
    }

    @Test
    fun colorItemsKeepTheirColorOrItsAbsence() {
        val items = listOf(ColorPipetteItem(UiR.string.pesdk_common_title_pipettableColor), ColorItem(UiR.string.pesdk_common_title_whiteColor, ColorAsset(-1)))
        val read = roundTrip(items) { DataSourceArrayList.createTypedDataSourceArrayList<ColorItem>(it, ColorItem::class.java.classLoader) }

        assertEquals(items.map { it.javaClass }, read.map { it.javaClass })
        assertEquals(listOf("Pipettable Color", "White Color"), read.map { it.name })
        // The pipette has no color, so its data reads back as null.
        assertEquals(listOf(null, -1), read.map { it.data?.color })
    }

    @Test
    fun setReplacesTheContentsInPlaceAndFindByIdTakesTheFirstMatch() {
        val first = FrameItem("a", 0, null)
        val list = DataSourceIdItemList<FrameItem>().apply { add(FrameItem("x", 0, null)) }
        // set drops the earlier "x" and takes both items, duplicate ids included.
        list.set(listOf(first, FrameItem("a", 0, null)))
        assertEquals(listOf("a", "a"), list.map { it.id })
        // findById gives the first item with that id, the very object that was passed in.
        assertSame(first, list.findById("a"))
        assertNull(list.findById("x"))

        // Setting the list from itself keeps both items rather than emptying it.
        list.set(list)
        assertEquals(2, list.size)
    }
}
