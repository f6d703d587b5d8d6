/*
 * The fixed set of modes for blending an overlay onto the image.
 */
package ly.img.android.pesdk.backend.model.constant;

/**
 * How an overlay is blended onto the image.
 */
public enum BlendMode {
    NORMAL,
    MULTIPLY,
    OVERLAY,
    SCREEN,
    LIGHTEN,
    SOFT_LIGHT,
    HARD_LIGHT,
    DARKEN,
    COLOR_BURN
}
