/*
 * Callback notified with the restrictions dialog fragment after it is dismissed.
 */
package app.restrictions;

import cz.garrimex.loterie.user.restrictions.RestrictionsDialogFragment;

public interface RestrictionsDialogFragmentListener {

    void onRestrictionsDialogDismissed(RestrictionsDialogFragment fragment);

}
