package network

import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** The app's REST calls, to the server of the GraphQL endpoint [serverUrl]; a relative url resolves against it. */
class ApiService(private val client: OkHttpClient, private val serverUrl: String) {

    /** Uploads an avatar to [url] (from the UploadImage mutation) and gives the server's JSON answer. */
    fun uploadAvatar(part: MultipartBody.Part, url: String): Single<String> = Single.fromCallable {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build()
        val request = Request.Builder().url(serverUrl.toHttpUrl().resolve(url)!!).post(body).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            response.body!!.string()
        }
    }
}
