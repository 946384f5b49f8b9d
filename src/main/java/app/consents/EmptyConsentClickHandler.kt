/*
 * Implements every BravoVelCallbacks method as a no-op, so the screen can be rendered without
 * reacting to clicks. The internal constructor limits instantiation to this module.
 */
package app.consents

import cz.garrimex.bravovel.model.Consent
import app.consent2.BravoVelCallbacks

class EmptyConsentClickHandler internal constructor() : BravoVelCallbacks {
    public override fun onDataProcessingClicked() {
    }

    public override fun onConsentChanged(item: Consent, enabled: Boolean) {
    }

    public override fun onAgreedWithOnlyMandatoryClicked() {
    }

    public override fun onGarrimexOnlineRulesClicked() {
    }

    public override fun onAgreedWithAllClicked() {
    }

    public override fun onCategorySelected(url: String) {
    }
}
