package outage

import Ys.K_2
import Zs.a_2
import api.gateway.ApiGatewayConfiguration
import api.time.TimeApi
import cz.garrimex.loterie.servertime.api.ServerDateTimeAdapter
import fs.z_2
import w8.t_2

object NetworkModule {

    fun provideOutageApi(retrofit: K_2): TimeApi {
        return retrofit.b(TimeApi::class.java)
    }

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: z_2,
        moshi: t_2
    ): K_2 {
        // Every endpoint of the returned instance resolves against the gateway's scapi URL.
        return K_2.b_2()
            .c(apiGatewayConfiguration.buildUrl("scapi"))
            .f(okHttpClient)
            .a(a_2.f(moshi))
            .d()
    }

    fun provideMoshi(): t_2 {
        return t_2
            .a_2()
            .a(ServerDateTimeAdapter)
            .d()
    }
}
