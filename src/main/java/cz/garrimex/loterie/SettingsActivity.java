/*
 * Shows the settings screen by adding SettingsFragment under its tag to the shared container
 * layout.
 */
package cz.garrimex.loterie;

import android.os.Bundle;

import cz.garrimex.loterie.base.BaseFragmentActivity;
import cz.garrimex.loterie.fragment.SettingsFragment;

/**
 * Holds the settings fragment.
 */
public class SettingsActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SettingsFragment.newInstance(), SettingsFragment.TAG)
                    .commit();
        }
    }
}
