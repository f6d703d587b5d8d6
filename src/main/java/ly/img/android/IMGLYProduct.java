/*
 * Names the editor a StateHandler serves; models read it back through getProduct.
 */
package ly.img.android;

/**
 * The editor product a settings holder is created for: the photo editor or the video editor.
 */
public enum IMGLYProduct {
    PESDK,
    VESDK
}
