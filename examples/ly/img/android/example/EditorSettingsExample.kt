/*
 * Builds a StateHandler for PESDK, runs SDK_INIT on it, and then reads settings and state models
 * from it by class. Each print shows what a model holds after the calls made before it. NoteLayer
 * is a minimal layer state whose note doubles as its printed name.
 */
package ly.img.android.example

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.assets.sticker.animated.StickerPackAnimated
import ly.img.android.pesdk.backend.layer.StandInLayer
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.AbsUILayerState
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.ui.model.state.UiConfigAdjustment
import ly.img.android.pesdk.ui.model.state.UiConfigAspect
import ly.img.android.pesdk.ui.model.state.UiConfigBrush
import ly.img.android.pesdk.ui.model.state.UiConfigSticker
import ly.img.android.pesdk.ui.panels.item.FocusOption
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.internal.sdk_init.SDK_INIT
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A layer of the example's own, drawn by the stand-in renderer; layers with equal values are equal. */
class NoteLayer : AbsUILayerState() {
    var note: String by ValueImp("", String::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null)
    override fun createLayer() = StandInLayer()
    override fun toString() = note
}

/**
 * Creates the settings holder with the app's Context, runs SDK_INIT on it and prints what the models
 * give: sticker lists, default brush color, crop list, option labels and the layer list. Asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class EditorSettingsExample {

    @Test
    fun printTheModels() {
        val holder = StateHandler(RuntimeEnvironment.getApplication(), IMGLYProduct.PESDK)
        SDK_INIT.init(holder)

        val sticker = holder.getSettingsModel(UiConfigSticker::class.java)
        // Sets the lists to the personal add item followed by the animated category. Only
        // StickerCategoryItem entries have stickers to print; the others show "-".
        sticker.setStickerLists(PersonalStickerAddItem(), StickerPackAnimated.getStickerCategory())
        // Index 2 needs the pack to hold at least three stickers.
        sticker.addToPersonalStickerList(StickerPackAnimated.getStickerPack()[2])
        for (item in sticker.stickerLists) {
            val stickers = (item as? StickerCategoryItem)?.stickerList?.joinToString { it.name }
            println("sticker list ${item.id} (${item.name}): ${stickers ?: "-"}")
        }
        println("sticker options: " + sticker.optionList.joinToString { it.name })

        val brush = holder.getSettingsModel(UiConfigBrush::class.java)
        // %08X prints the int as eight upper-case, zero-padded hex digits, alpha first. A negative
        // int, such as any opaque color, prints as its two's-complement bits with no minus sign.
        println("default brush color: #%08X".format(brush.getDefaultBrushColor()))

        val aspects = holder.getSettingsModel(UiConfigAspect::class.java).aspectList
        // Aspects without a name print only their id.
        println("crop list: " + aspects.joinToString { if (it.name == null) it.id else "${it.id} (${it.name})" })
        val adjustments = holder.getSettingsModel(UiConfigAdjustment::class.java).optionList
        println("adjustments: " + adjustments.take(4).joinToString { it.name } + ", ...")
        println("focus: " + (0..4).joinToString { "${FocusOption(it).name} = ${FocusOption(it).focusMode}" })

        val layers = holder.getStateModel(LayerListSettings::class.java)
        // The destructuring takes the first two layers of the mapped list as a and b.
        val (a, b) = listOf("note A", "note B").map { NoteLayer().apply { note = it } }
        // b is added last and ends selected.
        layers.addLayer(a).addAndSelectLayer(b)
        // The selection moves back to a before a is brought to the front, so the printed order and
        // selection show the result of both calls.
        layers.setSelected(a).bringLayerToFront(a)
        // Layers that are not NoteLayer print by their class's simple name.
        val names = layers.layerSettingsList.map { if (it is NoteLayer) "$it" else it.javaClass.simpleName }
        println("layers (bottom to top): $names, selected: ${layers.selected}")
        println("background color: #%08X".format(layers.backgroundColorInt))
    }
}
