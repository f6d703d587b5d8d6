/*
 * Robolectric tests of the sticker panel's UI settings. They cover the default option, quick
 * option and color lists for each product, lookup and in-place replacement of the sticker lists,
 * and how personal stickers are gathered into one category after the leading add items. They also
 * check that clone and parcelling keep the lists. The fields are built per test instance, so each
 * test starts from a fresh config and new items.
 */
package ly.img.android.pesdk.ui.model.state

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.assets.sticker.animated.StickerPackAnimated
import ly.img.android.pesdk.ui.model.state.UiConfigSticker.Companion.PERSONAL_STICKER_CATEGORY_ID
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UiConfigStickerTest {
    /**
     * First use creates a PESDK model for this test instance only.
     */
    private val config by lazy { model(UiConfigSticker::class.java) }
    private val add = PersonalStickerAddItem()
    /**
     * The animated pack's category, a StickerCategoryItem that holds its stickers.
     */
    private val animated = StickerPackAnimated.getStickerCategory()

    @Test
    fun stickerListsAsWrittenWithRemoveBgOnlyForVesdk() {
        // No sticker lists are set by default.
        assertEquals(0, config.stickerLists.size)
        assertEquals(listOf(16, 14, 13, 2, 1, 12, 10, 11), config.optionList.map { it.id })
        // A separate model for VESDK, which gains option 15 at index 3, after 16, 14 and 13.
        val vesdk = model(UiConfigSticker::class.java, IMGLYProduct.VESDK).optionList
        assertEquals(listOf(16, 14, 13, 15, 2, 1, 12, 10, 11), vesdk.map { it.id })
        assertEquals("ActivatableOption 15 Remove Bg", describe(vesdk)[3])
        assertEquals(
            listOf("QuickOptionItem 0 Add", "QuickOptionItem 7 Delete", "SpaceFillItem -1 null", "QuickOptionItem 3 Flip H",
                "ToggleOption 6 Bring To Front", "SpaceFillItem -1 null", "HistoryOption 9 null", "HistoryOption 8 null"),
            describe(config.quickOptionList))
        // The pipette comes first with no color, then transparent as 0, and -1 for the third
        // entry.
        val colors = config.stickerColorList
        assertEquals(17, colors.size)
        assertEquals(listOf("ColorPipetteItem null Pipettable Color", "ColorItem null Transparent Color"), describe(colors.take(2)))
        assertEquals(listOf(null, 0, -1), colors.take(3).map { it.data?.color })
    }

    @Test
    fun setsAndFindsStickerListsInPlace() {
        val lists = config.stickerLists
        // The vararg setter refills the list fetched above.
        config.setStickerLists(add, animated)
        assertSame(lists, config.stickerLists)
        assertEquals(listOf(add, animated), lists)
        // Lookup by id gives back the item itself, and an unknown id gives null.
        assertSame(animated, config.getStickerList(animated.id))
        assertNull(config.getStickerList("missing"))
        config.setStickerLists(listOf(animated))
        assertEquals(listOf(animated), lists)
        // take(2) builds a new list whose contents are copied in, which leaves two colors.
        config.setStickerColorList(config.stickerColorList.take(2))
        assertEquals(2, config.stickerColorList.size)
    }

    @Test
    fun personalStickersGoToOneCategoryAfterTheLeadingAddItems() {
        val (first, second) = StickerPackAnimated.getStickerPack()
        config.setStickerLists(add, animated)
        // The first personal sticker creates a category labelled "Custom" with
        // PERSONAL_STICKER_CATEGORY_ID. It is placed right after the add item and before the
        // animated category.
        config.addToPersonalStickerList(first)
        assertEquals(listOf(add.id, PERSONAL_STICKER_CATEGORY_ID, animated.id), config.stickerLists.map { it.id })
        val personal = config.stickerLists[1] as StickerCategoryItem
        assertEquals("Custom", personal.name)
        assertEquals(listOf(first), personal.stickerList)

        // A further sticker puts a new category in the same place, holding both stickers and
        // showing the newest sticker's thumbnail. The old item keeps only the first sticker, so
        // any reference to it goes stale.
        config.addToPersonalStickerList(second)
        assertEquals(3, config.stickerLists.size)
        val replaced = config.stickerLists[1] as StickerCategoryItem
        assertEquals(listOf(first, second), replaced.stickerList)
        assertSame(second.thumbnailSource, replaced.thumbnailSource)
        assertEquals(listOf(first), personal.stickerList)

        // With only the add item in the list, the category goes after it at the end.
        config.setStickerLists(add)
        config.addToPersonalStickerList(first)
        assertEquals(listOf(add.id, PERSONAL_STICKER_CATEGORY_ID), config.stickerLists.map { it.id })
    }

    @Test
    fun cloneAndParcelKeepTheLists() {
        val vesdk = model(UiConfigSticker::class.java, IMGLYProduct.VESDK)
        vesdk.setStickerLists(add, animated)
        // The clone must equal its source.
        val clone = vesdk.clone() as UiConfigSticker
        assertEquals(vesdk, clone)
        // Resetting the clone's lists leaves the source's lists as they were, so the clone has its
        // own list.
        clone.setStickerLists(animated)
        assertEquals(listOf(add, animated), vesdk.stickerLists)

        val read = roundTrip(vesdk, UiConfigSticker.CREATOR)
        assertEquals(describe(vesdk.stickerLists), describe(read.stickerLists))
        // The category's nested stickers survive the parcel, compared by id.
        assertEquals(animated.stickerList.map { it.id }, (read.stickerLists[1] as StickerCategoryItem).stickerList.map { it.id })
        assertEquals(describe(vesdk.optionList), describe(read.optionList))
        assertEquals(describe(vesdk.quickOptionList), describe(read.quickOptionList))
        assertEquals(describe(vesdk.stickerColorList), describe(read.stickerColorList))
    }
}
