/*
 * Turns the user entity from TicketRepository into an EmailUserInfo carrying its token, and
 * publishes it as a one-time Event through LiveData. Observers read userInfo() and call
 * loadUserInfo(), which keeps collecting in viewModelScope until the view model is cleared.
 */
package app.contactsupport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.event.Event
import app.di7.FlowUtils
import app.integration.model.UserEntity
import app.user.data.TicketRepository
import kotlinx.coroutines.flow.collectLatest

class UserInfoViewModel (private val userDao: TicketRepository) : ViewModel() {

    private val userInfoLiveData = MutableLiveData<Event<EmailUserInfo>>()

    fun userInfo(): MutableLiveData<Event<EmailUserInfo>> = userInfoLiveData

    fun loadUserInfo() {
        FlowUtils.launchSafely(
                scope = viewModelScope
        ) {
            // collectLatest drops handling of an older emission when a newer one arrives. A null
            // entity still posts info with a null playerId.
            userDao.getResultsFlow().collectLatest { userEntity: UserEntity? ->
                userInfoLiveData.value = Event(
                        EmailUserInfo(
                                playerId = userEntity?.token
                        )
                )
            }
        }
    }
}
