/*
 * Renders postponed matches: isForViewType claims the position, onCreateViewHolder inflates the
 * postponed-row layout into a PostponedMatchViewHolder holding the click callback, and
 * onBindViewHolder casts item and holder to fill it.
 */
package app.matchlist

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import adapter.BaseAdapterDelegate

import status.MatchStatus

import app.match.presenter.LayoutIds

import etalon.sports.ru.extension.inflate

import tour.OtherTourMatchEntity

class PostponedMatchDelegate(
    private val onClickMatchListener: (String) -> Unit
) : BaseAdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PostponedMatchViewHolder(parent.inflate(LayoutIds.item_other_match_list_postponed), onClickMatchListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The is-check precedes the cast, so any non-entity item or a status other than POSTPONED
        // returns false.
        return ((items[position] is OtherTourMatchEntity) && ((items[position] as OtherTourMatchEntity).status == MatchStatus.POSTPONED))
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>
    ) {
        (holder as PostponedMatchViewHolder).bind(items[position] as OtherTourMatchEntity)
    }

}
