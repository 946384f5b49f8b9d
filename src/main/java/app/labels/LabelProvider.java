/*
 * Contract for turning a resource id into display text with the help of a Context.
 */
package app.labels;

import android.content.Context;

public interface LabelProvider {

    CharSequence getLabel(int resId, Context context);
}
