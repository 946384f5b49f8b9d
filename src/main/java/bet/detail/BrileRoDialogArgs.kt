/*
 * Turns the navigation arguments of the bet detail dialog into a BrileRoDialogArgs that holds the
 * single required bet value. fromBundle and fromSavedStateHandle run the same sequence: check that
 * the key is present, check that the type can be stored, read the value, reject null, then
 * construct. Either entry point throws IllegalArgumentException when "bet" is absent or null, so a
 * caller only ever receives a non-null bet.
 */
package bet.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import cz.garrimex.loterie.weltator.brilero.BrileRoArgument
import java.io.Serializable

/**
 * Bet detail Dialog arguments.
 */
public data class BrileRoDialogArgs(
    val bet: BrileRoArgument,
) : NavArgs {
    override fun toString(): String = "WeltaTorBrileRoDialogArgs(bet=$bet)"

    public companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod", "DuplicatedCode", "EmptyFunctionBlock", "TooGenericExceptionCaught", 
                "UNCHECKED_CAST")
        public fun fromBundle(bundle: Bundle): BrileRoDialogArgs {
            // The bundle needs this class loader before get is called, otherwise unparcelling a
            // custom Parcelable such as BrileRoArgument can fail with ClassNotFoundException.
            bundle.setClassLoader(BrileRoDialogArgs::class.java.classLoader)
            // Declared nullable so the null check below can run, after which Kotlin smart-casts it
            // to non-null for the constructor call.
            val __bet : BrileRoArgument?
            if (bundle.containsKey("bet")) {
                // This check depends only on the BrileRoArgument type, so for a given build it
                // always takes the same branch. The else branch throws before any value is read.
                if (Parcelable::class.java.isAssignableFrom(BrileRoArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(BrileRoArgument::class.java)) {
                    __bet = bundle.get("bet") as BrileRoArgument?
                } else {
                    throw UnsupportedOperationException(BrileRoArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey separates the two failures: a bundle that maps "bet" to null reaches
                // this check, while a bundle with no "bet" key at all goes to the missing-argument
                // error below.
                if (__bet == null) {
                    throw IllegalArgumentException("Argument \"bet\" is marked as non-null but was passed a null value."
                            )
                }
            } else {
                throw IllegalArgumentException("Required argument \"bet\" is missing and does not have an android:defaultValue"
                        )
            }
            return BrileRoDialogArgs(__bet)
        }

        /**
         * @param savedStateHandle this must have all arguments, as an IllegalArgumentException will be thrown if a
         * required argument is missing
         */
        @Suppress("CyclomaticComplexMethod", "DuplicatedCode", "EmptyFunctionBlock", "TooGenericExceptionCaught", 
                "UNCHECKED_CAST")
        /**
         * Runs the same checks as fromBundle but reads through SavedStateHandle, so no class
         * loader is set; BrileRoViewModel takes its bet through this path when it is constructed.
         */
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BrileRoDialogArgs {
            val __bet : BrileRoArgument?
            if (savedStateHandle.contains("bet")) {
                if (Parcelable::class.java.isAssignableFrom(BrileRoArgument::class.java) ||
                        Serializable::class.java.isAssignableFrom(BrileRoArgument::class.java)) {
                    __bet = savedStateHandle.get<BrileRoArgument>("bet")
                } else {
                    throw UnsupportedOperationException(BrileRoArgument::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bet == null) {
                    throw IllegalArgumentException("Argument \"bet\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bet\" is missing and does not have an android:defaultValue"
                        )
            }
            return BrileRoDialogArgs(__bet)
        }
    }
}
