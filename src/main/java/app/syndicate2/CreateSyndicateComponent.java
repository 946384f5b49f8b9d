/*
 * Injection entry point that fills the dependencies of a CreateSyndicateDialog.
 */
package app.syndicate2;

import cz.garrimex.loterie.cylalix.flow.overview.create.CreateSyndicateDialog;

public interface CreateSyndicateComponent {
    void inject(CreateSyndicateDialog createSyndicateDialog);
}
