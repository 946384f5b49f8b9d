/*
 * Supplies the primary AuthorityPart for Dagger from a Context and null-checks the label it gets
 * back.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.webview.chooser.AuthorityPart;

public abstract class AuthorityPartProvider implements Factory {

    /**
     * Builds the primary label from LabelFactory.INSTANCE, not AppModule.instance.
     */
    public static AuthorityPart provide(Context context) {
        // Nothing is cached here, so each call goes back to LabelFactory.INSTANCE.
        return Preconditions.checkNotNullFromProvides(LabelFactory.INSTANCE.createPrimaryLabel(context));
    }
}
