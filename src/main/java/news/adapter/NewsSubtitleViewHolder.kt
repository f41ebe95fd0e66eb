/*
 * Shows a subtitle's text and styles it by its level, changing text size and top padding while
 * keeping the other paddings.
 */
package news.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsSubtitleBinding
import model.SubtitleModel

class NewsSubtitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsSubtitleBinding by viewBinding { ItemNewsSubtitleBinding.bind(it.itemView) }

    fun bindSubtitle(subtitle: SubtitleModel) {
        viewBinding.tvSubtitle.text = subtitle.text
        val paddingDp: Int
        val textSizeSp: Float
        // Only level 2 is special; level 1, 3 or any other value takes the 8 dp and 16 sp branch.
        if (subtitle.level == 2) {
            paddingDp = 24
            textSizeSp = 24f
        } else {
            paddingDp = 8
            textSizeSp = 16f
        }

        // The TextView textSize setter takes scaled pixels, so 24f means 24 sp.
        viewBinding.tvSubtitle.textSize = textSizeSp
        // Top padding is turned from dp into pixels by screen density, e.g. 24 dp at density 2.0
        // gives 48 px; the other sides are kept, so each bind resets only the top.
        viewBinding.tvSubtitle.setPadding(
            viewBinding.tvSubtitle.paddingStart,
            (paddingDp * viewBinding.root.context.resources.displayMetrics.density).toInt(),
            viewBinding.tvSubtitle.paddingEnd,
            viewBinding.tvSubtitle.paddingBottom
        )
    }

    private companion object
}
