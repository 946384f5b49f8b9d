/*
 * Contract for three texts, a title, a description and an action label, each resolved against a
 * Context.
 */
package app.result2;

import android.content.Context;

public interface TextProvider {

    String getActionLabel(Context context);

    String getDescription(Context context);

    String getTitle(Context context);
}
