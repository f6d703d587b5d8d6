/*
 * Builds a new list of frame entries on each call to getFramePack: a "none" option first, then
 * four frames, each pairing a string id, a label string resource and a thumbnail image.
 */
package ly.img.android.pesdk.assets.frame.basic;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.FrameItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * Frame asset
 */
public abstract class FramePackBasic {
  public static DataSourceIdItemList<FrameItem> getFramePack() {
    // A new list is made per call, so each caller gets its own instance to modify.
    DataSourceIdItemList<FrameItem> dataSourceIdItemList = new DataSourceIdItemList<FrameItem>();

    // Add Frame
    dataSourceIdItemList.add(new FrameItem("imgly_frame_none", R.string.pesdk_frame_button_none,
        ImageSource.create(ly.img.android.pesdk.ui.frame.R.drawable.imgly_icon_option_frame_none)));

    // Unlike the "none" entry, whose icon comes from the frame UI module's R class, these
    // thumbnails use this package's own R drawables.
    dataSourceIdItemList.add(
        new FrameItem("imgly_frame_dia", R.string.pesdk_frame_asset_dia, ImageSource.create(R.drawable.imgly_frame_dia_thumb)));
    dataSourceIdItemList.add(new FrameItem("imgly_frame_art_decor", R.string.pesdk_frame_asset_artDecor,
        ImageSource.create(R.drawable.imgly_frame_art_decor_thumb)));
    dataSourceIdItemList.add(new FrameItem("imgly_frame_black_passepartout", R.string.pesdk_frame_asset_blackPassepartout,
        ImageSource.create(R.drawable.imgly_frame_black_passepartout_thumb)));
    dataSourceIdItemList.add(new FrameItem("imgly_frame_wood_passepartout", R.string.pesdk_frame_asset_woodPassepartout,
        ImageSource.create(R.drawable.imgly_frame_wood_passepartout_thumb)));

    // The entries appear in the order they were added, so the "none" option is at index 0.
    return dataSourceIdItemList;
  }
}
