/*
 * An id-keyed map of assets with a chaining add; a second add under the same id replaces the
 * first.
 */
package ly.img.android.pesdk.linker;

import java.util.HashMap;

/**
 * The assets of one kind by their id. The library's caller fills it; an item reads its own asset with
 * getData.
 */
public class ConfigMap<T> {

    private final HashMap<String, T> assets = new HashMap<>();

    public ConfigMap<T> add(String id, T asset) {
        assets.put(id, asset);
        return this;
    }

    /**
     * Null when no asset has this id.
     */
    public T get(String id) {
        return assets.get(id);
    }
}
