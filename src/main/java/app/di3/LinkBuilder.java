/*
 * Supplies ChatConfiguration for Dagger from a context and the gateway configuration, through
 * provideChatbotConfig on the shared module.
 */
package app.di3;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import chat.config.ChatConfiguration;

public abstract class LinkBuilder implements Factory {

    public static ChatConfiguration provide(Context context, ApiGatewayConfiguration apiGatewayConfiguration) {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.instance.provideChatbotConfig(context, apiGatewayConfiguration));
    }
}
