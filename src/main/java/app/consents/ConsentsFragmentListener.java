/*
 * Callback through which a consents fragment reports that consents were requested.
 */
package app.consents;

import cz.garrimex.loterie.settings.consents.ui.ConsentsFragment;

public interface ConsentsFragmentListener {
    void onConsentsRequested(ConsentsFragment fragment);
}
