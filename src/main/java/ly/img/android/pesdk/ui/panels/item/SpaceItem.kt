/*
 * Spacer option with id -1, no label and no thumbnail, holding a width in dp that is written after
 * OptionItem's fields and read back at the same position. It shares id -1 with SpaceFillItem, so
 * the id alone does not tell spacers apart.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

/**
 * Empty entry of an option bar that is dp density-independent pixels wide.
 */
class SpaceItem : OptionItem {
    private val dp: Int

    constructor(dp: Int) : super(-1, 0, null) {
        this.dp = dp
    }

    private constructor(parcel: Parcel) : super(parcel) {
        dp = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(dp)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpaceItem> {
            override fun createFromParcel(source: Parcel) = SpaceItem(source)
            override fun newArray(size: Int): Array<SpaceItem?> = arrayOfNulls(size)
        }
    }
}
