// Stand-in for the editor's DefaultViewHolder, which is not in these sources; items name only its class.
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;

public class DefaultViewHolder extends DataSourceListAdapter.DataSourceViewHolder {
}
