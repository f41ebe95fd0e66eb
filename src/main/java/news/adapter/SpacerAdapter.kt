/*
 * Delegate adapter that puts a fixed spacer row wherever a SpacerModel appears in the list.
 */
package news.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.content.R
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class SpacerAdapter : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = SpacerViewHolder(parent.inflate(R.layout.item_news_spacer))

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is SpacerModel

    /**
     * Left empty because the spacer layout shows no item data, so nothing needs binding.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }
}
