/*
 * Chosen for each value in ValueImp constructors and in RevertibleField annotations.
 */
package ly.img.android.pesdk.backend.model.constant;

/**
 * How a revertible value of a settings model is kept in its revert baseline: a list of layer settings, or a plain
 * value.
 */
public enum RevertStrategy {
    SETTINGS_LIST_REVERT,
    PRIMITIVE
}
