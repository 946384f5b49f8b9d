/*
 * Shows a short-duration toast with the given text from any Context.
 */
package toast

import android.content.Context
import android.widget.Toast

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
