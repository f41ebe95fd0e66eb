/*
 * Renders head-to-head totals as three progress circles and three two-line labels beside the team
 * logos. bind gets each circle's share of all matches from percentOf and builds each label with
 * buildStatText. The lowercased wins label serves both teams' wins, and the draws label serves
 * draws.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemHeadToHeadTotalStatBinding
import etalon.sports.ru.extension.appendLine
import etalon.sports.ru.extension.bindImage
import etalon.sports.ru.extension.bold
import etalon.sports.ru.extension.colorText
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.gray
import etalon.sports.ru.extension.size
import app.match.presenter.StringRes
import theme.ColorRes
import java.util.Locale

class HeadToHeadTotalStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemHeadToHeadTotalStatBinding by viewBinding(ItemHeadToHeadTotalStatBinding::bind)

    fun bind(model: HeadToHeadTotalStatModel) {
        with(viewBinding) {
            // circleThree and labelFour show home wins, circleOne and labelOne show draws, and
            // circleTwo and labelThree show away wins.
            circleThree.setProgress(percentOf(model.winsHome, model.matches))
            circleOne.setProgress(percentOf(model.draws, model.matches))
            circleTwo.setProgress(percentOf(model.winsAway, model.matches))
            imgHomeLogo.bindImage(model.teamHome?.logo?.url)
            imgAwayLogo.bindImage(model.teamAway?.logo?.url)
            val wins = root.getString(StringRes.WINS_LABEL).lowercase(Locale.getDefault())
            val draws = root.getString(StringRes.DRAWS_LABEL).lowercase(Locale.getDefault())
            labelFour.text = buildStatText(model.winsHome.toString(), wins)
            labelOne.text = buildStatText(model.draws.toString(), draws)
            labelThree.text = buildStatText(model.winsAway.toString(), wins)
        }
    }

    /**
     * Returns the number in bold at size 20 in the STAT_VALUE color, then a line break, then the
     * word in gray at size 12.
     */
    private fun buildStatText(number: String, word: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        with(sb) {
            append(number)
            bold(number)
            size(number, 20)
            val mc = ContextCompat.getColor(itemView.context, ColorRes.STAT_VALUE)
            colorText(number, mc)
            appendLine()
            append(word)
            gray(word)
            size(word, 12)
        }
        return sb
    }

    /**
     * Uses float division, so percentOf(3, 10) = 0.3 * 100 = 30.0. With zero matches the result is
     * NaN or infinity rather than an exception.
     */
    private fun percentOf(part: Int, full: Int): Float {
        return part.toFloat().div(full).times(100)
    }
}
