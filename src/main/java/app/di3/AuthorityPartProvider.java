package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import app.webview.chooser.AuthorityPart;

public abstract class AuthorityPartProvider implements d_2 {

    /**
     * Builds from LabelFactory.INSTANCE, not AppModule.instance; the primary label is cast to
     * AuthorityPart.
     */
    public static AuthorityPart provide(Context context) {
        return (AuthorityPart) c_2.c(LabelFactory.INSTANCE.createPrimaryLabel(context));
    }
}
