/*
 * Holds no state or logic; the fragment gives its class to its base.
 */
package animation

import androidx.lifecycle.ViewModel

class MiniRentaViewModel : ViewModel()
