/*
 * Implementers expose a MaterialToolbar and an AppBarLayout through two getters.
 */
package app.main;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public interface ToolbarHolder {
    MaterialToolbar getToolbar();
    AppBarLayout getAppBarLayout();
}
