package app.navigation

import D1.F0_2
import D1.e0_2
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.defaults.ViewUtils

/**
 * A utility class for applying the bottom window inset to a view.
 *
 * This class listens for window insets and adds padding to a view so that its content is not obscured
 * by system UI elements at the bottom of the screen.
 *
 * @param activity The activity in which this class is used. It is used to get the window.
 * @param contentView The view to which the bottom padding will be applied.
 */
class BottomInsetPadder(
    activity: AppCompatActivity,
    private val contentView: View
) : DefaultLifecycleObserver {

    /** The bottom inset reported by the window insets. */
    private var bottomInset = 0

    /** The decor view of the activity's window. Used as a reference view for applying window insets listener. */
    private val decorView: View = activity.window.decorView

    /**
     * Held in a field so the same instance can be removed in onDestroy. A new lambda would not
     * match.
     */
    private var layoutListener = ViewTreeObserver.OnGlobalLayoutListener { updatePadding() }

    /**
     * Registering here means constructing the object is enough. The listeners then follow the
     * activity lifecycle.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * The inset listener only records bottomInset. Padding changes happen on the next global
     * layout.
     */
    override fun onCreate(owner: LifecycleOwner) {
        // A listener to handle window insets changes.
        e0_2.E0(decorView) { _, insets ->
            bottomInset = insets.f(F0_2.m_2.c()).d
            // The insets are returned as received.
            insets
        }

        // Updates the padding whenever the layout changes.
        decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        decorView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Updates the bottom padding of the content view.
     *
     * The padding is set to [bottomInset] if the view has inset enabled, otherwise it is reset to 0.
     */
    private fun updatePadding() {
        if (ViewUtils.isInsetEnabled(contentView)) {
            // setPadding is skipped when the value already matches, so layout callbacks do not
            // trigger redundant layout passes.
            if (contentView.paddingBottom != bottomInset) {
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop,
                    contentView.paddingRight,
                    bottomInset
                )
            }
        } else {
            // With insets disabled, any bottom padding from the layout is overwritten with 0.
            if (contentView.paddingBottom != 0) {
                contentView.setPadding(
                    contentView.paddingLeft,
                    contentView.paddingTop,
                    contentView.paddingRight,
                    0
                )
            }
        }
    }
}
