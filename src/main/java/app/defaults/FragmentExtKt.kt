/*
 * Fragment and dialog helpers that set window flags, insets and the action bar from the current
 * orientation, show or hide the soft keyboard, and bind LiveData and back-stack results to the
 * fragment's view lifecycle. The observer helpers read viewLifecycleOwner, so they must be called
 * only while the fragment's view exists, between onCreateView and onDestroyView.
 */
package app.defaults

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import app.common.event.Event
import app.common.event.EventObserver
import app.res2.DimenIds

/** Lets the window lay out without limits in landscape and restores it in portrait. */
fun Fragment.toggleFullscreenByOrientation() {
    val orientation = resources.configuration.orientation
    // Orientations other than portrait and landscape, such as undefined, leave the window flags
    // unchanged.
    when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
    }
}

fun Context.hideSoftKeyboard(view: View) {
    // Flags 0 asks for the keyboard to be hidden unconditionally, and the token ties the request
    // to the view's window.
    val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    input.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Fragment.hideFragmentKeyboard() {
    // Does nothing when the fragment has no view or no context.
    view?.let { v ->
        context?.let { context ->
            context.hideSoftKeyboard(v)
        }
    }
}

fun Fragment.applyRootViewInsets(rootView: View) {
    val orientation = resources.configuration.orientation
    when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            // Skipped when the fragment has no activity.
            activity?.let { applyPortraitInsets(it, rootView) }
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            activity?.let { applyLandscapeInsets(it, rootView) }
        }
    }
}

fun Fragment.adjustActionBarForOrientation() {
    val orientation = resources.configuration.orientation
    val activity = requireActivity()
    // A non-AppCompat activity, or one without a support action bar, gives null, and both branches
    // then do nothing.
    val actionBar = (activity as? AppCompatActivity)?.supportActionBar

    when (orientation) {
        Configuration.ORIENTATION_PORTRAIT -> {
            actionBar?.show()
        }

        Configuration.ORIENTATION_LANDSCAPE -> {
            actionBar?.hide()
        }
    }
}

fun <T> Fragment.observeNonNull(liveData: LiveData<T>, observeFun: (T & Any) -> Unit) {
    // Null emissions are dropped, so observeFun only sees non-null values, and the observer is
    // removed when the view is destroyed.
    liveData.observe(viewLifecycleOwner) { it?.let(observeFun) }
}

fun <T> Fragment.observeWithViewLifecycle(liveData: LiveData<Event<T>>, observeFun: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner, EventObserver { observeFun(it) })
}

fun <T : Any> Fragment.observeBackStackResult(
    @IdRes destinationId: Int,
    key: String,
    observeFun: (T) -> Unit
) {
    // If the destination is not on the back stack, getBackStackEntry throws and the helper returns
    // without observing.
    val navBackStackEntry = runCatching {
        findNavController().getBackStackEntry(destinationId)
    }.getOrNull() ?: return

    // Fires each time the entry for destinationId reaches RESUMED, and a missing key or a stored
    // null delivers nothing.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            val result : T? = navBackStackEntry.savedStateHandle.get<T>(key)
            result?.let {
                observeFun(it) // Deliver result on RESUMED
                navBackStackEntry.savedStateHandle[key] = null // Clean up to avoid reuse
            }
        }
    }
    navBackStackEntry.lifecycle.addObserver(observer)
    // Remove when parent's view is destroyed (not when the parent dies)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}

/** Opens the system details settings screen of the given package. */
fun Fragment.openAppSettings(packageName: String) {
    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // The package scheme with the given name selects which app's details page opens.
        data = Uri.fromParts("package", packageName, null)
        startActivity(this)
    }
}

/**
 * @param blurRadius blur behind radius, applied only on API 31 and above.
 */
fun DialogFragment.setDialogBlurRadius(
    blurRadius: Int = requireContext().resolveDimen(DimenIds.dialogBlurRadius)
) {
    // Blur-behind and its radius exist only from API 31, so on older versions the dialog is not
    // blurred.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
        dialog?.window?.attributes?.setBlurBehindRadius(blurRadius)
    }
}

/** Focuses the view, if any, and asks the system to show the keyboard for it. */
fun Fragment.showKeyboard(view: View?) {
    view?.requestFocus()
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
