/*
 * Holds the carousel's bookmaker banners and binds each one to an ImageView row. setOffers keeps
 * only the BettingBannerDetails among what it gets and redraws the whole list. A click first
 * reports a BETTING_CAROUSEL click to analytics, then passes the banner's url to the click
 * listener.
 */
package adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.loadImage
import push.AnalyticsEvent
import se.BettingBannerDetails

/** The carousel's bookmaker banners: each shows its logo; a click opens the bookmaker's link. */
class BettingCarouselAdapter(
    private val onClickBettingListener: (String) -> Unit,
    private val analyticsEvent: (Map<String, Any?>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var offers: List<BettingBannerDetails> = emptyList()

    fun setOffers(banners: List<Any>) {
        // Other kinds of element are dropped, so positions count only banners; for example,
        // [banner, ad, banner] gives two rows.
        offers = banners.filterIsInstance<BettingBannerDetails>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = offers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_betting_carousel_offer)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val offer = offers[position]
        (holder.itemView as ImageView).loadImage(offer.logo)
        // A click on a banner with no url is still reported but opens nothing.
        holder.itemView.setOnClickListener { _: View ->
            analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.toParams("click"))
            offer.url?.let(onClickBettingListener)
        }
    }
}
