/*
 * An adapter delegate that claims a list's AdListItem rows and shows whatever ad is bound to the
 * item, inside the ad_container layout. Each bind clears the container down to its first child. It
 * then adds a native ad view that shows the headline, followed by the banner view, for whichever
 * of the two are bound.
 */
package app.ads.delegate

import adbinding.AdContainerBinding
import adbinding.NativeAdBinding
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads2.AdListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate

/** The ad row of a screen's list: the native ad (NativeAdBinding) or the banner bound to its AdListItem, in an AdContainerBinding. */
class AdTracker(private val screen: String, private val adUnitProvider: () -> String) : AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int) = items[position] is AdListItem

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.ad_container)) {}

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val container = AdContainerBinding.bind(holder.itemView).container
        // Child 0 is kept, and views added by an earlier bind of this recycled holder are removed,
        // so ads don't pile up.
        container.removeViews(1, container.childCount - 1)
        val item = items[position] as AdListItem
        // A null nativeAd adds nothing. When both a native ad and a banner are bound, both are
        // shown, native first.
        item.nativeAd?.let { ad ->
            container.addView(NativeAdBinding.bind(container.inflate(R.layout.native_ad)).apply {
                headline.text = ad.headline
                adView.headlineView = headline
                adView.setNativeAd(ad)
            }.root)
        }
        item.bannerAdView()?.let { banner ->
            (banner.parent as? ViewGroup)?.removeView(banner)
            container.addView(banner)
        }
    }
}
