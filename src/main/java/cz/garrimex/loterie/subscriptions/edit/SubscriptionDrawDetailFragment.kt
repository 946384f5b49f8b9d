package cz.garrimex.loterie.subscriptions.edit

import base.ViewModelFragment
import dagger.hilt.android.AndroidEntryPoint
import app.subscriptions2.DrawViewModel

/**
 * Only supplies DrawViewModel as the view model type to the base fragment.
 */
@AndroidEntryPoint
internal class SubscriptionDrawDetailFragment :
    ViewModelFragment<DrawViewModel>(DrawViewModel::class)
