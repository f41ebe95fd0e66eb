/*
 * Delegate adapter for custom native ads of one AdType. It builds ClickableImageViewHolder
 * instances and binds them to CustomAdNativeModel items. Each time a bound view is attached, it
 * also reports a view to viewListener and to the model.
 */
package news.adapter

import analytics.AnalyticsAction
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate
import etalon.tribuna.com.ads.AdType
import etalon.tribuna.com.ads.CustomAdNativeModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CustomAdAdapter(
    private val clickListener: (CustomAdNativeModel) -> Unit,
    private val viewListener: (CustomAdNativeModel) -> Unit,
    private val adType: AdType = AdType.CLICKABLE_IMAGE
) : AdapterDelegate<List<Any>>() {

    /**
     * The layout and holder are fixed here, whatever adType is set to.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ClickableImageViewHolder(parent.inflate(R.layout.item_news_image), clickListener)

    // Reports an ad impression once its view is attached
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The type check keeps holders from other delegates from being touched. It also relies on
        // bind having set model before attach, or the read fails.
        if (holder is ClickableImageViewHolder) {
            // Fires on every attach, so an ad scrolled off and back on screen is reported again.
            viewListener(holder.model)
            holder.model.onEvent(AnalyticsAction.VIEW)
        }
    }

    /**
     * True only for CustomAdNativeModel items of this adapter's type (CLICKABLE_IMAGE unless given).
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CustomAdNativeModel &&
            (items[position] as CustomAdNativeModel).type == adType

    /**
     * The cast is valid because isForViewType accepted only CustomAdNativeModel here, and payloads
     * are ignored.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as ClickableImageViewHolder).bind(items[position] as CustomAdNativeModel)
    }
}
