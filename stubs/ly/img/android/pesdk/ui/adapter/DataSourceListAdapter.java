// Stand-in for the editor's list adapter, which is not in these sources; items name only its view holder type.
package ly.img.android.pesdk.ui.adapter;

public class DataSourceListAdapter {

    public static class DataSourceViewHolder {
    }
}
