/*
 * Renders cancelled matches in a list of mixed items: isForViewType claims the position,
 * onCreateViewHolder inflates the cancelled-row layout into a CanceledMatchViewHolder holding the
 * click callback, and onBindViewHolder fills it.
 */
package app.matchlist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapter.BaseAdapterDelegate

import status.MatchStatus

import app.match.presenter.LayoutIds

import etalon.sports.ru.extension.inflate

import tour.OtherTourMatchEntity

class CanceledMatchDelegate(
    private val onClickMatchListener: (String) -> Unit
) : BaseAdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CanceledMatchViewHolder(parent.inflate(LayoutIds.item_other_match_list_canceled), onClickMatchListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The is-check runs first, so the cast only sees OtherTourMatchEntity; any other item type
        // or status returns false.
        return ((items[position] is OtherTourMatchEntity) && ((items[position] as OtherTourMatchEntity).status == MatchStatus.CANCELLED))
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        (holder as CanceledMatchViewHolder).bind(items[position] as OtherTourMatchEntity)
    }

}
