package ads3

import admodel.AdModel
import cq.v_2
import optional.AdOptional

interface AdProvider {
    fun betAndWatchAd(): v_2<AdOptional<AdModel>>
    fun commentAdWithPosition(): v_2<Pair<AdOptional<AdModel>, Int>>
    fun chatAd(): v_2<AdOptional<AdModel>>
    fun clickableImageAd(): v_2<AdOptional<AdModel>>
    fun commentAd(): v_2<AdOptional<AdModel>>
    fun adVideoHtml(appName: String, appId: String, getIdWithContext: () -> String): v_2<String>
}
