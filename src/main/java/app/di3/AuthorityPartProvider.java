package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import app.webview.chooser.AuthorityPart;

public abstract class AuthorityPartProvider implements Factory {

    /**
     * Builds from LabelFactory.INSTANCE, not AppModule.instance; the primary label is cast to
     * AuthorityPart.
     */
    public static AuthorityPart provide(Context context) {
        return (AuthorityPart) Preconditions.checkNotNullFromProvides(LabelFactory.INSTANCE.createPrimaryLabel(context));
    }
}
