package app.consent2;

import cz.garrimex.bravovel.model.Consent;

/**
 * The consents screen's actions: the GDPR button, the online rules link, agreeing with all or only the mandatory
 * consents, one consent's switch, a category's link.
 */
public interface BravoVelCallbacks {
    void onCategorySelected(String categoryId);

    void onDataProcessingClicked();

    void onConsentChanged(Consent consent, boolean granted);

    void onAgreedWithAllClicked();

    void onGarrimexOnlineRulesClicked();

    void onAgreedWithOnlyMandatoryClicked();
}
