package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.webview.chooser.AuthorityPart;

public abstract class SecondaryAuthorityPartProvider implements d_2 {

    /**
     * Returns the same AuthorityPart type as AuthorityPartProvider, but built by
     * createSecondaryLabel.
     */
    public static AuthorityPart provide(Context context) {
        return (AuthorityPart) c_2.c(LabelFactory.INSTANCE.createSecondaryLabel(context));
    }
}
