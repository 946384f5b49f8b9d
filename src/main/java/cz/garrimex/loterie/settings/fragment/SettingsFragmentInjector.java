package cz.garrimex.loterie.settings.fragment;

/**
 * Implemented by the fragment component that SettingsFragmentBase casts before injecting.
 */
public interface SettingsFragmentInjector {

    void injectSettingsFragment(SettingsFragment settingsFragment);
}
