package app.betting.ui

import push.AnalyticsEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.betting.R
import etalon.sports.ru.betting.model.BettingOffersModel
import etalon.sports.ru.extension.inflate
import q9.d_2

class BettingDelegateAdapter(
	private val onClickBettingListener: (String) -> Unit,
	private val analyticsEvent: (Map<String, Any?>) -> Unit
) : d_2<List<Any>>() {
	override fun c(parent: ViewGroup): RecyclerView.ViewHolder =
		BettingCarouselViewHolder(
			parent.inflate(R.layout.item_betting_carousel),
			onClickBettingListener,
			analyticsEvent
		)

	/**
	 * super runs first. The "show" event is sent only for carousel holders.
	 */
	override fun e(holder: RecyclerView.ViewHolder) {
		super.e(holder)
		if (holder is BettingCarouselViewHolder) {
			analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.toParams("show"))
		}
	}

	/**
	 * True only when the item at position is a BettingOffersModel.
	 */
	override fun a(items: List<Any>, position: Int): Boolean =
		items[position] is BettingOffersModel

	/**
	 * Throws ClassCastException if the holder or item is of another type.
	 */
	override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		(holder as BettingCarouselViewHolder).bind(items[position] as BettingOffersModel)
	}
}
