/*
 * List entry for the add-personal-sticker button, drawn with the sticker upload layout and
 * DefaultViewHolder. The no-argument constructor fills in a fixed id, the add label and the add
 * icon, while the other constructors let callers supply their own. It is never selectable, and
 * parceling adds nothing beyond the parent's state.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.sticker.R;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

public class PersonalStickerAddItem extends AbstractIdItem {

    /**
     * Default id used by the no-argument constructor.
     */
    private static final String ID = "imgly_add_personal_sticker";

    public PersonalStickerAddItem(String id, int nameRes, ImageSource thumbnail) {
        super(id, nameRes, thumbnail);
    }

    public PersonalStickerAddItem(String id, String name, ImageSource thumbnail) {
        super(id, name, thumbnail);
    }

    public PersonalStickerAddItem() {
        this(ID, R.string.pesdk_sticker_button_add, ImageSource.create(ly.img.android.pesdk.ui.R.drawable.imgly_icon_option_add));

    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_sticker_upload;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }


    /*[start] Boilerplate*/
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Parcel constructor used by CREATOR. It reads back exactly what AbstractIdItem wrote in
     * writeToParcel.
     */
    protected PersonalStickerAddItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PersonalStickerAddItem> CREATOR = new Parcelable.Creator<PersonalStickerAddItem>() {
        @Override
        public PersonalStickerAddItem createFromParcel(Parcel source) {
            return new PersonalStickerAddItem(source);
        }

        @Override
        public PersonalStickerAddItem[] newArray(int size) {
            return new PersonalStickerAddItem[size];
        }
    };
    /*[end] Boilerplate*/
}
