/*
 * Inside a fragment, observes the delegate's events with the view lifecycle and, on each one, pops
 * the back stack up to and including a fixed destination.
 */
package app.viewmodel

import androidx.navigation.fragment.findNavController
import app.common.event.EventObserver
import androidx.fragment.app.Fragment
import app.ids.Constants

context(Fragment)
fun observeAndNavigateHome(delegate: LiveDataOwner) {
    delegate.liveData.observe(viewLifecycleOwner, EventObserver {
        findNavController().popBackStack(Constants.POP_UP_TO_DESTINATION_ID, true)
    })
}
