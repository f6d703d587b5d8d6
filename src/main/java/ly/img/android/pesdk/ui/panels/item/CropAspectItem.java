/*
 * List entry for one crop aspect choice, identified by a string id and drawn with the crop list
 * layout and CropViewHolder. Its display name can be given to a constructor or built lazily from
 * the CropAspectAsset that getData returns for the item. Once built, the name is stored on the
 * item and reused by later calls. Parcel support passes everything to the parent class, so this
 * class writes no extra state.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.config.CropAspectAsset;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.transform.R;
import ly.img.android.pesdk.ui.viewholder.CropViewHolder;

@SuppressWarnings("WeakerAccess")
public class CropAspectItem extends AbstractIdItem {

    public CropAspectItem(String id) {
        super(id);
    }

    public CropAspectItem(String id, String name) {
        super(id, name);
    }

    public CropAspectItem(String id, int stringRes) {
        super(id, stringRes);
    }

    public CropAspectItem(String id, int stringRes, ImageSource thumbnail) {
        super(id, stringRes, thumbnail);
    }

    @Override
    public int getLayout() {
        // Subclasses such as CropMaskItem override this to use their own layout.
        return R.layout.imgly_list_item_crop;
    }

    // Falls back to "width : height" of the aspect asset when no name is set.
    public String getName(ConfigMap<CropAspectAsset> configStorage) {
        // The asset lookup runs only while no name is set. If getData returns null, the name stays
        // null and the next call tries again. Once built, the name is saved with setName, so later
        // calls skip the lookup and return the cached string.
        if (getName() == null) {
            CropAspectAsset data = getData(configStorage);
            if (data != null) {
                String name = data.getCropWidth() + " : " + data.getCropHeight();
                setName(name);
            }
        }
        return super.getName();
    }

    @Override
    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return CropViewHolder.class;
    }


    @Override
    public boolean isSelectable() {
        // CropAspectItem entries are selectable; CropResetItem overrides this to return false.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CropAspectItem(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CropAspectItem> CREATOR = new Parcelable.Creator<CropAspectItem>() {
        @Override
        public CropAspectItem createFromParcel(Parcel source) {
            return new CropAspectItem(source);
        }

        @Override
        public CropAspectItem[] newArray(int size) {
            return new CropAspectItem[size];
        }
    };

    /**
     * Builds the free-crop entry with a fixed id and the free-crop label. Because the constructor
     * is private, only this class can create it.
     */
    private CropAspectItem() {
        super("imgly_crop_free", R.string.pesdk_transform_button_freeCrop);
    }
}
