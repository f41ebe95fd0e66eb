package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate
import q9.d_2

class SpacerAdapter : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder = SpacerViewHolder(parent.inflate(R.layout.item_news_spacer))

    override fun a(items: List<Any>, position: Int): Boolean = items[position] is SpacerModel

    /**
     * Nothing to bind: a spacer only contributes its layout, with no item data.
     */
    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }
}
