/*
 * Keeps each delegated property's value in a positional list whose slot is fixed by the order in
 * which its ValueImp was constructed; a parallel list of delegates holds the initial values.
 * Parcelling writes the value list as a whole. The Parcel constructor keeps it in parcelValues,
 * and each ValueImp created afterwards takes its slot back by index. A subclass must therefore
 * declare its delegates in the same order on both sides, and a delegate beyond the parcelled count
 * falls back to its initial value. Equality, hashing, reset, hasNonDefaults and the revert state
 * all work on this list.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.reflect.KProperty;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;

/**
 * Settings model whose values are held by {@link ValueImp} property delegates. The values are parcelled in the
 * order the delegates were created, and take part in equals, reset, hasNonDefaults and the revert baseline.
 */
public abstract class ImglySettings extends Settings<String> implements Parcelable, Cloneable {

    private final ArrayList<ValueImp<?>> valueImps = new ArrayList<>();
    /**
     * Not final because clone gives the clone a list of its own.
     */
    private ArrayList<Object> values = new ArrayList<>();
    /**
     * Null for a model built fresh. Otherwise it is read once in the constructor and is only read,
     * never changed, by the delegates.
     */
    private final ArrayList<Object> parcelValues;

    protected ImglySettings() {
        this((Parcel) null);
    }

    /**
     * Reads the values back; each {@link ValueImp}, created after this constructor has run, takes its value in
     * turn.
     *
     * @param in the Parcel to read from, or null for the initial values
     */
    protected ImglySettings(Parcel in) {
        super(in);
        if (in != null) {
            parcelValues = new ArrayList<>();
            // The class's own loader is used so that Parcelable values defined beside the subclass
            // can be unmarshalled.
            in.readList(parcelValues, getClass().getClassLoader());
        } else {
            parcelValues = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass state, matching the read order of the Parcel constructor.
        dest.writeList(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Puts every value back to its initial value; a list keeps its instance and gets its initial items again.
     */
    @SuppressWarnings("unchecked")
    public void reset() {
        for (ValueImp<?> valueImp : valueImps) {
            Object value = values.get(valueImp.index);
            // Keeping the same list instance means references already handed out see the restored
            // items.
            if (value instanceof List && valueImp.initial instanceof List) {
                ((List<Object>) value).clear();
                ((List<Object>) value).addAll((List<?>) valueImp.initial);
            } else {
                // Example: a value set to 5 whose initial is 0 becomes 0 again.
                values.set(valueImp.index, valueImp.initial);
            }
        }
    }

    @Override
    public boolean hasNonDefaults() {
        for (ValueImp<?> valueImp : valueImps) {
            // Objects.equals treats two nulls as equal, and lists compare item by item, so a list
            // holding the same items as its initial counts as default.
            if (!Objects.equals(values.get(valueImp.index), valueImp.initial)) {
                return true;
            }
        }
        return false;
    }

    @Override
    List<Object> revertState() {
        // Starts from the RevertibleField values of the class chain, then appends every delegate
        // value. Lists are copied so that later edits do not change a saved baseline.
        List<Object> state = super.revertState();
        for (Object value : values) {
            state.add(copy(value));
        }
        return state;
    }

    /**
     * The clone gets its own values; a list value becomes a new list of the same class with the same items.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {
        ImglySettings clone = (ImglySettings) super.clone();
        // Object.clone copies fields shallowly, so without a new list the clone and the original
        // would share every value slot. valueImps stays shared, which works because getValue and
        // setValue index into thisRef's list.
        clone.values = new ArrayList<>(values.size());
        for (Object value : values) {
            clone.values.add(value instanceof List ? newList(value.getClass(), (List<?>) value) : value);
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        // Only models of the same class compare, by their value lists in order; the holder binding
        // and the revert baseline are ignored.
        return this == o || o != null && getClass() == o.getClass() && values.equals(((ImglySettings) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> newList(Class<?> type, List<?> items) {
        List<Object> list;
        try {
            // Example: a LinkedList value gives a new LinkedList. When the class's no-argument
            // constructor is missing or cannot be called, an ArrayList is used instead.
            list = (List<Object>) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            list = new ArrayList<>();
        }
        list.addAll(items);
        return list;
    }

    /**
     * Property delegate holding one value of its settings model.
     *
     * @param <T> the value's type
     */
    public class ValueImp<T> {
        private final int index;
        private final Object initial;

        /**
         * The arguments after the type are passed by the callers but carry nothing that these sources use.
         *
         * @param initialValue the value until one is set, and the one reset restores
         * @param type         the value's class; a list read back from a Parcel is rebuilt as an instance of it
         */
        public ValueImp(T initialValue, Class<?> type, RevertStrategy revertStrategy, boolean flag, String[] names,
                        Object arg6, Object arg7, Object arg8, Object arg9, Object arg10) {
            // The index is the number of delegates created before this one, so declaration order
            // fixes each value's slot.
            index = valueImps.size();
            valueImps.add(this);
            // Copied so that later edits to a list value leave the initial untouched for reset and
            // hasNonDefaults.
            initial = copy(initialValue);
            Object value = initialValue;
            if (parcelValues != null && index < parcelValues.size()) {
                value = parcelValues.get(index);
                // A list read back from the Parcel may not be of the declared class, so in that
                // case it is rebuilt as an instance of type.
                if (value instanceof List && !type.isInstance(value)) {
                    value = newList(type, (List<?>) value);
                }
            }
            values.add(value);
        }

        @SuppressWarnings("unchecked")
        public T getValue(Object thisRef, KProperty<?> property) {
            // Reads from thisRef's list rather than the creator's, which keeps clones independent.
            return (T) ((ImglySettings) thisRef).values.get(index);
        }

        public void setValue(Object thisRef, KProperty<?> property, T value) {
            ((ImglySettings) thisRef).values.set(index, value);
        }
    }
}
