/*
 * Immutable wrapper of one packed ARGB color int, with alpha in the top byte.
 */
package ly.img.android.pesdk.backend.model.config;

/**
 * A color given as an ARGB int.
 */
public class ColorAsset {

    private final int color;

    public ColorAsset(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
