/*
 * Carries the single required CountdownUseCase navigation argument and rebuilds it from either a
 * Bundle or a SavedStateHandle under the key "usecase". Both factories check the same three
 * conditions in the same order: the key must be present, CountdownUseCase must be Parcelable or
 * Serializable, and the stored value must be non-null. Each failure throws instead of falling back
 * to a default. toString, hashCode and equals depend only on usecase, so two instances with equal
 * use cases are interchangeable.
 */
package panicbutton

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import cz.garrimex.loterie.user.panicbutton.countdown.CountdownUseCase
import java.io.Serializable
import androidx.navigation.NavArgs

data class CountdownFragmentArgs(
        val usecase: CountdownUseCase
): NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CountdownFragmentArgs {
            // The class loader is set before any read so that a Parcelable value in the bundle can
            // be unmarshalled into the app's own class.
            bundle.setClassLoader(CountdownFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("usecase")) {
                // This tests the declared class, not the stored value, so the outcome is the same
                // on every call; if neither interface matches, even a present key ends in
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java) || Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                    // The key exists at this point, but its value may still be null, and the next
                    // check turns that into IllegalArgumentException.
                    val usecase : CountdownUseCase? = bundle.get("usecase") as CountdownUseCase?
                    if (usecase == null) {
                        throw IllegalArgumentException("Argument \"usecase\" is marked as non-null but was passed a null value.")
                    }
                    return CountdownFragmentArgs(usecase)
                } else {
                    throw UnsupportedOperationException(CountdownUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usecase\" is missing and does not have an android:defaultValue")
            }
        }

        /**
         * Applies the same checks and messages as fromBundle, but reads from a SavedStateHandle
         * without setting a class loader.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CountdownFragmentArgs {
            if (savedStateHandle.contains("usecase")) {
                if (Parcelable::class.java.isAssignableFrom(CountdownUseCase::class.java) ||
                    Serializable::class.java.isAssignableFrom(CountdownUseCase::class.java)) {
                    val usecase = savedStateHandle.get<CountdownUseCase>("usecase")
                    if (usecase == null) {
                        throw IllegalArgumentException("Argument \"usecase\" is marked as non-null but was passed a null value")
                    }
                    return CountdownFragmentArgs(usecase)
                } else {
                    throw UnsupportedOperationException(CountdownUseCase::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"usecase\" is missing and does not have an android:defaultValue")
            }
        }
    }

    override fun toString(): String {
        return "CountdownFragmentArgs(" +
                "usecase=$usecase" +
                ")"
    }

    override fun hashCode(): Int {
        return usecase.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CountdownFragmentArgs) return false

        if (usecase != other.usecase) return false
        return true
    }
}
