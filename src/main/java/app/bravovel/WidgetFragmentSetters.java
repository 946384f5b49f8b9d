/*
 * Assigns dependencies directly into WidgetFragment fields, with one static setter per field. The
 * consent repository goes into the field named helper, and the configuration goes into
 * userConfiguration.
 */
package app.bravovel;

import cz.garrimex.loterie.user.widget.WidgetFragment;

import consent.service.ConsentRepository;

import app.userconfig.UserConfiguration;

public abstract class WidgetFragmentSetters {
    public static void setConsentRepository(WidgetFragment fragment, ConsentRepository repository) {
        fragment.helper = repository;
    }

    public static void setUserConfiguration(WidgetFragment fragment, UserConfiguration config) {
        fragment.userConfiguration = config;
    }
}
