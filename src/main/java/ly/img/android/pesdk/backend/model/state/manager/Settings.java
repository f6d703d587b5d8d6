/*
 * The common base of settings models. It holds the holder binding, reaches sibling models and
 * dispatches events through a StateHandler, and tracks changes against a saved baseline. The
 * baseline is a snapshot list from revertState, built by reflection over the RevertibleField
 * fields of the class chain; subclasses such as ImglySettings append their own values. hasChanges
 * compares a fresh snapshot with the one saveInitState recorded.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;

/**
 * Base of every settings model. A model is bound to the settings holder that created it; through the holder it
 * reaches the other models, its product and whoever listens to its events.
 *
 * @param <E> the type of the events the model names
 */
public abstract class Settings<E> {

    /**
     * Marks a field whose value belongs to the revert baseline recorded by {@link #saveInitState()}.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface RevertibleField {
        RevertStrategy strategy();
    }

    /**
     * Set by crossBind; null until a holder binds the model.
     */
    private SettingsHolderInterface settingsHolder;
    private List<Object> initState;

    /**
     * @param eventType the type of the events the model names
     */
    protected Settings(Class<E> eventType) {
    }

    /**
     * Parcel constructor. The binding to a holder is not parcelled, so nothing is read here.
     */
    protected Settings(Parcel in) {
    }

    /**
     * Binds this model to a settings holder.
     */
    public void crossBind(SettingsHolderInterface settingsHolder) {
        // Rebinding replaces the holder; nothing is unregistered from the old one.
        this.settingsHolder = settingsHolder;
    }

    public SettingsHolderInterface getSettingsHolder() {
        return settingsHolder;
    }

    /**
     * @return the holder when it is a {@link StateHandler}, else null
     */
    public StateHandler getSettingsHandler() {
        // The methods below treat any other SettingsHolderInterface as having no holder.
        return settingsHolder instanceof StateHandler ? (StateHandler) settingsHolder : null;
    }

    /**
     * @return the product of the holder, null while the model is not bound to a {@link StateHandler}
     */
    public IMGLYProduct getProduct() {
        StateHandler stateHandler = getSettingsHandler();
        return stateHandler != null ? stateHandler.getProduct() : null;
    }

    protected <T> T getStateModel(Class<T> type) {
        // Throws NullPointerException while unbound or bound to a holder that is not a
        // StateHandler, unlike getProduct and dispatchEvent, which tolerate that case.
        return getSettingsHandler().getStateModel(type);
    }

    protected <T> T getSettingsModel(Class<T> type) {
        return getSettingsHandler().getSettingsModel(type);
    }

    /**
     * Runs once the holder has bound the model.
     */
    protected void onCreate() {
    }

    /**
     * Hands the event to the holder's listeners; without a {@link StateHandler} it is dropped.
     */
    protected void dispatchEvent(String event) {
        StateHandler stateHandler = getSettingsHandler();
        if (stateHandler != null) {
            stateHandler.dispatchEvent(event);
        }
    }

    /**
     * Records the current revertible values as the baseline of {@link #hasChanges()}.
     */
    protected void saveInitState() {
        initState = revertState();
    }

    /**
     * @return whether a revertible value differs from the baseline; false before any baseline is saved
     */
    public boolean hasChanges() {
        // Example: a baseline of [3, [a]] against a current state of [3, [a, b]] gives true. Lists
        // compare by items, so a copied list holding the same items counts as unchanged.
        return initState != null && !initState.equals(revertState());
    }

    /**
     * @return whether a value differs from its default; this base tracks no defaults
     */
    public boolean hasNonDefaults() {
        return false;
    }

    /**
     * Writes the state of this base class: none, see the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * The values of the fields marked {@link RevertibleField}, lists copied.
     */
    List<Object> revertState() {
        ArrayList<Object> state = new ArrayList<>();
        // Walks from the runtime class up to, but not including, Settings, so subclass fields come
        // first; every snapshot uses the same walk.
        for (Class<?> type = getClass(); type != Settings.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(RevertibleField.class)) {
                    // Needed because marked fields may be private.
                    field.setAccessible(true);
                    try {
                        state.add(copy(field.get(this)));
                    } catch (IllegalAccessException e) {
                        // Rethrown unchecked so that callers need no throws clause.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return state;
    }

    static Object copy(Object value) {
        // Only a List is copied, and only one level deep: the new list holds the same item
        // objects. Any other value, including arrays and mutable objects, is returned as it is.
        return value instanceof List ? new ArrayList<>((List<?>) value) : value;
    }
}
