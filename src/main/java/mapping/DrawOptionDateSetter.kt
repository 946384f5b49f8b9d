/*
 * Setting a date through this class also marks the options as a subscription, even when the date
 * is null.
 */
package mapping

import app.observable2.SelectedDrawOptions
import java.time.LocalDate

class DrawOptionDateSetter(private val currentOption: SelectedDrawOptions) {

    fun withDate(date: LocalDate?): SelectedDrawOptions {
        return currentOption.copy(
            subscriptionEndDate = date,
            isSubscription = true,
        )
    }
}
