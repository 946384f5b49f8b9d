/*
 * Turns a chosen deposit widget into a one-time event. "depositcard" posts its own name to
 * cardResults at once. The two other listed widgets build a deposit link and post it to
 * redirectResults. The link takes playerId and sessionToken from the navigation arguments and
 * falls back to the repository's first emitted state for any value that is null.
 */
package app.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.bravovel.WidgetBrowserPayload
import app.bravovel.WidgetLinkBuilder
import app.preferences.UserRepository
import app.widget.WidgetRoutes
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class TopUpViewModel(
    private val userDbRepository: UserRepository,
    private val widgetLinkBuilder: WidgetLinkBuilder,
    savedStateHandle: SavedStateHandle
) : ViewModel()
{
    /**
     * The arguments are parsed once, at construction, so a handle without a playerId or
     * sessionToken key makes the ViewModel constructor throw IllegalArgumentException.
     */
    private val args = TopUpDialogArgs.fromSavedStateHandle(savedStateHandle)
    val redirectResults = MutableLiveData<app.common.event.Event<String>>()
    val cardResults = MutableLiveData<app.common.event.Event<String>>()

    private fun fetchWidgetLink(widget: String)
    {
        // Each call reads the current stored state once and posts a single link.
        viewModelScope.launch {
            userDbRepository.observeState()
                .first().let {
                    // A non-null argument wins: args with playerId "p1" and a null token give "p1"
                    // and the stored token.
                    val playerId = args.playerId ?: it.playerId
                    val sessionToken = args.sessionToken ?: it.token
                    redirectResults.setValue(
                        Event(
                            widgetLinkBuilder.buildDepositUri(
                                WidgetBrowserPayload(
                                    WidgetRoutes.toWidget(widget),
                                    playerId,
                                    sessionToken
                                )
                            ).toString()
                        )
                    )
                }
        }
    }

    fun onWidgetSelected(widgetArgument: String)
    {
        // Any other widget string matches no branch and posts nothing.
        when (widgetArgument) {
            "depositcard" -> {
                cardResults.value = Event(widgetArgument)
            }
            "depositpaypal",
            "deposittransfer" -> {
                fetchWidgetLink(widgetArgument)
            }
        }
    }
}
