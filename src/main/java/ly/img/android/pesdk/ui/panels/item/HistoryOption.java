/*
 * Label-less option item (nameRes 0, so getName returns null) with a selectable flag fixed at
 * construction. The flag replaces OptionItem's constant true in isSelectable and is parceled after
 * OptionItem's fields.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Undo or redo entry: an icon given as a drawable resource, no label.
 */
public class HistoryOption extends OptionItem {

    private final boolean selectable;

    public HistoryOption(int id, int drawableRes, boolean selectable) {
        super(id, 0, ImageSource.create(drawableRes));
        this.selectable = selectable;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag travels as one byte. The Parcel constructor reads it back at the same position,
        // where any nonzero byte means true.
        dest.writeByte((byte) (selectable ? 1 : 0));
    }

    protected HistoryOption(Parcel in) {
        super(in);
        selectable = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HistoryOption> CREATOR = new Parcelable.Creator<HistoryOption>() {
        @Override
        public HistoryOption createFromParcel(Parcel source) {
            return new HistoryOption(source);
        }

        @Override
        public HistoryOption[] newArray(int size) {
            return new HistoryOption[size];
        }
    };
}
