/*
 * Shows one news image in a list row: bindImage stores the model, then loads its url with Glide or
 * hides the image view when there is none, and a tap on the image hands the stored model's url to
 * the callback given at construction.
 */
package news.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemNewsImageBinding
import model.ImageModel

class NewsImageViewHolder(view: View, onClickImgListener: (String?) -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsImageBinding by viewBinding { ItemNewsImageBinding.bind(it.itemView) }

    /**
     * Written by bindImage and read by the click handler, so it must be bound before the image can
     * be clicked.
     */
    private lateinit var image: ImageModel

    init {
        viewBinding.imgNews.setOnClickListener {
            onImageClicked(onClickImgListener, it)
        }
    }

    private fun onImageClicked(onClickImgListener: (String?) -> Unit, view: View) {
        onClickImgListener(image.url)
    }

    private fun loadImage(view: ImageView, url: String) {
        Glide
            .with(view)
            .load(url)
            .into(view)
    }

    fun bindImage(image: ImageModel) {
        this.image = image
        with(viewBinding) {
            val url = image.url
            // A null or empty url sets the view to GONE so the row takes no space for it; a later
            // bind with a url makes it VISIBLE again.
            if (!url.isNullOrEmpty()) {
                imgNews.visibility = View.VISIBLE
                loadImage(imgNews, url)
            } else {
                imgNews.visibility = View.GONE
            }
        }
    }
}
