/*
 * Immutable pair of a panel id and its title string resource; UiState.addTitle keys it by that id,
 * so a later title with an equal id replaces the earlier one.
 */
package ly.img.android.pesdk.ui.model.data;

/**
 * The title of the tool panel with the same id.
 */
public class TitleData {

    private final String id;
    private final int titleRes;

    /**
     * @param titleRes string resource of the title
     */
    public TitleData(String id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public String getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
