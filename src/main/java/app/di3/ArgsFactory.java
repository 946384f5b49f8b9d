package app.di3;

import Fn.c_2;
import Fn.d_2;
import android.content.Context;
import api.gateway.ApiGatewayConfiguration;
import app.ralverex.RalverexConfiguration;

public abstract class ArgsFactory implements d_2 {

    /**
     * Supplies RalverexConfiguration by passing the context, then the gateway configuration, to
     * provideScratchCardsConfig.
     */
    public static RalverexConfiguration provide(Context context, ApiGatewayConfiguration apiGatewayConfiguration) {
        return (RalverexConfiguration) c_2.c(AppModule.instance.provideScratchCardsConfig(context, apiGatewayConfiguration));
    }
}
