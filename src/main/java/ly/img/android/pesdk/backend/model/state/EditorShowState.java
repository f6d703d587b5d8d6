/*
 * Holds the canvas mode and the two rects of the editor stage. A rect change copies the new value
 * in and tells LayerListSettings, passing this model so the layers can read both rects.
 */
package ly.img.android.pesdk.backend.model.state;

import android.graphics.Rect;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

/**
 * What the editor shows: the canvas mode, the stage and the image's rect on it. A changed rect is handed to every
 * layer through the {@link LayerListSettings}.
 */
public class EditorShowState extends ImglySettings {

    public static final int DEFAULT_CANVAS_MODE = 0;

    private int canvasMode = DEFAULT_CANVAS_MODE;
    /**
     * Final and updated in place by the setters, so a Rect returned by a getter reflects later
     * changes. Writing to that Rect directly skips the notice to LayerListSettings.
     */
    private final Rect imageRect = new Rect();
    private final Rect realStageRect = new Rect();

    public int getCanvasMode() {
        return canvasMode;
    }

    public void setCanvasMode(int canvasMode) {
        this.canvasMode = canvasMode;
    }

    public Rect getImageRect() {
        return imageRect;
    }

    public Rect getRealStageRect() {
        return realStageRect;
    }

    public void setImageRect(Rect imageRect) {
        // An equal rect is ignored, so repeated layouts with the same size do not notify the
        // layers again.
        if (!this.imageRect.equals(imageRect)) {
            this.imageRect.set(imageRect);
            getStateModel(LayerListSettings.class).setImageRect(this);
        }
    }

    public void setRealStageRect(Rect realStageRect) {
        if (!this.realStageRect.equals(realStageRect)) {
            this.realStageRect.set(realStageRect);
            // A stage change goes through the same LayerListSettings.setImageRect call as an image
            // change.
            getStateModel(LayerListSettings.class).setImageRect(this);
        }
    }
}
