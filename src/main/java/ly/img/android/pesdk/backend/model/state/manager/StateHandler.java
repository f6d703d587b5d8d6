/*
 * A registry of one session's settings models, keyed by exact class. Each model is created by
 * reflection on first request and bound back to this holder before its onCreate runs. Constructing
 * the handler also stores the app Context in IMGLY, so resources work before any model exists.
 * Events from the models fan out to the listeners in registration order.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import ly.img.android.IMGLY;
import ly.img.android.IMGLYProduct;

/**
 * The settings holder of one editor product. The library's caller creates it with the app's Context; it creates
 * each settings model once, on first request, binds it to itself and runs its onCreate. The models' events go to
 * the listeners registered here.
 */
public class StateHandler implements SettingsHolderInterface {

    /**
     * Receives the name of every event that a model of this holder dispatches.
     */
    public interface EventListener {
        void onEvent(String event);
    }

    private final IMGLYProduct product;
    /**
     * Keyed by the model's runtime class, so a request for a superclass does not find a registered
     * subclass.
     */
    private final HashMap<Class<?>, Settings<?>> models = new HashMap<>();
    /**
     * Copy-on-write lets a listener be added during a dispatch without a
     * ConcurrentModificationException; the loop already running does not see the new listener.
     */
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();

    public StateHandler(Context context, IMGLYProduct product) {
        // Sets the process-wide Context, so every StateHandler created overwrites what IMGLY
        // holds.
        IMGLY.initSDK(context);
        this.product = product;
    }

    public IMGLYProduct getProduct() {
        return product;
    }

    /**
     * @return the holder's model of this class, created by its no-argument constructor on first request
     */
    public synchronized <T> T getStateModel(Class<T> type) {
        Settings<?> model = models.get(type);
        if (model == null) {
            try {
                // Needs a no-argument constructor that reflection can call; abstract classes and
                // interfaces end in the exception below.
                model = (Settings<?>) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Cannot create the model " + type.getName(), e);
            }
            attach(model);
        }
        // Because the method is synchronized, two threads asking for the same class get one
        // instance. onCreate runs with the lock held; the lock is reentrant, so onCreate may
        // request other models on the same thread.
        return type.cast(model);
    }

    public <T> T getSettingsModel(Class<T> type) {
        return getStateModel(type);
    }

    /**
     * @return the holder's model of the named class, or null when that class is not in the build
     */
    public <T> T getStateModel(String className, Class<T> type) {
        try {
            // Goes through the typed overload, so the model is created if it is missing. The cast
            // throws ClassCastException when that class is not a subtype of type.
            return type.cast(getStateModel(Class.forName(className)));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Hands a model read back from a Parcel to this holder, in place of its model of the same class, and runs its
     * onCreate.
     */
    public synchronized void restoreModel(Settings<?> model) {
        // Replaces any model of that class. Models that already hold a reference to the old
        // instance keep it.
        attach(model);
    }

    private void attach(Settings<?> model) {
        // Registered before onCreate, so models that onCreate requests can reach this one.
        models.put(model.getClass(), model);
        model.crossBind(this);
        model.onCreate();
    }

    public void addEventListener(EventListener listener) {
        listeners.add(listener);
    }

    void dispatchEvent(String event) {
        // Listeners run one after another on the dispatching thread, and an exception from one
        // stops the rest.
        for (EventListener listener : listeners) {
            listener.onEvent(event);
        }
    }
}
