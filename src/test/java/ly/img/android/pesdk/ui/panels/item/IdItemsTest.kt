/*
 * Robolectric tests of the crop, mask and add-sticker id items. They check how a crop aspect's
 * label is derived from its asset and then kept, and that the reset and add items report they
 * cannot be selected. They also check that a crop mask can be built from an id or read from a crop
 * aspect's parcel.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import ly.img.android.IMGLY
import ly.img.android.pesdk.backend.model.config.CropAspectAsset
import ly.img.android.pesdk.linker.ConfigMap
import ly.img.android.pesdk.ui.viewholder.CropMaskViewHolder
import ly.img.android.pesdk.ui.viewholder.CropViewHolder
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ly.img.android.pesdk.ui.R as UiR
import ly.img.android.pesdk.ui.sticker.R as StickerR
import ly.img.android.pesdk.ui.transform.R as TransformR

@RunWith(RobolectricTestRunner::class)
class IdItemsTest {

    /**
     * Labels and icons come from resources, so the SDK is set up before each test.
     */
    @Before
    fun initSdk() = IMGLY.initSDK(RuntimeEnvironment.getApplication())

    @Test
    fun cropAspectNameIsBuiltFromItsAssetOnceFound() {
        val assets = ConfigMap<CropAspectAsset>()
        val wide = CropAspectItem("imgly_crop_16_9")
        // There is no asset for the id yet, so there is nothing to build a label from and the name
        // is null.
        assertNull(wide.getName(assets))
        assets.add("imgly_crop_16_9", CropAspectAsset(16, 9))
        // Built from the asset's 16 and 9 as "16 : 9".
        assertEquals("16 : 9", wide.getName(assets))
        // Once found, the label is kept, so even an empty map gives it back.
        assertEquals("16 : 9", wide.getName(ConfigMap()))

        // With a label resource the name is that text rather than the ratio, even though the asset
        // is also present.
        val square = CropAspectItem("imgly_crop_1_1", TransformR.string.pesdk_transform_button_squareCrop)
        assertEquals("Square Crop", square.getName(assets.add("imgly_crop_1_1", CropAspectAsset(1, 1))))
        assertEquals(TransformR.layout.imgly_list_item_crop, square.layout)
        assertEquals(CropViewHolder::class.java, square.viewHolderClass)
    }

    @Test
    fun cropResetItemIsNeverSelectable() {
        val reset = CropResetItem()
        assertEquals("imgly_crop_reset", reset.id)
        assertEquals("Reset Crop", reset.getName(ConfigMap()))
        assertIcon(UiR.drawable.imgly_icon_reset, reset.thumbnailBitmap)
        assertFalse(reset.isSelectable)
    }

    @Test
    fun cropMaskItemIsBuiltFromAnIdOrItsCreator() {
        val circle = CropMaskItem("imgly_crop_circle")
        assertEquals("imgly_crop_circle", circle.id)
        assertEquals("Circle Crop Mask", circle.name)
        val parcel = Parcel.obtain()
        // A crop aspect item is written and then read through CropMaskItem's creator, which takes
        // its id and name. The result uses the mask layout and view holder.
        CropAspectItem("imgly_crop_circle", "Circle").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val mask = CropMaskItem.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals("imgly_crop_circle", mask.id)
        assertEquals("Circle", mask.name)
        assertEquals(TransformR.layout.imgly_list_item_crop_mask, mask.layout)
        assertEquals(CropMaskViewHolder::class.java, mask.viewHolderClass)
    }

    @Test
    fun personalStickerAddItemDefaultsToTheAddEntry() {
        val add = PersonalStickerAddItem()
        // The add entry has fixed defaults: this id, the "Add" label and icon, and the sticker
        // upload layout, and it is not selectable.
        assertEquals("imgly_add_personal_sticker", add.id)
        assertEquals("Add", add.name)
        assertIcon(UiR.drawable.imgly_icon_option_add, add.thumbnailBitmap)
        assertEquals(StickerR.layout.imgly_list_item_sticker_upload, add.layout)
        assertEquals(DefaultViewHolder::class.java, add.viewHolderClass)
        assertFalse(add.isSelectable)
    }
}
