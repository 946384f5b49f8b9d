package cz.garrimex.loterie.casino.redirection

import panic.ui.ComposeDialogFragment

/**
 * The casino game's redirection draws nothing: a dialog with no content in the host's fragment component (its view
 * model from the program's view-model factory), as the e-scratch redirection is.
 */
abstract class BaseFragment : ComposeDialogFragment()
