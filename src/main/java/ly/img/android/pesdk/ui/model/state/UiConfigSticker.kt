/*
 * Holds the sticker tool's UI configuration as an ImglySettings subclass: the sticker category
 * list, the option and quick-option lists, and the color palette. Each list is a property
 * delegated to ValueImp with a prefilled default. The public setters replace a list's contents in
 * place rather than swapping the list object. After construction, onCreate trims the option list
 * by product, and addToPersonalStickerList rebuilds the personal category each time a sticker is
 * added. The companion supplies the Parcelable creator and the id that marks the personal
 * category.
 */
package ly.img.android.pesdk.ui.model.state

import android.os.Parcel
import android.os.Parcelable

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.config.ColorAsset
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.ui.panels.item.AbstractIdItem
import ly.img.android.pesdk.ui.panels.item.ActivatableOption
import ly.img.android.pesdk.ui.panels.item.ColorItem
import ly.img.android.pesdk.ui.panels.item.ColorPipetteItem
import ly.img.android.pesdk.ui.panels.item.HistoryOption
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem
import ly.img.android.pesdk.ui.panels.item.OptionItem
import ly.img.android.pesdk.ui.panels.item.PersonalStickerAddItem
import ly.img.android.pesdk.ui.panels.item.QuickOptionItem
import ly.img.android.pesdk.ui.panels.item.SpaceFillItem
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem
import ly.img.android.pesdk.ui.panels.item.StickerColorOption
import ly.img.android.pesdk.ui.panels.item.StickerOption
import ly.img.android.pesdk.ui.panels.item.ToggleOption
import ly.img.android.pesdk.ui.sticker.R
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList
import ly.img.android.pesdk.utils.DataSourceArrayList

/**
 * A null parcel yields the defaults declared below; a non-null parcel is handed to ImglySettings,
 * which is how the Parcelable creator restores an instance.
 */
class UiConfigSticker(
    parcel: Parcel? = null
) : ImglySettings(parcel) {
    /**
     * Kept private so callers reach the list only through stickerLists and the setters, which
     * change its contents but never replace the list object.
     */
    private var stickerListsValue: DataSourceIdItemList<AbstractIdItem> by ValueImp(
        DataSourceIdItemList<AbstractIdItem>(),
        DataSourceIdItemList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    // region STICKER LISTS
    val stickerLists: DataSourceIdItemList<AbstractIdItem>
        get() = stickerListsValue

    fun setStickerLists(vararg stickerLists: AbstractIdItem) {
        // Spreads the vararg array into a list so both overloads end in the same set call.
        this.stickerLists.set(listOf(*stickerLists))
    }

    fun setStickerLists(stickerLists: List<AbstractIdItem>) {
        this.stickerLists.set(stickerLists)
    }

    /**
     * Searches only the top-level entries; addToPersonalStickerList treats a null result as "no
     * personal category yet".
     */
    fun getStickerList(id: String?): AbstractIdItem? {
        return stickerLists.findById(id)
    }

    // endregion
    // region OPTION LISTS
    var optionList: DataSourceArrayList<OptionItem> by ValueImp(
        DataSourceArrayList<OptionItem>().apply {
            add(StickerOption(16))
            add(StickerOption(14))
            add(StickerOption(13))
            // onCreate removes this entry, and any other ActivatableOption, unless the product is
            // VESDK.
            add(ActivatableOption(15, R.string.pesdk_sticker_button_remove_bg, ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_bgremoval))
            add(StickerColorOption(2, 0))
            add(StickerColorOption(1, 0))
            add(StickerOption(12))
            add(StickerOption(10))
            add(StickerOption(11))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    var quickOptionList: DataSourceArrayList<OptionItem> by ValueImp(
        DataSourceArrayList<OptionItem>().apply {
            add(QuickOptionItem(
                0,
                R.string.pesdk_sticker_button_add,
                ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_add)
            ))
            add(QuickOptionItem(
                7,
                R.string.pesdk_sticker_button_delete,
                ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_delete)
            ))
            // The two SpaceFillItem entries split the quick options into three groups: add and
            // delete, flip and bring-to-front, and undo and redo.
            add(SpaceFillItem(1))
            add(QuickOptionItem(
                3,
                R.string.pesdk_sticker_button_flipH,
                ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_horizontal_flip)
            ))
            add(ToggleOption(
                6,
                R.string.pesdk_sticker_button_bringToFront,
                ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_to_front)
            ))
            add(SpaceFillItem(1))
            add(HistoryOption(
                9,
                ly.img.android.pesdk.ui.R.drawable.imgly_icon_undo,
                false
            ))
            add(HistoryOption(
                8,
                ly.img.android.pesdk.ui.R.drawable.imgly_icon_redo,
                false
            ))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )

    override fun onCreate() {
        super.onCreate()
        if (product != IMGLYProduct.VESDK) {
            // Runs on the default list and on any list restored from a parcel, so
            // ActivatableOption entries remain only when the product is VESDK.
            optionList.removeAll { it is ActivatableOption }
        }
    }

    // endregion
    // region COLOR LIST
    var stickerColorList: DataSourceArrayList<ColorItem> by ValueImp(
        DataSourceArrayList<ColorItem>().apply {
            // The pipette entry comes first, ahead of all the fixed colors.
            add(ColorPipetteItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_pipettableColor))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_transparentColor, ColorAsset(android.graphics.Color.TRANSPARENT)))
            // Hex literals above Int.MAX_VALUE, such as 0xffffffff, are Long in Kotlin, so toInt()
            // is needed to get the packed ARGB Int. Each fixed color here has alpha 0xff, while
            // TRANSPARENT above has alpha 0.
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_whiteColor, ColorAsset(0xffffffff.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_grayColor, ColorAsset(0xFF7D7D7D.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_blackColor, ColorAsset(0xff000000.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_lightBlueColor, ColorAsset(0xFF66CCFF.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_blueColor, ColorAsset(0xFF6686FF.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_purpleColor, ColorAsset(0xFF8666FF.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_orchidColor, ColorAsset(0xFFBD67E3.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_pinkColor, ColorAsset(0xFFFF65CB.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_redColor, ColorAsset(0xFFE75050.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_orangeColor, ColorAsset(0xFFF28855.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_goldColor, ColorAsset(0xFFFECC66.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_yellowColor, ColorAsset(0xFFFFF763.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_oliveColor, ColorAsset(0xffcbff65.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_greenColor, ColorAsset(0xFF9CEF96.toInt())))
            add(ColorItem(ly.img.android.pesdk.ui.R.string.pesdk_common_title_aquamarinColor, ColorAsset(0xFF54FFEA.toInt())))
        },
        DataSourceArrayList::class.java,
        RevertStrategy.PRIMITIVE,
        true,
        arrayOf<String>(),
        null, null, null, null, null
    )
        /**
         * With the setter private, outside code changes the palette only through
         * setStickerColorList, which edits the existing list.
         */
        private set

    fun setStickerColorList(vararg stickerColorList: ColorItem) {
        this.stickerColorList.set(listOf(*stickerColorList))
    }

    fun setStickerColorList(stickerColorList: List<ColorItem>) {
        this.stickerColorList.set(stickerColorList)
    }

    fun addToPersonalStickerList(imageStickerItem: ImageStickerItem) {
        // as? maps two cases to null: a missing entry, and an entry with this id that is not a
        // StickerCategoryItem. Both are then handled as having no personal category.
        val personalStickerCategory = getStickerList(PERSONAL_STICKER_CATEGORY_ID) as? StickerCategoryItem

        // Copies the existing stickers so the old category's list is left untouched; the new
        // sticker is appended at the end of the copy.
        val personalList = when (personalStickerCategory) {
            null -> ArrayList<ImageStickerItem>(1)
            else -> ArrayList<ImageStickerItem>(personalStickerCategory.stickerList)
        }

        personalList.add(imageStickerItem)

        // With an existing category, this finds that category's index. Without one, it finds the
        // first entry that is not a PersonalStickerAddItem, so the new category lands right after
        // any leading add items. Example: [add, A, B] gives 1 and becomes [add, personal, A, B].
        val fixPosition = stickerLists.indexOfFirst {
            it !is PersonalStickerAddItem && (it.id == PERSONAL_STICKER_CATEGORY_ID || personalStickerCategory == null)
        }

        // The category thumbnail is taken from the sticker just added, so the category's icon
        // changes with every addition.
        val newItem = StickerCategoryItem(
            PERSONAL_STICKER_CATEGORY_ID,
            R.string.pesdk_sticker_category_name_custom,
            imageStickerItem.thumbnailSource,
            personalList
        )

        when {
            // The index is -1 when the list is empty or holds only PersonalStickerAddItem entries;
            // the category is then appended at the end.
            fixPosition <= -1 -> stickerLists.add(newItem)
            // A first personal category is inserted; otherwise the else branch replaces the old
            // category object at its existing position.
            personalStickerCategory == null -> stickerLists.add(fixPosition, newItem)
            else -> stickerLists[fixPosition] = newItem
        }
    }

    // endregion
    public override fun clone(): Any {
        // Widens clone to public and returns whatever ImglySettings.clone produces.
        return super.clone()
    }

    /**
     * Always reports no changes, whatever has been set on the lists.
     */
    override fun hasChanges(): Boolean {
        return false
    }

    /**
     * Declares no constants.
     */
    enum class Event

    // region PARCEL
    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        @Suppress("UNUSED")
        val CREATOR = object : Parcelable.Creator<UiConfigSticker> {
            override fun newArray(size: Int): Array<UiConfigSticker?> = arrayOfNulls(size)
            // Rebuilds an instance by passing the parcel to the constructor, which forwards it to
            // ImglySettings.
            override fun createFromParcel(source: Parcel) = UiConfigSticker(
                source
            )
        }

        /**
         * The same id is used by the getStickerList lookup and by the category built in
         * addToPersonalStickerList. An entry with this id is recognized only if it is a
         * StickerCategoryItem.
         */
        const val PERSONAL_STICKER_CATEGORY_ID = "imgly_sticker_category_personal"
    }
    // endregion
}
