/*
 * Shows or hides the button using its animated show and hide.
 */
package fab

import com.google.android.material.floatingactionbutton.FloatingActionButton

fun FloatingActionButton.setFabVisible(value: Boolean) {
    if (value) {
        this.show()
    } else {
        this.hide()
    }
}
