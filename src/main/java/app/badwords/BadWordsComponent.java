/*
 * Declares one inject method that takes a BadWordsDialog.
 */
package app.badwords;

import cz.garrimex.loterie.solbevio.badwords.BadWordsDialog;

public interface BadWordsComponent {

    void inject(BadWordsDialog dialogFragment);
}
