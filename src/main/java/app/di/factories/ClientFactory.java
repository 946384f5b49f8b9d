/*
 * Supplies a Moshi by handing the given one to SyndicateApiModule.INSTANCE.buildMoshi and passing
 * the result through Injection.checkNotNull.
 */
package app.di.factories;

import inject.Injection;
import inject.ProvisionFactory;

import json.Moshi;

public abstract class ClientFactory implements ProvisionFactory {
    public static Moshi create(Moshi moshi) {
        return ((Moshi)(Injection.checkNotNull(SyndicateApiModule.INSTANCE.buildMoshi(moshi))));
    }
}
