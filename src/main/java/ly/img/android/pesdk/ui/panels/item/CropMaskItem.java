/*
 * Crop list entry for a mask shape. It reuses CropAspectItem's naming and parcel logic but is
 * drawn with its own layout and view holder. Its label is always the circle crop mask string,
 * whatever id is passed.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.viewholder.CropMaskViewHolder;

public class CropMaskItem extends CropAspectItem {
    public CropMaskItem(String id) {
        super(id, R.string.pesdk_transform_button_circleCropMask);
    }

    @Override
    public int getLayout() {
        return R.layout.imgly_list_item_crop_mask;
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return CropMaskViewHolder.class;
    }

    /**
     * Restores through CropAspectItem's parcel constructor and reads no fields of its own.
     */
    protected CropMaskItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CropMaskItem> CREATOR = new Parcelable.Creator<CropMaskItem>() {
        @Override
        public CropMaskItem createFromParcel(Parcel source) {
            return new CropMaskItem(source);
        }

        @Override
        public CropMaskItem[] newArray(int size) {
            return new CropMaskItem[size];
        }
    };
}
