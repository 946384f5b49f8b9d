/*
 * Declares the update endpoints: a fixed-path fetch of the update-dialog config and a download
 * from an absolute URL.
 */
package app.update

import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody
import cz.garrimex.loterie.update.model.UpdateByPlatformResponse
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface UpdateApi {

    @GET("appconfig/update-dialog-garrimex")
    suspend fun fetchUpdateDialog(): UpdateByPlatformResponse

    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Flow<ResponseBody>
}
