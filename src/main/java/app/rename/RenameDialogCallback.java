/*
 * Defines one callback that receives the RenameSyndicateDialog when onRenamed is called.
 */
package app.rename;

import cz.garrimex.loterie.cylalix.flow.overview.renamesyndicate.RenameSyndicateDialog;

public interface RenameDialogCallback {
   void onRenamed(final RenameSyndicateDialog dialog);
}
