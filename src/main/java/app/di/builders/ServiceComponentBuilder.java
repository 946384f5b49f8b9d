/*
 * Builder contract for a ServiceComponent: set the Service, then call build.
 */
package app.di.builders;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;

public interface ServiceComponentBuilder {
    ServiceComponentBuilder setService(Service service);
    ServiceComponent build();
}
