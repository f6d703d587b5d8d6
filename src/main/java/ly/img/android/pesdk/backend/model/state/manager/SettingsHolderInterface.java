package ly.img.android.pesdk.backend.model.state.manager;

/**
 * What holds the settings models of one editor session; SDK_INIT takes it and the layer settings bind to it.
 */
public interface SettingsHolderInterface {
}
