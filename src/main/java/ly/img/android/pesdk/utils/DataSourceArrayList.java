/*
 * ArrayList subclass that adds replacing all contents in one call and reading itself from a
 * parcel.
 */
package ly.img.android.pesdk.utils;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose contents can be replaced as a whole, so holders of the list object see the new items.
 */
public class DataSourceArrayList<T> extends ArrayList<T> {

    /**
     * Replaces the contents with the given items, in their order. The items are copied first, so the list
     * may be given its own contents.
     */
    public void set(List<? extends T> items) {
        // The copy matters when items is this list. For [1, 2], set(this) copies [1, 2], clears,
        // then adds them back; clearing first would leave nothing to add.
        List<T> copy = new ArrayList<>(items);
        clear();
        addAll(copy);
    }

    /**
     * Reads back what Parcel.writeList wrote; the loader must see the items' classes.
     */
    public static <T> DataSourceArrayList<T> createTypedDataSourceArrayList(Parcel parcel, ClassLoader loader) {
        DataSourceArrayList<T> list = new DataSourceArrayList<>();
        parcel.readList(list, loader);
        return list;
    }
}
