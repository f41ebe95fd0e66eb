/*
 * Adds ad rows to mixed content lists and copies typed targeting pairs onto an ad request builder.
 * Both list helpers first check the Ads gate for the session threshold and the user opt-out.
 */
package ads2

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import targeting.TargetingValue
import aditems.AdItem
import aditems.AdSize2

internal fun MutableList<Any>.insertAdItem(
    position: Int,
    contentUrl: String,
) {
    if (canInsertAdAt(position)) {
        add(
            position,
            AdItem(
                position.toString(),
                size = AdSize2.ADAPTIVE,
                contentUrl = contentUrl
            )
        )
    }
}

internal fun AdManagerAdRequest.Builder.addTargeting(
    properties: Map<String, TargetingValue>,
) = apply {
    for ((key, value) in properties) {
        addCustomTargeting(key, value.asString())
    }
}

internal fun MutableList<Any>.appendAdItem(
    contentUrl: String,
) {
    if (Ads.isAdsEnabled() && !Ads.isAdDisabled()) {
        add(
            AdItem(
                size.toString(),
                contentUrl = contentUrl
            )
        )

    }
}

/**
 * A position equal to size is accepted and appends at the end: with size 5, position 5 passes.
 */
internal fun List<Any>.canInsertAdAt(position: Int): Boolean =
    Ads.isAdsEnabled() && !Ads.isAdDisabled() &&
            position <= size && position != -1
