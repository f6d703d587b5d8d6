/*
 * Robolectric tests of FocusOption. The ids 0 to 4 each give a label, an icon and a focus mode,
 * and other ids are rejected. A FocusOption read back from a parcel keeps its type, even inside a
 * list of option items.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.state.FocusSettings.MODE
import ly.img.android.pesdk.utils.DataSourceArrayList
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ly.img.android.pesdk.ui.R as UiR
import ly.img.android.pesdk.ui.focus.R as FocusR

@RunWith(RobolectricTestRunner::class)
class FocusOptionTest {

    /**
     * The SDK is set up before each test because labels and thumbnails come from the app's
     * resources.
     */
    @Before
    fun initSdk() = IMGLY.initSDK(RuntimeEnvironment.getApplication())

    @Test
    fun focusOptionByIdWithItsMode() {
        // The ids map in order to no focus, radial, mirrored, linear and gaussian.
        val options = (0..4).map(::FocusOption)
        assertEquals(listOf("Disabled", "Radial", "Mirrored", "Linear", "Gaussian"), options.map { it.name })
        assertEquals(listOf(MODE.NO_FOCUS, MODE.RADIAL, MODE.MIRRORED, MODE.LINEAR, MODE.GAUSSIAN), options.map { it.focusMode })
        assertIcon(FocusR.drawable.imgly_icon_option_focus_none, options[0].thumbnailBitmap)
        assertIcon(FocusR.drawable.imgly_icon_option_focus_gaussian, options[4].thumbnailBitmap)
        assertTrue(options.all { it.layout == UiR.layout.imgly_list_item_option && it.isSelectable && it.hasStaticThumbnail() })
        // Both the constructor and the icon lookup throw for 5 and -1.
        assertThrowsFor(listOf(5, -1), ::FocusOption)
        assertThrowsFor(listOf(5, -1), FocusOption::getThumbnailResId)
    }

    @Test
    fun parcelKeepsTheTypeAndAnUnknownIdHasNoMode() {
        val parcel = Parcel.obtain()
        // After the list, an AdjustOption with id 7 is written so that it can be read later as a
        // FocusOption.
        parcel.writeList(listOf(FocusOption(2)))
        AdjustOption(7, 0, null).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        // Typed list read: the single entry comes back as a FocusOption with id 2, mirrored.
        val read = DataSourceArrayList.createTypedDataSourceArrayList<OptionItem>(parcel, OptionItem::class.java.classLoader).single() as FocusOption
        assertEquals(MODE.MIRRORED, read.focusMode)
        assertEquals("Mirrored", read.name)
        assertIcon(FocusR.drawable.imgly_icon_option_focus_mirrored, read.thumbnailBitmap)
        // The constructor rejects other ids, so only a parcel gives one; it has no mode.
        val other = FocusOption.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Id 7 has no focus mode, so the getter throws.
        assertThrows(RuntimeException::class.java) { other.focusMode }
    }
}
