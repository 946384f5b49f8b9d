package message

import android.app.Activity
import android.widget.Toast

/** Shows a short message over the activity. */
fun Activity.showMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()
