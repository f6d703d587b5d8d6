/*
 * Base of the String-id list entries, holding an id, an optional name string, an optional name
 * resource and an optional thumbnail. The public constructors all lead into one private
 * constructor and set the string or the resource, not both. Subclasses add their own fields and
 * write them to the parcel after the four written here.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.linker.ConfigMap;
import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;
import ly.img.android.pesdk.ui.viewholder.DefaultViewHolder;

/**
 * Entry of a list, known by a String id, with a name string or a name resource and a thumbnail. The
 * name resource and the thumbnail are resolved through the app's resources when asked for.
 */
public abstract class AbstractIdItem implements Parcelable {

    private final String id;
    /**
     * Not final because setName may replace it; while it is null, getName falls back to nameRes.
     */
    private String name;
    private final int nameRes;
    private final ImageSource thumbnail;

    public AbstractIdItem(String id) {
        this(id, null, 0, null);
    }

    public AbstractIdItem(String id, String name) {
        this(id, name, 0, null);
    }

    public AbstractIdItem(String id, int nameRes) {
        this(id, null, nameRes, null);
    }

    public AbstractIdItem(String id, int nameRes, ImageSource thumbnail) {
        this(id, null, nameRes, thumbnail);
    }

    public AbstractIdItem(String id, String name, ImageSource thumbnail) {
        this(id, name, 0, thumbnail);
    }

    private AbstractIdItem(String id, String name, int nameRes, ImageSource thumbnail) {
        this.id = id;
        this.name = name;
        this.nameRes = nameRes;
        this.thumbnail = thumbnail;
    }

    public String getId() {
        return id;
    }

    /**
     * The name string if one is set, else the name resource's text; null when there is neither.
     */
    public String getName() {
        if (name != null) {
            return name;
        }
        // The resource text is fetched through IMGLY.getAppResource() on every call and is not
        // cached; with a null name and nameRes 0, no lookup happens at all.
        return nameRes == 0 ? null : IMGLY.getAppResource().getString(nameRes);
    }

    public void setName(String name) {
        // Passing null drops an earlier name, so getName goes back to the resource.
        this.name = name;
    }

    /**
     * This item's asset, looked up by its id; null when the map has none.
     */
    public <T> T getData(ConfigMap<T> configMap) {
        return configMap.get(id);
    }

    public ImageSource getThumbnailSource() {
        return thumbnail;
    }

    /**
     * Null when the item has no thumbnail.
     */
    public Bitmap getThumbnailBitmap() {
        return thumbnail == null ? null : thumbnail.getBitmap();
    }

    public int getLayout() {
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    public Class<? extends DataSourceListAdapter.DataSourceViewHolder> getViewHolderClass() {
        return DefaultViewHolder.class;
    }

    public boolean isSelectable() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order id, name, nameRes, thumbnail must match the reads in the Parcel constructor;
        // writeString and writeParcelable accept null, so an item with no name or no thumbnail
        // still round-trips.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(nameRes);
        dest.writeParcelable(thumbnail, flags);
    }

    protected AbstractIdItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        nameRes = in.readInt();
        // A null thumbnail comes back as null; the loader must see the ImageSource class that was
        // written.
        thumbnail = in.readParcelable(ImageSource.class.getClassLoader());
    }
}
