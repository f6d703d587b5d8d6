/*
 * Tests LayerListSettings as a state model of a StateHandler, using TestLayer, whose canvas mode,
 * parcel exclusion and attach count each test can set. setUp builds a new holder, takes the list
 * from it and records its events without the class prefix, so tests can assert the events each
 * call fires and their order. Every list starts with the holder's FocusSettings (focus), so added
 * layers go after it and z-indexes start at 0 for it. Parcel tests go through roundTrip and tie
 * the restored list to a holder with restoreModel.
 */
package ly.img.android.pesdk.backend.model.state

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedList
import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.layer.StandInLayer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigTheme
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The nullable Parcel is passed to the base class; the round-trip test shows that name and tags
 * survive parceling.
 */
class TestLayer(parcel: Parcel? = null) : AbsUILayerState(parcel) {
    /**
     * Backed by ValueImp so the base class tracks it: setting it makes the list report
     * non-defaults, and reset returns it to the empty string.
     */
    var name: String by ValueImp("", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    /**
     * Also ValueImp-backed, so reset leaves it empty even though the property itself is read-only.
     */
    val tags: LinkedList<String> by ValueImp(LinkedList<String>(), LinkedList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    /**
     * Returned as the layer's canvas mode when it is selected or active; null leaves
     * EditorShowState at its default.
     */
    var mode: Int? = null
    /**
     * When true, the layer is left out when the list is parceled.
     */
    var excluded = false
    /**
     * Incremented on attach and decremented on detach, so 1 means on a list and 0 means removed.
     */
    var attached = 0
    override fun layerCanvasMode() = mode
    override fun excludeInParcel() = excluded
    override fun onAttached() { attached++ }
    override fun onDetached() { attached-- }
    /**
     * Tests read the StandInLayer's detached flag, size and imageRect.
     */
    override fun createLayer() = StandInLayer()

    companion object {
        // @JvmField exposes CREATOR as a static field, the form Android's Parcelable lookup reads.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TestLayer> {
            override fun createFromParcel(source: Parcel) = TestLayer(source)
            override fun newArray(size: Int) = arrayOfNulls<TestLayer>(size)
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class LayerListSettingsTest {
    private lateinit var holder: StateHandler
    private lateinit var layers: LayerListSettings
    private val events = ArrayList<String>()
    /**
     * This holder's FocusSettings, which is in the list from the start.
     */
    private val focus get() = holder.getStateModel(FocusSettings::class.java)
    private val canvasMode get() = holder.getStateModel(EditorShowState::class.java).canvasMode

    /**
     * Each call gives a separate holder, with its own FocusSettings and layer list.
     */
    private fun newHolder() = StateHandler(RuntimeEnvironment.getApplication(), IMGLYProduct.PESDK)
    private fun layer(name: String, mode: Int? = null) = TestLayer().also { it.name = name; it.mode = mode }
    /**
     * Adds in the order given, so the last name ends on top; returns the layers for destructuring.
     */
    private fun add(vararg names: String) = names.map { layer(it).also(layers::addLayer) }

    @Before
    fun setUp() {
        holder = newHolder()
        layers = holder.getStateModel(LayerListSettings::class.java)
        // Strips the prefix from this list's events only; events of other models keep their
        // prefix.
        holder.addEventListener { events.add(it.removePrefix("LayerListSettings.")) }
    }

    @Test
    fun addsOnTopAndAtIndex() {
        val a = layer("a")
        val b = layer("b")
        // addLayer returns the list, so calls chain; index 0 puts b below focus, giving [b, focus,
        // a].
        layers.addLayer(a).addLayer(0, b)
        assertEquals(listOf(b, focus, a), layers.layerSettingsList)
        assertSame(holder, a.settingsHolder)
        assertEquals(1, a.attached)
        // Each add fires ADD_LAYER and then LAYER_LIST.
        assertEquals(listOf("ADD_LAYER", "LAYER_LIST", "ADD_LAYER", "LAYER_LIST"), events)
    }

    @Test
    fun addsAndSelects() {
        val a = layer("a", 3)
        layers.addAndSelectLayer(a)
        assertTrue(layers.isLayerAtTop(a))
        assertSame(a, layers.selected)
        assertEquals(3, canvasMode)
    }

    @Test
    fun removeClearsTheSelectionFirst() {
        // Equal values: the very layer given is removed.
        val (a, b) = add("a", "a")
        // b gets mode 3 before it is selected, so canvas mode moves to 3 and removal must restore
        // the default.
        layers.setSelected(b.apply { mode = 3 })
        events.clear()
        layers.removeLayer(b)
        // With focus at 0, a remains at index 1 and the list is back to two entries.
        assertSame(a, layers.layerSettingsList[1])
        assertEquals(2, layers.layerSettingsList.size)
        assertNull(layers.selected)
        assertEquals(EditorShowState.DEFAULT_CANVAS_MODE, canvasMode)
        assertEquals(0, b.attached)
        // REMOVE_LAYER fires first, then the selection change, then LAYER_LIST.
        assertEquals(listOf("REMOVE_LAYER", "SELECTED_LAYER", "LAYER_LIST"), events)
    }

    @Test
    fun bringsToFront() {
        val (a, b) = add("a", "a")
        events.clear()
        layers.bringLayerToFront(a)
        assertEquals(listOf(focus, b, a), layers.layerSettingsList)
        // assertSame proves the very object a moved to the top, not its equal b.
        assertSame(a, layers.layerSettingsList[2])
        assertEquals(listOf("BRING_TO_FRONT", "LAYER_LIST"), events)
        events.clear()
        // Of these three calls, two fire BRING_TO_FRONT and none fires LAYER_LIST: a is already on
        // top and "missing" is not in the list.
        layers.bringLayerToFront(a).bringLayerToFront(layer("missing")).bringLayerToFront(null)
        assertEquals(listOf("BRING_TO_FRONT", "BRING_TO_FRONT"), events)
    }

    @Test
    fun tellsTheTopLayer() {
        val (a, b) = add("a", "b")
        assertTrue(layers.isLayerAtTop(b))
        assertFalse(layers.isLayerAtTop(a))
        // Removing every entry, focus included, leaves an empty list in which no layer is at the
        // top.
        listOf(focus, a, b).forEach(layers::removeLayer)
        assertFalse(layers.isLayerAtTop(b))
    }

    @Test
    fun givesTheZIndex() {
        val (a, b) = add("a", "b")
        // Indexes follow list order: focus 0, a 1, b 2, and a layer not in the list gives -1.
        assertEquals(listOf(0, 1, 2, -1), listOf(focus, a, b, layer("c")).map(layers::getZIndexOf))
    }

    @Test
    fun clonesTheListNotTheLayers() {
        val (a) = add("a")
        // The copy is a separate list: adding to it leaves the original alone, yet it holds the
        // same layer objects.
        val copy = layers.cloneLayerSettingsList()
        copy.add(layer("b"))
        assertEquals(listOf(focus, a), layers.layerSettingsList)
        assertSame(a, copy[1])
    }

    @Test
    fun selectsActivatesAndDeselectsWithTheCanvasMode() {
        val (a, b, u) = add("a", "b", "u")
        a.mode = 3
        u.mode = 7
        // Selecting a puts it in edit mode with its mode 3; selecting b, whose mode is null, ends
        // a's edit mode and restores the default.
        layers.setSelected(a)
        assertTrue(a.inEditMode)
        assertEquals(3, canvasMode)
        layers.setSelected(b)
        assertFalse(a.inEditMode)
        assertEquals(EditorShowState.DEFAULT_CANVAS_MODE, canvasMode)
        // The active layer u takes over the canvas mode (7) while a stays selected.
        layers.setSelected(a).setActive(u)
        assertSame(u, layers.active)
        assertEquals(7, canvasMode)
        events.clear()
        // Deselecting the active u fires ACTIVE_LAYER and RESELECTED_LAYER and falls back to the
        // selected a, so the mode is 3 again.
        assertTrue(layers.deselect(u))
        assertEquals(listOf("ACTIVE_LAYER", "RESELECTED_LAYER"), events)
        assertSame(a, layers.active)
        assertEquals(3, canvasMode)
        assertTrue(layers.deselect(a))
        assertNull(layers.selected)
        assertEquals(EditorShowState.DEFAULT_CANVAS_MODE, canvasMode)
        // b is neither selected nor active, so deselect returns false.
        assertFalse(layers.deselect(b))
        // setActive(null) ends u's edit mode and restores the default mode.
        layers.setActive(u).setActive(null)
        assertFalse(u.inEditMode)
        assertEquals(EditorShowState.DEFAULT_CANVAS_MODE, canvasMode)
    }

    @Test
    fun setsTheBackgroundColor() {
        layers.setBackgroundRGBColor(0x80FF0000.toInt())
        // The int is ARGB while the array is RGBA in 0..1, so red 0xFF becomes 1 and alpha 0x80
        // becomes 128/255.
        assertArrayEquals(floatArrayOf(1f, 0f, 0f, 128 / 255f), layers.backgroundColor, 1e-6f)
        assertEquals(0x80FF0000.toInt(), layers.backgroundColorInt)
        // Three components give full alpha, which is why the int reads 0xFF00FF00.
        layers.setBackgroundRGBColor(floatArrayOf(0f, 1f, 0f))
        assertEquals(0xFF00FF00.toInt(), layers.backgroundColorInt)
        // A fourth component of 0 is the alpha, giving 0x000000FF.
        layers.setBackgroundRGBColor(floatArrayOf(0f, 0f, 1f, 0f))
        assertEquals(0x000000FF, layers.backgroundColorInt)
        assertEquals(listOf("BACKGROUND_COLOR", "BACKGROUND_COLOR", "BACKGROUND_COLOR"), events)
        // Two components are refused; the events list above shows that only the three valid calls
        // fired BACKGROUND_COLOR.
        assertThrows(IllegalArgumentException::class.java) { layers.setBackgroundRGBColor(floatArrayOf(1f, 1f)) }
    }

    @Test
    fun takesTheThemeBackgroundUnlessACustomColorIsSet() {
        // With no custom color set, the value comes from the theme.
        assertEquals(0xFF1A1A1A.toInt(), layers.backgroundColorInt)
        layers.setBackgroundRGBColor(floatArrayOf(0f, 1f, 0f))
        // reset keeps a custom color.
        layers.reset()
        assertEquals(0xFF00FF00.toInt(), layers.backgroundColorInt)
        layers.setBackgroundRGBColor(0xFF336699.toInt())
        // initBackground does not overwrite a custom color either.
        layers.initBackground()
        layers.reset()
        assertEquals(0xFF336699.toInt(), layers.backgroundColorInt)
        // A theme without the attribute gives the color resource.
        val other = newHolder()
        // The theme is set on this holder before its list is first fetched.
        other.getSettingsModel(UiConfigTheme::class.java).theme = android.R.style.Theme
        assertEquals(0xFF000000.toInt(), other.getStateModel(LayerListSettings::class.java).backgroundColorInt)
    }

    @Test
    fun onCreatePutsTheKnownLayersFirst() {
        val (a) = add("a")
        // Focus is moved to the top, giving [a, focus], yet the restored list puts focus first
        // again.
        layers.bringLayerToFront(focus)
        val restored = roundTrip(layers)
        val other = newHolder()
        // restoreModel ties the restored list to other, and other's FocusSettings takes the first
        // slot.
        other.restoreModel(restored)
        assertEquals(2, restored.layerSettingsList.size)
        assertSame(other.getStateModel(FocusSettings::class.java), restored.layerSettingsList[0])
        // assertEquals rather than assertSame: the restored a is a parceled copy.
        assertEquals(a, restored.layerSettingsList[1])
        assertSame(other, restored.layerSettingsList[1].settingsHolder)
        // Restoring does not count as a change.
        assertFalse(restored.hasChanges())
    }

    @Test
    fun resetsToTheKnownLayers() {
        val (a) = add("a")
        a.name = "b"
        a.tags.add("t")
        assertTrue(layers.hasChanges())
        // reset keeps only focus and clears hasChanges; the removed layer keeps its own values
        // until it is reset itself.
        layers.reset()
        assertEquals(listOf(focus), layers.layerSettingsList)
        assertFalse(layers.hasChanges())
        a.reset()
        assertEquals("", a.name)
        assertTrue(a.tags.isEmpty())
    }

    @Test
    fun releasesTheLayerObjects() {
        val (a) = add("a")
        // The layer is built on the first read of a.layer, and later reads return the same object.
        val layer = a.layer as StandInLayer
        assertSame(layer, a.layer)
        // releaseLayer detaches the layer and clears layerI, so the next read of a.layer builds a
        // new one.
        layers.releaseLayer()
        assertTrue(layer.detached)
        assertNull(a.layerI)
        assertNotSame(layer, a.layer)
    }

    @Test
    fun handsTheImageRectToEveryLayer() {
        add("a")
        val show = holder.getStateModel(EditorShowState::class.java)
        // The 200x100 stage and the image rect set on EditorShowState reach every layer, focus
        // included.
        show.setRealStageRect(Rect(0, 0, 200, 100))
        show.setImageRect(Rect(10, 10, 110, 60))
        for (layerSettings in layers.layerSettingsList) {
            val layer = layerSettings.layer as StandInLayer
            assertEquals(listOf(200, 100), listOf(layer.width, layer.height))
            assertEquals(Rect(10, 10, 110, 60), layer.imageRect)
        }
    }

    @Test
    fun parcelsSingletonsAsReferencesAndDropsExcludedLayers() {
        val (a, x) = add("a", "x")
        a.tags.add("t")
        x.excluded = true
        layers.setBackgroundRGBColor(0xFF336699.toInt())
        val restored = roundTrip(layers)
        // Two of three layers remain: x is dropped, and focus is written as a reference that
        // getStatic resolves against a holder.
        val list = restored.layerSettingsList
        assertEquals(2, list.size)
        assertSame(focus, (list[0] as AbsStaticLayerReferance).getStatic(holder))
        val copy = list[1] as TestLayer
        assertEquals("a", copy.name)
        assertEquals(listOf("t"), copy.tags)
        // Restoring into a fresh holder keeps the parceled background color.
        newHolder().restoreModel(restored)
        assertEquals(0xFF336699.toInt(), restored.backgroundColorInt)
        // Once x is removed, the live list equals the restored one, even though the restored a is
        // a different object.
        layers.removeLayer(x)
        assertEquals(layers, restored)
    }

    @Test
    fun equalsByLayerList() {
        val other = newHolder().getStateModel(LayerListSettings::class.java)
        // Two fresh lists are equal and hash alike; after equal layers are added to both, the
        // hashes match again.
        assertEquals(layers, other)
        assertEquals(layers.hashCode(), other.hashCode())
        add("a")
        assertNotEquals(layers, other)
        other.addLayer(layer("a"))
        assertEquals(layers.hashCode(), other.hashCode())
    }

    @Test
    fun hasNonDefaultsWhenALayerHas() {
        // An empty name is the default, so this layer counts as unchanged.
        val (a) = add("")
        assertFalse(layers.hasNonDefaults())
        a.name = "a"
        assertTrue(layers.hasNonDefaults())
    }

    private fun roundTrip(settings: LayerListSettings): LayerListSettings {
        // Writes, rewinds to position 0 to read back, and recycles in finally even if reading
        // throws.
        val parcel = Parcel.obtain()
        try {
            settings.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return LayerListSettings.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }
}
