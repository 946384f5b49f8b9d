package app.ui.text;

import android.content.Context;

/**
 * TextResolver resolves a text for the given context.
 */
public interface TextResolver {
    /**
     * The context is passed on each call rather than held by the resolver.
     */
    public String describe(Context context);
}
