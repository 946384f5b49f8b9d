/*
 * Holds the optional skin argument for a navigation destination and rebuilds it from a Bundle.
 * Equality, hash code and string form depend on skin alone, so two instances with the same skin,
 * or both with none, compare equal.
 */
package app.dratatix

import android.os.Bundle
import androidx.navigation.NavArgs

class DrataTixDialogFragmentArgs(
        val skin: String?
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        
        other as DrataTixDialogFragmentArgs
        
        if (skin != other.skin) return false
        
        return true
    }

    override fun hashCode(): Int {
        // A null skin hashes to 0, which matches equals treating two null skins as equal.
        var result = skin?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "DrataTixDialogFragmentArgs(skin=$skin)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DrataTixDialogFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = DrataTixDialogFragmentArgs::class.java.classLoader
            val __skin : String?
            if (bundle.containsKey("skin")) {
                __skin = bundle.getString("skin")
            } else {
                __skin = null
            }
            return DrataTixDialogFragmentArgs(__skin)
        }
    }
}
