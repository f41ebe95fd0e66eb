/*
 * Loads each placement's native ad through NativeAdLoader with a fixed AdType, turning any failure
 * into handleError plus an empty AdOptional. The video ad path fetches the page HTML from remote
 * config and an id from the caller in parallel. It then writes device, app and consent data into
 * the page.
 */
package ads3

import admodel.AdModel
import admodel.AdType
import ads2.Ads
import ads2.NativeAdLoader
import android.content.SharedPreferences
import app.remoteconfig.RemoteConfigRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import etalon.sports.ru.ads.AdVideoEmptyException
import etalon.sports.ru.extension.handleError
import optional.AdOptional
import org.jsoup.Jsoup

class RemoteAdProvider(private val adsRepository: NativeAdLoader,
                       private val remoteConfigRepository: RemoteConfigRepository,
                       private val gdprPreferences: SharedPreferences) : AdProvider {

    companion object {}

    /**
     * The ad unit is read when this method is called, while loading errors surface only on
     * subscription and are swallowed there.
     */
    override fun betAndWatchAd(): Single<AdOptional<AdModel>> =
            adsRepository.createAdSingle(adsRepository.getDailyBonusAdUnit(), "", AdType.BET_AND_WATCH)
                    .onErrorReturn {
                        it.handleError()
                        AdOptional.empty()
                    }

    override fun commentAdWithPosition(): Single<Pair<AdOptional<AdModel>, Int>> =
            commentAd().map {
                // Because commentAd never errors, this map always runs, and the position is read
                // from remote config after the ad resolves, even when the ad is empty.
                it to remoteConfigRepository.getCommentPosition()
            }

    override fun chatAd(): Single<AdOptional<AdModel>> = with(adsRepository) {
        createAdSingle(getChatMessageAdUnit(), "", AdType.CHAT).onErrorReturn {
            it.handleError()
            AdOptional.empty()
        }
    }

    override fun adVideoHtml(appName: String, appId: String, getIdWithContext: () -> String): Single<String> {
        // Puts device, app and consent data on the matching element of the ad page
        fun renderVideoHtml(videoHtml: String, deviceId: String): String = Jsoup.parse(videoHtml).apply {
            body().attr("style", "margin:0;padding:0")
            // Only the first matching child of body gets the data attributes; if none matches, the
            // page comes back with just the body style changed.
            body().children().find { it.id() == "" }?.run {
                dataset().put("device_id", deviceId)
                dataset().put("app_name", appName)
                dataset().put("app_bundle", appId)
                dataset().put(
                        "gdpr_consent",
                        gdprPreferences.getString("", "")
                )
                dataset().put(
                        "",
                        gdprPreferences.getInt("", 0).toString()
                )
            }
        }.toString()

        // Both sources run on the io scheduler and map failures to an empty string, so zip always
        // completes with a pair.
        return Single.zip(fetchVideoHtml()
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    it.handleError()
                    ""
                }, Single.fromCallable {
                    getIdWithContext()
                }.subscribeOn(Schedulers.io())
                        .onErrorReturn {
                            it.handleError()
                            ""
                        }) { videoHtml: String, adId: String -> videoHtml to adId }.flatMap {
                    val (videoHtml, adId) = it
                    // An empty page, including one from a failed fetch, fails with
                    // AdVideoEmptyException; an empty id still renders.
                    if (videoHtml.isNotEmpty())
                        Single.fromCallable { renderVideoHtml(videoHtml, adId) }
                    else Single.error(AdVideoEmptyException())
                }
    }

    override fun clickableImageAd(): Single<AdOptional<AdModel>> = with(adsRepository) {
        createAdSingle(getCustomClickableImageUnit(), "", AdType.CLICKABLE_IMAGE).onErrorReturn {
            it.handleError()
            AdOptional.empty()
        }
    }

    /**
     * Reading the comment unit inside fromCallable defers it to subscription and lets its
     * exceptions fall into onErrorReturn too.
     */
    override fun commentAd(): Single<AdOptional<AdModel>> = (Single.fromCallable {
        remoteConfigRepository.getCommentAdUnit()
    }.flatMap {
        adsRepository.createAdSingle(it, "", AdType.COMMENT)
    }.onErrorReturn {
        it.handleError()
        AdOptional.empty()
    })

    private fun fetchVideoHtml(): Single<String> = Single.fromCallable { remoteConfigRepository.getDugoutAdVideo() }
}
