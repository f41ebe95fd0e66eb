/*
 * Holds a horizontal carousel of betting banners inside a list row. init creates one inner adapter
 * with the click and analytics callbacks, a horizontal layout manager and a scroll listener. bind
 * only passes new banners to that same adapter, so the adapter is reused across rebinds.
 */
package app.betting.ui

import adapter.BettingCarouselAdapter
import push.AnalyticsEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.databinding.ItemBettingCarouselBinding
import etalon.sports.ru.betting.model.BettingOffersModel

class BettingCarouselViewHolder(
	view: View,
	onClickBettingListener: (String) -> Unit,
	analyticsEvent: (Map<String, Any?>) -> Unit
) : RecyclerView.ViewHolder(view) {

	private val viewBinding by viewBinding(ItemBettingCarouselBinding::bind)

	private lateinit var model: BettingOffersModel

	private var adapter: BettingCarouselAdapter

	// The first forward scroll of the carousel is reported only once
	private var hasScrolled = false

	init {
		adapter = BettingCarouselAdapter(
			onClickBettingListener,
			analyticsEvent
		)

		val item = viewBinding

		item.recyclerView.layoutManager =
			LinearLayoutManager(item.root.context, RecyclerView.HORIZONTAL, false)
		item.recyclerView.adapter = adapter

		item.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				super.onScrolled(recyclerView, dx, dy)
				// Only a positive dx counts, which is a horizontal scroll that moves the content
				// forward. hasScrolled is never reset in bind, so a recycled holder showing new
				// banners does not report again.
				if (!hasScrolled && dx > 0) {
					analyticsEvent(AnalyticsEvent.BETTING_CAROUSEL.toParams("switch"))
					hasScrolled = true
				}
			}
		})
	}

	fun bind(model: BettingOffersModel) {
		this.model = model
		adapter.setOffers(model.banners)
	}
}
