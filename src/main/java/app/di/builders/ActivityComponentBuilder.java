/*
 * Builder contract for an ActivityComponent: supply the Activity, then call build.
 */
package app.di.builders;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder setActivity(Activity activity);
    ActivityComponent build();
}
