/*
 * Shows an image that opens a link when tapped. bind stores the LinkedImageModel and loads its
 * image URL with Glide. The click handler set up in init passes the stored model's link to the
 * callback.
 */
package news.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemNewsImageBinding
import model.LinkedImageModel

class LinkedImageViewHolder(
    view: View,
    onClickLinkedImageListener: (String) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemNewsImageBinding by viewBinding { ItemNewsImageBinding.bind(it.itemView) }
    /**
     * Set by bind, and the click handler reads it, so a tap before binding throws.
     */
    private lateinit var model: LinkedImageModel

    init {
        viewBinding.imgNews.setOnClickListener {
            // A null link makes the tap do nothing; otherwise the link string goes to the
            // callback.
            model.link?.let(onClickLinkedImageListener)
        }
    }

    private fun loadImage(view: ImageView, src: String) {
        Glide.with(view)
            .load(src)
            .into(view)
    }

    fun bind(model: LinkedImageModel) {
        this.model = model
        viewBinding.imgNews.apply {
            val img = model.image?.url
            // Example: a null image or an empty url hides the view (GONE), and "x.jpg" shows it
            // and loads it. Both paths set visibility, so the state from a recycled holder is
            // overwritten.
            if (img.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                loadImage(this, img)
            }
        }
    }
}
