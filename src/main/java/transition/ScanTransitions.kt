package transition

import android.app.Activity
import androidx.annotation.StringRes
import app.snackbar.makeSnackbar

/** Shows an error message of the scan screens over the activity. */
fun Activity.showError(@StringRes message: Int) = makeSnackbar(this, message).show()
