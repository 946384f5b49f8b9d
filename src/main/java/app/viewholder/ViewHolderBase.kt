/*
 * Abstract base class that keeps the given view as a private constructor property.
 */
package app.viewholder

import android.view.View

abstract class ViewHolderBase(private val view: View)
