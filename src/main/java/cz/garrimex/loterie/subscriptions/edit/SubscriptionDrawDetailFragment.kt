package cz.garrimex.loterie.subscriptions.edit

import android.os.Bundle
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import app.subscriptions2.DrawViewModel

/**
 * Only supplies DrawViewModel as the view model type to the base fragment. Leaving the screen hands the chosen
 * draws to the view model, which writes them to the subscription's ticket and then closes the screen.
 */
@AndroidEntryPoint
internal class SubscriptionDrawDetailFragment :
    Hilt_SubscriptionDrawDetailFragment<DrawViewModel>(DrawViewModel::class) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base keeps its own private view model getter, so the model is taken from the store by its class.
        requireActivity().onBackPressedDispatcher.addCallback(this) { ViewModelProvider(this@SubscriptionDrawDetailFragment)[DrawViewModel::class.java].onDispose() }
    }
}
