/*
 * Holds one shared module descriptor with its own default storage manager, marked stable on
 * creation and reporting an accept-all filter as its kind.
 */
package app.elements

import builtins.ModuleDescriptorImpl
import declarationfilters.DeclarationFilter
import storage.DefaultStorageManager

private class FallbackBuiltIns private constructor() : ModuleDescriptorImpl(DefaultStorageManager("FallbackBuiltIns")) {
    init {
        isStable = true
    }

    override fun getKind() = DeclarationFilter.AcceptAllFilter

    companion object {
        val instance: ModuleDescriptorImpl = FallbackBuiltIns()
    }
}
