/*
 * Robolectric tests of the brush panel's UI settings: the default color list, hardness and size
 * ranges, and option lists; how the default brush color is found from the color list; and that
 * clone and parcelling carry every value. Each test gets its model from the package's model
 * helper, so it starts from a new StateHandler. Items are compared through describe because they
 * use Object's equals.
 */
package ly.img.android.pesdk.ui.model.state

import android.graphics.Color
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.assertIcon
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ly.img.android.pesdk.ui.brush.R as BrushR

@RunWith(RobolectricTestRunner::class)
class UiConfigBrushTest {
    /**
     * Built on first use. JUnit creates a new test instance for each test method, so each test
     * works on its own brush model and changes never reach another test.
     */
    private val brush by lazy { model(UiConfigBrush::class.java) }
    /**
     * Packs the five scalar settings in a fixed order (minimum hardness, maximum hardness, minimum
     * size, maximum size, default color) so that one equality checks them all, for example the
     * defaults 0.01, 1, 0, 0.125 and white.
     */
    private fun UiConfigBrush.values() = listOf(minimumHardness, maximumHardness, minimumSize, maximumSize, getDefaultBrushColor())

    @Test
    fun brushListsAndRangesAsWritten() {
        val colors = brush.getBrushColorList()
        assertEquals(16, colors.size)
        // The pipette comes first and has no color, so its data is null in the next check; real
        // colors follow it.
        assertEquals(listOf("ColorPipetteItem null Pipettable Color", "ColorItem null White Color"), describe(colors.take(2)))
        assertEquals(listOf(null, Color.WHITE, 0xFF7D7D7D.toInt()), colors.take(3).map { it.data?.color })
        assertEquals(listOf(0.01f, 1f, 0f, 0.125f, Color.WHITE), brush.values())
        // Spacers carry the id -1 and no label, and the two history entries have ids 3 and 2 in
        // that order.
        assertEquals(
            listOf("QuickOptionItem 7 Delete", "SpaceItem -1 null", "SpaceFillItem -1 null", "ToggleOption 6 Bring To Front",
                "SpaceFillItem -1 null", "HistoryOption 3 null", "HistoryOption 2 null"),
            describe(brush.quickOptionList))
        assertEquals(listOf("BrushColorOption 4 null", "BrushOption 1 Size", "BrushOption 5 Hardness"), describe(brush.optionList))
        assertIcon(BrushR.drawable.imgly_icon_option_hardness, brush.optionList[2].thumbnailBitmap)
    }

    @Test
    fun defaultColorIsTheFirstNonPipetteColorKeptOnceFound() {
        val colors = brush.getBrushColorList()
        val pipette = ColorPipetteItem(0)
        // The vararg setter returns the same config for chaining and refills the existing list
        // object instead of putting in a new one, as the next check shows.
        assertSame(brush, brush.setBrushColorList(pipette))
        assertSame(colors, brush.getBrushColorList())
        assertEquals(Color.WHITE, brush.getDefaultBrushColor())
        // White was not kept, so the red added later is found.
        brush.setBrushColorList(listOf(pipette, ColorItem(0, ColorAsset(Color.RED))))
        assertEquals(Color.RED, brush.getDefaultBrushColor())
        // An empty list leaves the red found before, since a default is kept once it has been
        // found.
        brush.setBrushColorList(emptyList())
        assertEquals(Color.RED, brush.getDefaultBrushColor())
        // An explicit default replaces whatever was found from the list.
        assertEquals(Color.BLUE, brush.setDefaultBrushColor(Color.BLUE).getDefaultBrushColor())

        // A fresh model emptied before any default was found has no color to give, so the getter
        // throws.
        val empty = model(UiConfigBrush::class.java).setBrushColorList(emptyList())
        assertThrows(RuntimeException::class.java) { empty.getDefaultBrushColor() }
    }

    @Test
    fun cloneAndParcelKeepTheValues() {
        brush.maximumHardness = 0.8f
        brush.minimumHardness = 0.2f
        brush.maximumSize = 0.5f
        brush.minimumSize = 0.1f
        brush.setDefaultBrushColor(Color.RED)
        val clone = brush.clone() as UiConfigBrush
        assertEquals(brush, clone)
        // Changing the clone's color list and size leaves the original's 16 colors and values as
        // they were, so the clone does not share them.
        clone.setBrushColorList(ColorItem(0, ColorAsset(Color.BLUE)))
        clone.maximumSize = 0.25f
        assertNotEquals(brush, clone)
        assertEquals(16, brush.getBrushColorList().size)
        assertEquals(listOf(0.2f, 0.8f, 0.1f, 0.5f, Color.RED), brush.values())

        // The creator builds a new model. Scalar values compare directly, while lists compare by
        // class, id and label plus each item's color, since the items lack value equality.
        val read = roundTrip(brush, UiConfigBrush.CREATOR)
        assertEquals(brush.values(), read.values())
        assertEquals(describe(brush.getBrushColorList()), describe(read.getBrushColorList()))
        assertEquals(brush.getBrushColorList().map { it.data?.color }, read.getBrushColorList().map { it.data?.color })
        assertEquals(describe(brush.quickOptionList), describe(read.quickOptionList))
        assertEquals(describe(brush.optionList), describe(read.optionList))
    }
}
