package blog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.R
import etalon.sports.ru.extension.formatDate
import etalon.sports.ru.extension.inflate
import model.BlogPostModel

/** A blog post's title row: its title and date; a tap hands the post on. */
class BlogTitleDelegate(private val onClick: (BlogPostModel) -> Unit = {}) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is BlogPostModel

    override fun onCreateViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(parent.inflate(R.layout.item_news_header)) {}

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val post = items[position] as BlogPostModel
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = post.title
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = formatDate(post.publishDate)
        holder.itemView.setOnClickListener { onClick(post) }
    }
}
