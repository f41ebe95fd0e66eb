package network

import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request

/** The app's plain HTTP calls: the avatar upload to the URL the server hands out. */
class ApiService(private val client: OkHttpClient) {

    /** The raw JSON that the image server answers. */
    fun uploadAvatar(part: MultipartBody.Part, url: String): Single<String> = Single.fromCallable {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addPart(part).build()
        client.newCall(Request.Builder().url(url).post(body).build()).execute().use { it.body!!.string() }
    }
}
