package ads3

import admodel.AdModel
import admodel.AdType
import ads2.Ads
import ads2.NativeAdLoader
import android.content.SharedPreferences
import app.remoteconfig.RemoteConfigRepository
import cq.v_2
import etalon.sports.ru.ads.AdVideoEmptyException
import etalon.sports.ru.extension.handleError
import optional.AdOptional
import xs.a_2

class RemoteAdProvider(private val adsRepository: NativeAdLoader,
                       private val remoteConfigRepository: RemoteConfigRepository,
                       private val gdprPreferences: SharedPreferences) : AdProvider {

    companion object

    override fun betAndWatchAd(): v_2<AdOptional<AdModel>> =
            adsRepository.createAdSingle(Ads.resourceStringB, "", AdType.BET_AND_WATCH)
                    .w {
                        it.handleError()
                        AdOptional.empty()
                    }

    override fun commentAdWithPosition(): v_2<Pair<AdOptional<AdModel>, Int>> =
            commentAd().t {
                it to remoteConfigRepository.getCommentPosition()
            }

    override fun chatAd(): v_2<AdOptional<AdModel>> = with(adsRepository) {
        createAdSingle(getChatMessageAdUnit(), "", AdType.CHAT).w {
            it.handleError()
            AdOptional.empty()
        }
    }

    override fun adVideoHtml(appName: String, appId: String, getIdWithContext: () -> String): v_2<String> {
        // Puts device, app and consent data on the matching element of the ad page
        fun renderVideoHtml(videoHtml: String, deviceId: String): String = a_2.a(videoHtml).apply {
            q0().T("style", "margin:0;padding:0")
            q0().W().find { it.p0() == "" }?.run {
                Y().put("device_id", deviceId)
                Y().put("app_name", appName)
                Y().put("app_bundle", appId)
                Y().put(
                        "gdpr_consent",
                        gdprPreferences.getString("", "")
                )
                Y().put(
                        "",
                        gdprPreferences.getInt("", 0).toString()
                )
            }
        }.toString()

        return v_2.C(fetchVideoHtml()
                .z(ar.a_2.b())
                .w {
                    it.handleError()
                    ""
                }, v_2.q {
                    getIdWithContext()
                }.z(ar.a_2.b())
                        .w {
                            it.handleError()
                            ""
                        }) { videoHtml: String, adId: String -> videoHtml to adId }.n {
                    val (videoHtml, adId) = it
                    if (videoHtml.isNotEmpty())
                        v_2.q { renderVideoHtml(videoHtml, adId) }
                    else v_2.k(AdVideoEmptyException())
                }
    }

    override fun clickableImageAd(): v_2<AdOptional<AdModel>> = with(adsRepository) {
        createAdSingle(getCustomClickableImageUnit(), "", AdType.CLICKABLE_IMAGE).w {
            it.handleError()
            AdOptional.empty()
        }
    }

    override fun commentAd(): v_2<AdOptional<AdModel>> = (v_2.q {
        remoteConfigRepository.getCommentAdUnit()
    }.n {
        adsRepository.createAdSingle(it, "", AdType.COMMENT)
    }.w {
        it.handleError()
        AdOptional.empty()
    })

    private fun fetchVideoHtml(): v_2<String> = v_2.q { remoteConfigRepository.getDugoutAdVideo() }
}
