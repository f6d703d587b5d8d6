// Stand-in for the renderer behind a layer (drawing is not in these sources): it keeps what it is handed.
package ly.img.android.pesdk.backend.layer;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.layer.base.LayerI;

public class StandInLayer implements LayerI {
    public int width;
    public int height;
    public final Rect imageRect = new Rect();
    public boolean detached;

    @Override
    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setImageRect(Rect imageRect) {
        this.imageRect.set(imageRect);
    }

    @Override
    public void onDetached() {
        detached = true;
    }
}
