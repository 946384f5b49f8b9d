/*
 * Converts the widget graph's four navigation arguments to and from a Bundle. Only widget is
 * required. When their keys are absent, subscriptionId and amount fall back to null and
 * inTempUserVerificationFlow falls back to false. toBundle always writes all four keys, so a round
 * trip keeps null values as null rather than relying on the defaults.
 */
package app.ids

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

public data class WidgetGraphArgs(
    public val widget: String,
    public val subscriptionId: String?,
    public val amount: BigDecimal?,
    public val inTempUserVerificationFlow: Boolean,
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("widget", this.widget)
        result.putString("subscriptionId", this.subscriptionId)
        // BigDecimal implements Serializable but not Parcelable, so the amount goes through
        // putSerializable. A null amount is stored as a present key holding null.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("amount", this.amount as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("amount", this.amount as Serializable?)
        }

        result.putBoolean("inTempUserVerificationFlow", this.inTempUserVerificationFlow)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): WidgetGraphArgs {
            bundle.setClassLoader(WidgetGraphArgs::class.java.classLoader)
            val __widget : String?
            if (bundle.containsKey("widget")) {
                __widget = bundle.getString("widget")
                // A widget key that is present but holds null fails the same way as a missing key.
                if (__widget == null) {
                    throw IllegalArgumentException("Argument \"widget\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"widget\" is missing and does not have an android:defaultValue")
            }
            val __subscriptionId : String?
            if (bundle.containsKey("subscriptionId")) {
                __subscriptionId = bundle.getString("subscriptionId")
            } else {
                __subscriptionId = null
            }
            val __amount : BigDecimal?
            if (bundle.containsKey("amount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // A present key holding null yields a null amount, which the constructor
                    // accepts.
                    __amount = bundle.get("amount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __amount = null
            }

            val __inTempUserVerificationFlow : Boolean
            if (bundle.containsKey("inTempUserVerificationFlow")) {
                __inTempUserVerificationFlow = bundle.getBoolean("inTempUserVerificationFlow")
            } else {
                __inTempUserVerificationFlow = false
            }
            // Example: a Bundle holding only "widget" = "x" gives WidgetGraphArgs("x", null, null,
            // false).
            return WidgetGraphArgs(__widget, __subscriptionId, __amount, __inTempUserVerificationFlow)
        }
    }
}
