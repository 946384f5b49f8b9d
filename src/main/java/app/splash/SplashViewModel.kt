/*
 * Empty ViewModel subclass with no state or methods of its own.
 */
package app.splash

import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel()
