/*
 * Contract for fetching each ad placement as an RxJava Single, plus building the video ad page
 * HTML from app details and a lazily supplied id.
 */
package ads3

import admodel.AdModel
import io.reactivex.Single
import optional.AdOptional

interface AdProvider {
    fun betAndWatchAd(): Single<AdOptional<AdModel>>
    fun commentAdWithPosition(): Single<Pair<AdOptional<AdModel>, Int>>
    fun chatAd(): Single<AdOptional<AdModel>>
    fun clickableImageAd(): Single<AdOptional<AdModel>>
    fun commentAd(): Single<AdOptional<AdModel>>
    fun adVideoHtml(appName: String, appId: String, getIdWithContext: () -> String): Single<String>
}
