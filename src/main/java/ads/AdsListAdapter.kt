/*
 * Holds a mixed list of items. It places a loaded native ad or banner view into the AdListItem at
 * a given position, then redraws that row.
 */
package ads

import android.util.Log
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import ads2.AdListItem
import placeholder.PlaceholderAdapter

/**
 * Delegation adapter whose ad items receive loaded native or banner ads in place.
 */
open class AdsListAdapter : adapter.BaseDelegateAdapter<MutableList<Any>>() {

    init {
        // Items that no registered delegate claims are drawn by the placeholder delegate.
        this.delegatesManager.setFallbackDelegate(PlaceholderAdapter<MutableList<Any>>())
    }

    fun bindAd(model: Any, position: Int) {
        // A position past the end of the list makes get throw.
        val adItem = (this.items as List<Any>?)?.get(position)
        if (adItem is AdListItem) {
            when (model) {
                is NativeAd -> {
                    adItem.bindNativeAd(model)
                }
                is AdManagerAdView -> {
                    adItem.bindBannerAdView(model)
                }
            }
            // A model that is neither NativeAd nor AdManagerAdView leaves the item unchanged, but
            // the row is still refreshed.
            notifyItemChanged(position)
        } else {
            Log.e("AppLogNative", "Item in position $position is not AdItem")
        }
    }

}
