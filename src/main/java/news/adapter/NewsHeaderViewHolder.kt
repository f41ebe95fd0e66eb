/*
 * Shows a news header, with the model's title as given and its date passed through the formatDate
 * extension.
 */
package news.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsHeaderBinding
import etalon.sports.ru.extension.formatDate

class NewsHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemNewsHeaderBinding.bind(it.itemView) }

    fun bind(model: NewsHeaderModel) {
        with(binding) {
            tvTitle.setText(model.title)
            // Both fields are rewritten on every bind, so a recycled holder shows only the current
            // model.
            tvDate.setText(model.date.formatDate())
        }
    }
}
