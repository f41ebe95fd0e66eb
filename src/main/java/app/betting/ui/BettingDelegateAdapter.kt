/*
 * Claims list items that are BettingOffersModel and renders them with the carousel holder, passing
 * both callbacks through. It also sends a "show" analytics event whenever such a holder is
 * attached to the window.
 */
package app.betting.ui

import push.AnalyticsEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.betting.R
import etalon.sports.ru.betting.model.BettingOffersModel
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class BettingDelegateAdapter(
	private val onClickBettingListener: (String) -> Unit,
	private val analyticsEvent: (Map<String, Any?>) -> Unit
) : AdapterDelegate<List<Any>>() {
	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
		BettingCarouselViewHolder(
			parent.inflate(R.layout.item_betting_carousel),
			onClickBettingListener,
			analyticsEvent
		)

	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		super.onViewAttachedToWindow(holder)
		// The event fires on every attach, including reattaching after the row scrolls off screen
		// and back.
		if (holder is BettingCarouselViewHolder) {
			analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.toParams("show"))
		}
	}

	override fun isForViewType(items: List<Any>, position: Int): Boolean =
		items[position] is BettingOffersModel

	/**
	 * Both casts depend on isForViewType having matched this position and on this delegate having
	 * created the holder.
	 */
	override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		(holder as BettingCarouselViewHolder).bind(items[position] as BettingOffersModel)
	}
}
