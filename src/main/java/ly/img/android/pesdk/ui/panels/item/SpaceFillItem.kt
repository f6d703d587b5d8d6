/*
 * Spacer option with id -1, no label and no thumbnail. Its only state is an int weight, parceled
 * after OptionItem's fields and read back through the private Parcel constructor.
 */
package ly.img.android.pesdk.ui.panels.item

import android.os.Parcel
import android.os.Parcelable

/**
 * Empty entry of an option bar; the fill items share the free space in the ratio of their weights.
 */
class SpaceFillItem : OptionItem {
    private val weight: Int

    constructor(weight: Int) : super(-1, 0, null) {
        this.weight = weight
    }

    private constructor(parcel: Parcel) : super(parcel) {
        weight = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(weight)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SpaceFillItem> {
            override fun createFromParcel(source: Parcel) = SpaceFillItem(source)
            override fun newArray(size: Int): Array<SpaceFillItem?> = arrayOfNulls(size)
        }
    }
}
