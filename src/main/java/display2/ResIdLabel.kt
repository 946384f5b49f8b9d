/*
 * Inserts the integer resId as a format argument into resIdFormat, without resolving it as a
 * resource.
 */
package display2

import android.content.Context
import app.results.di.StringRes

class ResIdLabel(
    private val resId: Int,
) : OrderDescription  {

    override fun describe(context: Context): String {
        return context.getString(StringRes.resIdFormat, resId)
    }
}
