// Stand-in for the editor's CropMaskViewHolder, which is not in these sources; items name only its class.
package ly.img.android.pesdk.ui.viewholder;

import ly.img.android.pesdk.ui.adapter.DataSourceListAdapter;

public class CropMaskViewHolder extends DataSourceListAdapter.DataSourceViewHolder {
}
