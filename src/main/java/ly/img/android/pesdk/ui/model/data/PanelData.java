/*
 * An immutable pairing of a panel id with the class that implements the panel; nothing here
 * instantiates that class.
 */
package ly.img.android.pesdk.ui.model.data;

/**
 * A tool panel of the editor under its id.
 */
public class PanelData {

    private final String id;
    private final Class<?> panelClass;

    public PanelData(String id, Class<?> panelClass) {
        this.id = id;
        this.panelClass = panelClass;
    }

    public String getId() {
        return id;
    }

    public Class<?> getPanelClass() {
        return panelClass;
    }
}
