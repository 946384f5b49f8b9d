package claimformdi;

import cz.garrimex.loterie.info.claimform.ClaimFormWebViewFragment;

/** The fragment component's injector of the claim form's screen (ClaimFormHiltFragment calls it on attach). */
public interface ClaimFormComponent {
    void inject(ClaimFormWebViewFragment fragment);
}
