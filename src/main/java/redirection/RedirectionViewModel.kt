/*
 * Empty ViewModel for the redirection screen, holding no state.
 */
package redirection

import androidx.lifecycle.ViewModel

class RedirectionViewModel : ViewModel()
