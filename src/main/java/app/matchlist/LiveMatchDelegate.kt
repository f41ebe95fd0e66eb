/*
 * Renders live matches: isForViewType claims the position, onCreateViewHolder inflates the
 * live-row layout into a LiveMatchViewHolder holding the click callback, and onBindViewHolder
 * casts item and holder to fill it.
 */
package app.matchlist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapter.BaseAdapterDelegate

import status.MatchStatus

import app.match.presenter.LayoutIds

import etalon.sports.ru.extension.inflate

import tour.OtherTourMatchEntity

class LiveMatchDelegate (
    private val onClickMatchListener: (String) -> Unit
) : BaseAdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return LiveMatchViewHolder(parent.inflate(LayoutIds.item_other_match_list_live), onClickMatchListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The is-check precedes the cast, so any non-entity item or a status other than LIVE
        // returns false.
        return ((items[position] is OtherTourMatchEntity) && ((items[position] as OtherTourMatchEntity).status == MatchStatus.LIVE))
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        (holder as LiveMatchViewHolder).bind(items[position] as OtherTourMatchEntity)
    }

}
