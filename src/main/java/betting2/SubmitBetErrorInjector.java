package betting2;

import cz.garrimex.loterie.selbelor.flow.overview.beterror.SubmitBetErrorDialog;

public interface SubmitBetErrorInjector {
    /**
     * The dialog's Hilt base casts its component to this type before injecting.
     */
    void inject(SubmitBetErrorDialog dialog);
}
