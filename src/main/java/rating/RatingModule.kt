/*
 * Supplies the rating feature's dependencies: a Room database and its DAO, plus a Retrofit client
 * that creates the questionnaire API. Callers must pass in what each provider needs, for example
 * the database to provideRatingDao and the Retrofit instance to provideRatingApi.
 */
package rating

import android.content.Context
import androidx.room.Room
import com.squareup.moshi.Moshi
import cz.garrimex.loterie.questionnaire.db.RatingDatabase
import api.gateway.ApiGatewayConfiguration
import okhttp3.OkHttpClient
import questionnaire.QuestionnaireApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RatingModule {

    fun provideRatingDao(
        db: RatingDatabase
    ) = db.ratingDao()

    /**
     * Each call builds a new database instance named rating_database, because nothing here caches
     * it.
     */
    fun provideRatingDatabase(
        context: Context
    ) = Room
        .databaseBuilder(
            context,
            RatingDatabase::class.java,
            "rating_database"
        )
        .build()

    fun provideRatingApi(
        retrofit: Retrofit
    ): QuestionnaireApi = retrofit.create(QuestionnaireApi::class.java)

    fun provideRetrofit(
        apiGatewayConfiguration: ApiGatewayConfiguration,
        okHttpClient: OkHttpClient,
        moshi: Moshi
    ) = Retrofit
        .Builder()
        .baseUrl(apiGatewayConfiguration.buildUrl("scapi"))
        .client(okHttpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
}
