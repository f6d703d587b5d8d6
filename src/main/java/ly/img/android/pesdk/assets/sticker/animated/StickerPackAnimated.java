/*
 * Supplies twelve animated image stickers and a category that groups them. getStickerPack builds a
 * new list in which each entry combines a string id, a name string resource and a drawable
 * resource. getStickerCategory wraps that list in a category entry with its own id, name and icon,
 * so the category always carries the full pack.
 */
package ly.img.android.pesdk.assets.sticker.animated;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.ui.panels.item.ImageStickerItem;
import ly.img.android.pesdk.ui.panels.item.StickerCategoryItem;
import ly.img.android.pesdk.ui.utils.DataSourceIdItemList;

/**
 * Sticker asset
 */
public abstract class StickerPackAnimated {
  /**
   * Each call builds and returns a fresh list, so changes a caller makes to it do not affect later
   * calls.
   */
  public static DataSourceIdItemList<ImageStickerItem> getStickerPack() {
    DataSourceIdItemList<ImageStickerItem> dataSourceIdItemList = new DataSourceIdItemList<ImageStickerItem>();

    // Add Sticker

    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_camera", R.string.imgly_sticker_name_animated_camera,
        ImageSource.create(R.drawable.imgly_sticker_animated_camera)));
    // Every entry uses one suffix across its id, name string and drawable; for example "clouds"
    // gives imgly_sticker_animated_clouds, imgly_sticker_name_animated_clouds and
    // R.drawable.imgly_sticker_animated_clouds. A new sticker must follow this pattern and needs
    // matching string and drawable resources.
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_clouds", R.string.imgly_sticker_name_animated_clouds,
        ImageSource.create(R.drawable.imgly_sticker_animated_clouds)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_coffee", R.string.imgly_sticker_name_animated_coffee,
        ImageSource.create(R.drawable.imgly_sticker_animated_coffee)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_fire", R.string.imgly_sticker_name_animated_fire,
        ImageSource.create(R.drawable.imgly_sticker_animated_fire)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_flower", R.string.imgly_sticker_name_animated_flower,
        ImageSource.create(R.drawable.imgly_sticker_animated_flower)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_gift", R.string.imgly_sticker_name_animated_gift,
        ImageSource.create(R.drawable.imgly_sticker_animated_gift)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_heart", R.string.imgly_sticker_name_animated_heart,
        ImageSource.create(R.drawable.imgly_sticker_animated_heart)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_movie_clap", R.string.imgly_sticker_name_animated_movie_clap,
        ImageSource.create(R.drawable.imgly_sticker_animated_movie_clap)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_rainbow", R.string.imgly_sticker_name_animated_rainbow,
        ImageSource.create(R.drawable.imgly_sticker_animated_rainbow)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_stars", R.string.imgly_sticker_name_animated_stars,
        ImageSource.create(R.drawable.imgly_sticker_animated_stars)));
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_sun", R.string.imgly_sticker_name_animated_sun,
        ImageSource.create(R.drawable.imgly_sticker_animated_sun)));
    // This is the twelfth and last entry, so the list returned below has size 12.
    dataSourceIdItemList.add(new ImageStickerItem("imgly_sticker_animated_thumbs_up", R.string.imgly_sticker_name_animated_thumbs_up,
        ImageSource.create(R.drawable.imgly_sticker_animated_thumbs_up)));

    return dataSourceIdItemList;
  }

  /**
   * Builds a new category on each call, and with it a new sticker list through getStickerPack.
   */
  public static StickerCategoryItem getStickerCategory() {
    // The category has no icon of its own: it reuses the rainbow sticker's drawable. Renaming or
    // removing that drawable therefore changes both the sticker and the category.
    return new StickerCategoryItem(
        "imgly_sticker_category_animated",
        R.string.imgly_sticker_category_name_animated,
        ImageSource.create(R.drawable.imgly_sticker_animated_rainbow),
        getStickerPack()
    );
  }
}
