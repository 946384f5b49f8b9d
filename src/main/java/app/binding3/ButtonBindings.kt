/*
 * Shows a button only while an error is being displayed and the retry policy accepts the
 * throwable; otherwise the button is GONE and takes no layout space.
 */
@file:JvmName("ButtonBindings")

package app.binding3

import android.view.View
import android.widget.Button
import app.state.ThrowableRetryPolicy

fun Button.setVisibilityForError(showError: Boolean,
                                 throwable: Throwable?,
                                 mapper: ThrowableRetryPolicy) {
    visibility = if (showError && mapper.shouldRetry(throwable)) View.VISIBLE else View.GONE
}
