package app.consent2;

import cz.garrimex.bravovel.model.Consent;

/**
 * onClose and onDismissed are separate callbacks, so implementations must handle both.
 */
public interface BravoVelCallbacks {
    void onCategorySelected(String categoryId);

    void onClose();

    void onConsentChanged(Consent consent, boolean granted);

    void onDismissed();

    void onRetryClicked();

    void onSaveClicked();
}
