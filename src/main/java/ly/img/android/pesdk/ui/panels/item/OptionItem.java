/*
 * Base of the int-id option entries, whose id, label resource and thumbnail are fixed at
 * construction. Subclasses override isSelectable or write extra parcel fields after this class's
 * three. getName and getThumbnailBitmap resolve their values only when called, each returning null
 * for the no-value case, and the indexed thumbnail variant falls back to the plain one.
 */
package ly.img.android.pesdk.ui.panels.item;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.IMGLY;
import ly.img.android.pesdk.backend.decoder.ImageSource;

/**
 * Entry of an option list, known by an int id, with a label resource and a thumbnail. The label and the
 * thumbnail are resolved through the app's resources when asked for.
 */
public abstract class OptionItem implements Parcelable {

    private final int id;
    private final int nameRes;
    private final ImageSource thumbnail;

    public OptionItem(int id, int nameRes, ImageSource thumbnail) {
        this.id = id;
        this.nameRes = nameRes;
        this.thumbnail = thumbnail;
    }

    public int getId() {
        return id;
    }

    /**
     * Null when the item has no label resource (0).
     */
    public String getName() {
        // The label is fetched from IMGLY.getAppResource() on each call; nothing is cached.
        return nameRes == 0 ? null : IMGLY.getAppResource().getString(nameRes);
    }

    /**
     * Null when the item has no thumbnail.
     */
    public Bitmap getThumbnailBitmap() {
        return thumbnail == null ? null : thumbnail.getBitmap();
    }

    /**
     * An option has one thumbnail, whatever the operation.
     */
    public Bitmap getThumbnailBitmap(int operationIndex) {
        // operationIndex is ignored here; a subclass can override this to return a different
        // bitmap per index.
        return getThumbnailBitmap();
    }

    public int getLayout() {
        return ly.img.android.pesdk.ui.R.layout.imgly_list_item_option;
    }

    public boolean hasStaticThumbnail() {
        return false;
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
        // The order id, nameRes, thumbnail must stay in step with the Parcel constructor, and
        // subclass fields follow after it.
        dest.writeInt(id);
        dest.writeInt(nameRes);
        dest.writeParcelable(thumbnail, flags);
    }

    protected OptionItem(Parcel in) {
        id = in.readInt();
        nameRes = in.readInt();
        thumbnail = in.readParcelable(ImageSource.class.getClassLoader());
    }
}
