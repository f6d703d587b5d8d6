// Stand-in for a tool panel of the editor UI, which is not in these sources; they only name its class.
package ly.img.android.pesdk.ui.panels;

public class FrameOptionToolPanel {
}
