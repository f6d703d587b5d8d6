package ly.img.android.pesdk.ui.model.state

import ly.img.android.R
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings

/**
 * The editor's theme; the layer list reads its background color from it.
 */
class UiConfigTheme : ImglySettings() {

    /**
     * Style resource of the theme.
     */
    var theme: Int by ValueImp(
        R.style.Theme_Imgly,
        Int::class.javaObjectType, RevertStrategy.PRIMITIVE, true, arrayOf<String>(), null, null, null, null, null
    )
}
