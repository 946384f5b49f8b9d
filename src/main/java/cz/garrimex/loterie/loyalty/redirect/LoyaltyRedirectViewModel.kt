package cz.garrimex.loterie.loyalty.redirect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The loyalty redirect sheet: the player's choice, to register in the loyalty club or to open the loyalty card. */
class LoyaltyRedirectViewModel : ViewModel() {
    private val registration = MutableLiveData<Unit>()
    private val loyalty = MutableLiveData<Unit>()

    fun registrationRedirect(): LiveData<Unit> = registration

    fun loyaltyRedirect(): LiveData<Unit> = loyalty

    fun onRegistrationClick() {
        registration.value = Unit
    }

    fun onLoyaltyClick() {
        loyalty.value = Unit
    }
}
