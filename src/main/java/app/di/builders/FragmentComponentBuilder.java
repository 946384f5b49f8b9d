/*
 * Builder contract for a FragmentComponent: pass the Fragment to setFragment, then call build.
 */
package app.di.builders;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public interface FragmentComponentBuilder {
    FragmentComponentBuilder setFragment(Fragment fragment);
    FragmentComponent build();
}
