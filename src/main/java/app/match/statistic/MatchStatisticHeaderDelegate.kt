/*
 * An AdapterDelegate draws the match statistics header: it claims MatchStatisticHeaderModel items,
 * loads both team logos and shows the score.
 */
package app.match.statistic

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.loadTeamLogo
import match.R

class MatchStatisticHeaderDelegate : AdapterDelegate<MutableList<Any>>() {

    override fun isForViewType(items: MutableList<Any>, position: Int) = items[position] is MatchStatisticHeaderModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_match_statistic_header)) {}

    override fun onBindViewHolder(items: MutableList<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val model = items[position] as MatchStatisticHeaderModel
        val view = holder.itemView
        // requireViewById throws if the layout lacks the view, so a renamed id fails at bind time
        // instead of silently showing nothing.
        ViewCompat.requireViewById<ImageView>(view, R.id.homeLogo).loadTeamLogo(model.home)
        ViewCompat.requireViewById<ImageView>(view, R.id.awayLogo).loadTeamLogo(model.away)
        // The score appears only when both goal counts are known; for example, 2 and 1 give "2 :
        // 1". If either count is null, the text is blank.
        ViewCompat.requireViewById<TextView>(view, R.id.scoreText).text =
            if (model.goals1 != null && model.goals2 != null) "${model.goals1} : ${model.goals2}" else ""
    }
}
