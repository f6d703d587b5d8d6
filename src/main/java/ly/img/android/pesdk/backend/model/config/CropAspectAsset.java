/*
 * An immutable crop aspect stored as two ints rather than a ratio, so 16 by 9 and 32 by 18 are
 * separate assets with the same proportion.
 */
package ly.img.android.pesdk.backend.model.config;

/**
 * A crop aspect given by its whole-number width and height, for example 16 and 9.
 */
public class CropAspectAsset {

    private final int cropWidth;
    private final int cropHeight;

    public CropAspectAsset(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }
}
