/*
 * Adds lookup by String id and reading from a parcel to DataSourceArrayList, for AbstractIdItem
 * entries.
 */
package ly.img.android.pesdk.ui.utils;

import android.os.Parcel;
import android.text.TextUtils;

import ly.img.android.pesdk.ui.panels.item.AbstractIdItem;
import ly.img.android.pesdk.utils.DataSourceArrayList;

/**
 * A DataSourceArrayList of items with String ids.
 */
public class DataSourceIdItemList<T extends AbstractIdItem> extends DataSourceArrayList<T> {

    /**
     * The first item with this id, or null.
     */
    public T findById(String id) {
        // Linear scan in list order, so of two items with id "x" the earlier one is returned.
        // TextUtils.equals is null-safe, so a null id matches only items whose id is null.
        for (T item : this) {
            if (TextUtils.equals(item.getId(), id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Reads back what Parcel.writeList wrote; the loader must see the items' classes.
     */
    public static <T extends AbstractIdItem> DataSourceIdItemList<T> createTypedDataSourceIdItemList(Parcel parcel, ClassLoader loader) {
        DataSourceIdItemList<T> list = new DataSourceIdItemList<>();
        // readList fills the new empty list, so it holds exactly the parceled items, in their
        // order.
        parcel.readList(list, loader);
        return list;
    }
}
