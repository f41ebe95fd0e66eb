/*
 * Binds a NewsInfoModel by passing its source as the format argument of the news_source string
 * resource and showing the formatted text in a single text view.
 */
package news.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsInfoBinding

class NewsInfoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsInfoBinding by viewBinding { ItemNewsInfoBinding.bind(it.itemView) }

    fun bindInfo(model: NewsInfoModel) {
        with(viewBinding) {
            tvSource.text = root.context.getString(R.string.news_source, model.source)
        }
    }
}
