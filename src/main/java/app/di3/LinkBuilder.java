package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import chat.config.ChatConfiguration;

public abstract class LinkBuilder implements d_2 {

    /**
     * Supplies ChatConfiguration, not app.links.LinkBuilder, by passing the context and gateway
     * configuration to provideChatbotConfig.
     */
    public static ChatConfiguration provide(Context context, ApiGatewayConfiguration apiGatewayConfiguration) {
        return (ChatConfiguration) c_2.c(AppModule.instance.provideChatbotConfig(context, apiGatewayConfiguration));
    }
}
