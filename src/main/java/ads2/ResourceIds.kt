package ads2

import etalon.sports.ru.R

/** View ids of the layouts that the bindings look up. */
object ResourceIds {
    @JvmField val advertiserId = R.id.advertiserId
    @JvmField val bodyId = R.id.bodyId
    @JvmField val callToActionId = R.id.callToActionId
    @JvmField val containerId = R.id.containerId
    @JvmField val headlineId = R.id.headlineId
    @JvmField val iconId = R.id.iconId
    @JvmField val mediaId = R.id.mediaId
    @JvmField val priceId = R.id.priceId
    @JvmField val storeId = R.id.storeId
}
