/*
 * Holds the brush tool's UI settings: the color palette, an optional default color, hardness and
 * size bounds, the quick-option toolbar entries and the brush option entries. Each value is a
 * ValueImp-delegated property of ImglySettings. The class is parcelable: CREATOR rebuilds it by
 * passing the parcel to the constructor. The color list and the default color interact, because
 * getDefaultBrushColor derives a default from the list when none is set and then stores it.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.R
import ly.img.android.pesdk.ui.R.string
import ly.img.android.pesdk.ui.brush.R as BrushR
import ly.img.android.pesdk.ui.panels.item.BrushColorOption
import ly.img.android.pesdk.ui.panels.item.BrushOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.SpaceItem
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * The parcel is null for a fresh instance built from the defaults below. CREATOR passes a real
 * parcel to restore a saved one.
 */
class UiConfigBrush(parcel: Parcel? = null) : ImglySettings(parcel) {

    /**
     * The default palette puts a pipette picker first, then fixed colors. setBrushColorList
     * replaces the contents, and getDefaultBrushColor reads it when no explicit default exists.
     */
    private var colorList: DataSourceArrayList<ColorItem> by ValueImp(
        DataSourceArrayList<ColorItem>().apply {
            // The pipette entry has no usable color of its own, so getDefaultBrushColor skips over
            // it.
            add(ColorPipetteItem(string.pesdk_common_title_pipettableColor))
            add(ColorItem(string.pesdk_common_title_whiteColor, ColorAsset(0xffffffff.toInt())))
            add(ColorItem(string.pesdk_common_title_grayColor, ColorAsset(0xFF7D7D7D.toInt())))
            add(ColorItem(string.pesdk_common_title_blackColor, ColorAsset(0xff000000.toInt())))
            add(ColorItem(string.pesdk_common_title_lightBlueColor, ColorAsset(0xFF66CCFF.toInt())))
            add(ColorItem(string.pesdk_common_title_blueColor, ColorAsset(0xFF6686FF.toInt())))
            add(ColorItem(string.pesdk_common_title_purpleColor, ColorAsset(0xFF8666FF.toInt())))
            add(ColorItem(string.pesdk_common_title_orchidColor, ColorAsset(0xFFBD67E3.toInt())))
            add(ColorItem(string.pesdk_common_title_pinkColor, ColorAsset(0xFFFF65CB.toInt())))
            add(ColorItem(string.pesdk_common_title_redColor, ColorAsset(0xFFE75050.toInt())))
            add(ColorItem(string.pesdk_common_title_orangeColor, ColorAsset(0xFFF28855.toInt())))
            add(ColorItem(string.pesdk_common_title_goldColor, ColorAsset(0xFFFECC66.toInt())))
            add(ColorItem(string.pesdk_common_title_yellowColor, ColorAsset(0xFFFFF763.toInt())))
            add(ColorItem(string.pesdk_common_title_oliveColor, ColorAsset(0xffcbff65.toInt())))
            add(ColorItem(string.pesdk_common_title_greenColor, ColorAsset(0xFF9CEF96.toInt())))
            add(ColorItem(string.pesdk_common_title_aquamarinColor, ColorAsset(0xFF54FFEA.toInt())))
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * Null means no default has been chosen yet. getDefaultBrushColor fills it in on first read
     * from the first real color in colorList.
     */
    private var defaultBrushColor: Int? by ValueImp<Int?>(
        null,
        Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * The hardness bounds default to the range 0.01 to 1, so the minimum stays above zero.
     */
    var maximumHardness: Float by ValueImp(
        1f,
        Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var minimumHardness: Float by ValueImp(
        0.01f,
        Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    /**
     * The size bounds default to the range 0 to 0.125.
     */
    var maximumSize: Float by ValueImp(
        0.125f,
        Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
    var minimumSize: Float by ValueImp(
        0f,
        Float::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Entries are added in display-list order. The leading integers passed to QuickOptionItem,
     * ToggleOption and HistoryOption (7, 6, 3, 2) are identifiers kept exactly as given.
     */
    val quickOptionList: DataSourceArrayList<OptionItem> by ValueImp(
        DataSourceArrayList<OptionItem>().apply {
            add(QuickOptionItem(
                7,
                BrushR.string.pesdk_brush_button_delete,
                ImageSource.create(R.drawable.imgly_icon_delete)
            ))
            add(SpaceItem(dp = 48))
            add(SpaceFillItem(weight = 1))
            add(ToggleOption(
                6,
                BrushR.string.pesdk_brush_button_bringToFront,
                ImageSource.create(R.drawable.imgly_icon_to_front)
            ))
            add(SpaceFillItem(weight = 1))
            add(HistoryOption(3, R.drawable.imgly_icon_undo, false))
            add(HistoryOption(2, R.drawable.imgly_icon_redo, false))
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * The brush options are the color option (4), size (1) and hardness (5), in that order.
     */
    val optionList: DataSourceArrayList<BrushOption> by ValueImp(
        DataSourceArrayList<BrushOption>().apply {
            add(BrushColorOption(4, 0))
            add(BrushOption(
                1,
                BrushR.string.pesdk_brush_button_size,
                ImageSource.create(R.drawable.imgly_icon_option_align_resize)
            ))
            add(BrushOption(
                5,
                BrushR.string.pesdk_brush_button_hardness,
                ImageSource.create(BrushR.drawable.imgly_icon_option_hardness)
            ))
        },
        DataSourceArrayList::class.java, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )

    /**
     * Widens clone to public but adds no behavior beyond the superclass copy.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * You can set your [List] of custom [ColorItem]s.
     *
     * @param brushColorList Your list of [ColorItem]s
     * @return this
     */
    fun setBrushColorList(brushColorList: List<ColorItem>): UiConfigBrush {
        // Calls set on the current list object instead of reassigning the property. A default
        // color already stored in defaultBrushColor is not reset by this call.
        colorList.set(brushColorList)
        return this
    }

    /**
     * You can set your custom [ColorItem]s.
     *
     * @param brushColorList Your custom [ColorItem]s
     * @return this
     */
    fun setBrushColorList(vararg brushColorList: ColorItem): UiConfigBrush {
        // The varargs are spread into a List and take the same path as the List overload.
        colorList.set(listOf(*brushColorList))
        return this
    }

    /**
     * Returns the list of all available [ColorItem]s
     *
     * @return the list of [ColorItem]s
     */
    fun getBrushColorList(): ArrayList<ColorItem> {
        // Returns the delegated list object itself; no copy is made here.
        return colorList
    }

    /**
     * The default color of the brush
     */
    fun setDefaultBrushColor(defaultColor: Int): UiConfigBrush {
        // An explicit value takes priority over anything derived from colorList.
        this.defaultBrushColor = defaultColor
        return this
    }

    /**
     * Returns the default color of the brush
     */
    fun getDefaultBrushColor(): Int {
        // The result is resolved in this order: the stored default, then the first non-pipette
        // color in colorList, which is cached. If every entry is a pipette, WHITE is returned and
        // not cached. If the list is empty, an exception is thrown. For example, with the built-in
        // palette the pipette is skipped and 0xffffffff (white) is chosen and stored.
        return defaultBrushColor ?: run {
            if (colorList.size > 0) {
                // First entry which is not a pipette color picker
                colorList.firstOrNull { it !is ColorPipetteItem }?.data?.color?.apply {
                    defaultBrushColor = this
                } ?: android.graphics.Color.WHITE
            } else
                throw RuntimeException("The UiConfigBrush.colorList is empty, please provide at minimum one item or set UiConfigBrush.setDefaultBrushColor(String id)")
        }
    }

    /**
     * Always reports no changes, whatever values have been set.
     */
    override fun hasChanges(): Boolean = false

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfigBrush> = object : Parcelable.Creator<UiConfigBrush> {
            // Delegates to the parcel constructor, so restoration happens in ImglySettings.
            override fun createFromParcel(source: Parcel): UiConfigBrush {
                return UiConfigBrush(source)
            }

            override fun newArray(size: Int): Array<UiConfigBrush?> {
                // Required by Parcelable.Creator and returns an array of nulls of the requested
                // size.
                return arrayOfNulls(size)
            }
        }
    }

}
