/*
 * Brush option that also carries a color int, written after OptionItem's fields and read back at
 * the same position.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Brush color option with the color it shows; it has no label or icon of its own.
 */
public class BrushColorOption extends BrushOption {

    /**
     * Package-private and without a getter, so only code in this package can read it.
     */
    final int color;

    public BrushColorOption(int id, int color) {
        // nameRes 0 and a null thumbnail make getName and getThumbnailBitmap return null.
        super(id, 0, null);
        this.color = color;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(color);
    }

    protected BrushColorOption(Parcel in) {
        super(in);
        color = in.readInt();
    }

    public static final Parcelable.Creator<BrushColorOption> CREATOR = new Parcelable.Creator<BrushColorOption>() {
        @Override
        public BrushColorOption createFromParcel(Parcel source) {
            return new BrushColorOption(source);
        }

        @Override
        public BrushColorOption[] newArray(int size) {
            return new BrushColorOption[size];
        }
    };
}
