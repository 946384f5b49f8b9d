/*
 * Reads the text argument once, during construction; a missing or null text throws, so creating
 * the ViewModel fails.
 */
package app.cyvedex

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CyveDexViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val argText: String = CyveDexFragmentArgs.fromSavedStateHandle(savedStateHandle).text

    val text: String = argText
}
