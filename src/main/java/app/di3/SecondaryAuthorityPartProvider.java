/*
 * Supplies the secondary AuthorityPart from a Context through LabelFactory.INSTANCE, as the
 * counterpart to the primary label from AuthorityPartProvider.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.webview.chooser.AuthorityPart;

public abstract class SecondaryAuthorityPartProvider implements Factory {

    public static AuthorityPart provide(Context context) {
        // A null result is rejected.
        return Preconditions.checkNotNullFromProvides(LabelFactory.INSTANCE.createSecondaryLabel(context));
    }
}
