/*
 * Shared helpers for the package's tests: model builds a settings model, roundTrip parcels a model
 * and reads it back, and describe renders items so they can be compared. The tests check the
 * adjustment, aspect and overlay configs' default lists. They also check that the setters refill
 * the same list object, that the two-list setters join their lists in order, and that parcelling
 * carries the lists and the force-crop mode.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigAspect.ForceCrop
import ly.img.android.pesdk.ui.panels.item.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ly.img.android.pesdk.ui.R as UiR
import ly.img.android.pesdk.ui.transform.R as TransformR

/**
 * Each call constructs a new StateHandler on the Robolectric application for the given product,
 * PESDK unless stated otherwise, and asks it for the model of that class.
 */
fun <T> model(type: Class<T>, product: IMGLYProduct = IMGLYProduct.PESDK): T =
    StateHandler(RuntimeEnvironment.getApplication(), product).getSettingsModel(type)

/**
 * By default this writes the model through its own writeToParcel with flags 0. A test can pass
 * write to feed hand-made contents to the creator instead.
 */
fun <T> roundTrip(model: Parcelable, creator: Parcelable.Creator<T>, write: (Parcel) -> Unit = { model.writeToParcel(it, 0) }): T {
    val parcel = Parcel.obtain()
    write(parcel)
    // Writing leaves the position at the end, so it is reset to 0 before the creator reads.
    parcel.setDataPosition(0)
    // The parcel is recycled only after the object has been read from it.
    return creator.createFromParcel(parcel).also { parcel.recycle() }
}

/** Class, id and label of each item: the items use Object's equals. */
fun describe(list: List<*>) = list.map {
    // Option items have an Int id and id items a String one, so each branch reads its own type,
    // and anything else fails the cast. For example, a SpaceItem renders as "SpaceItem -1 null".
    if (it is OptionItem) "${it.javaClass.simpleName} ${it.id} ${it.name}"
    else (it as AbstractIdItem).run { "${javaClass.simpleName} $id $name" }
}

@RunWith(RobolectricTestRunner::class)
class UiConfigListsTest {

    @Test
    fun adjustmentListsAsWrittenAndReplacedInPlace() {
        val config = model(UiConfigAdjustment::class.java)
        val options = config.optionList
        assertEquals(listOf(14, 7, 5, 6, 4, 11, 9, 10, 3, 12, 13, 8, 15), options.map { it.id })
        assertEquals(listOf("Reset", "Brightness Tool"), options.take(2).map { it.name })
        assertIcon(UiR.drawable.imgly_icon_reset, options[0].thumbnailBitmap)
        assertEquals(listOf("SpaceFillItem -1 null", "HistoryOption 0 null", "HistoryOption 1 null"), describe(config.quickOptionList))
        // The defaults are copied by parcelling before the list changes. The setters below refill
        // options in place, so a plain reference would change along with it.
        val defaults = roundTrip(config, UiConfigAdjustment.CREATOR)
        assertEquals(describe(options), describe(defaults.optionList))
        assertEquals(describe(config.quickOptionList), describe(defaults.quickOptionList))

        // The vararg setter keeps the given order. options[8] has id 3 and options[0] has id 14,
        // which gives [3, 14] in the same list object.
        config.setOptionList(options[8], options[0])
        assertSame(options, config.optionList)
        assertEquals(listOf(3, 14), options.map { it.id })
        // Taken from the copy, since options now holds only two items.
        config.setOptionList(listOf(defaults.optionList[1]))
        assertEquals(listOf(7), options.map { it.id })
        // Calling it with no arguments empties the quick options.
        config.setQuickOptionList()
        assertEquals(0, config.quickOptionList.size)
    }

    @Test
    fun aspectListAsWrittenSetAndParcelledWithItsMode() {
        val config = model(UiConfigAspect::class.java)
        val aspects = config.aspectList
        assertEquals(
            listOf("CropResetItem imgly_crop_reset Reset Crop", "CropAspectItem imgly_crop_free Free Crop", "CropAspectItem imgly_crop_1_1 Square Crop",
                "ToggleAspectItem imgly_crop_16_9 null", "ToggleAspectItem imgly_crop_4_3 null", "ToggleAspectItem imgly_crop_3_2 null"),
            describe(aspects))
        assertIcon(TransformR.drawable.imgly_icon_custom_crop, aspects[1].thumbnailBitmap)
        assertEquals(ForceCrop.SHOW_TOOL_WHEN_CROP_UNMATCHED, config.forceCropMode)

        config.setForceCropMode(ForceCrop.SHOW_TOOL_ALWAYS)
        val read = roundTrip(config, UiConfigAspect.CREATOR)
        assertEquals(describe(aspects), describe(read.aspectList))
        assertEquals(ForceCrop.SHOW_TOOL_ALWAYS, read.forceCropMode)
        // In this hand-made parcel the list is followed by 3 where the creator reads the mode, and
        // the test expects an index error for it.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            roundTrip(config, UiConfigAspect.CREATOR) { it.writeList(aspects); it.writeInt(3) }
        }

        val (reset, free) = aspects.toList()
        // The two-list setter joins its lists in order and keeps duplicates: [free, reset] plus
        // [free] gives free, reset, free.
        assertSame(config, config.setAspectList(listOf(free, reset), listOf(free)))
        assertEquals(listOf(free, reset, free), aspects)
        assertEquals(listOf(reset), config.setAspectList(listOf(reset)).aspectList)
        assertEquals(listOf(free), config.setAspectList(free).aspectList)
        // Every setter call refilled the list fetched at the start.
        assertSame(aspects, config.aspectList)
    }

    /**
     * Builds an OverlayItem by writing a CropAspectItem with the same id and name and reading it
     * through OverlayItem's creator. The parcel test below shows that the result keeps both.
     */
    private fun overlay(id: String) =
        roundTrip(CropAspectItem(id, id), OverlayItem.CREATOR)

    @Test
    fun overlayListsAsWrittenSetAndParcelled() {
        val config = model(UiConfigOverlay::class.java)
        val blendModes = config.blendModeList
        assertEquals(0, config.overlayList.size)
        // Nine blend modes, each with its constant's name as its id.
        assertEquals("NORMAL MULTIPLY OVERLAY SCREEN LIGHTEN SOFT_LIGHT HARD_LIGHT DARKEN COLOR_BURN".split(" "), blendModes.map { it.id })
        assertEquals("Blend Mode Normal", blendModes[0].name)

        val (a, b) = listOf(overlay("a"), overlay("b"))
        config.setOverlayList(a, b)
        // Set in reverse order to show that the parcel keeps the given order.
        config.setBlendModeList(blendModes[8], blendModes[0])
        val read = roundTrip(config, UiConfigOverlay.CREATOR)
        assertEquals(listOf("OverlayItem a a", "OverlayItem b b"), describe(read.overlayList))
        assertEquals(listOf("BlendModeItem COLOR_BURN Blend Mode Color Burn", "BlendModeItem NORMAL Blend Mode Normal"), describe(read.blendModeList))

        // Joins [b] and [a, b] into b, a, b.
        config.setOverlayList(listOf(b), listOf(a, b))
        assertEquals(listOf(b, a, b), config.overlayList)
        config.setOverlayList(listOf(a))
        assertEquals(listOf(a), config.overlayList)
        // An empty list empties the same blend-mode list object.
        config.setBlendModeList(listOf<BlendModeItem>())
        assertSame(blendModes, config.blendModeList)
        assertEquals(0, blendModes.size)
    }
}
