/*
 * Callbacks that a layer's drawing object receives from the stage: size changes, the rect of the
 * image it draws over, and detachment.
 */
package ly.img.android.pesdk.backend.layer.base;

import android.graphics.Rect;

/**
 * The layer object that draws a layer settings model on the editor's stage.
 */
public interface LayerI {

    void onSizeChanged(int width, int height);

    void setImageRect(Rect imageRect);

    void onDetached();
}
