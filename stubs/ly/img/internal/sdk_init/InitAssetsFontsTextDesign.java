// Stand-in for the init class of a module that is not in these sources: it has nothing to register.
package ly.img.internal.sdk_init;

import ly.img.android.pesdk.backend.model.state.manager.SettingsHolderInterface;

final class InitAssetsFontsTextDesign {
    static void init(SettingsHolderInterface shi) {
    }
}
