/*
 * Shows a native ad image and reports clicks on it. bind stores the model and loads its image URL
 * with Glide, and the click handler set up in init reads that stored model. CustomAdAdapter reads
 * model to report views.
 */
package news.adapter

import analytics.AnalyticsAction
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemNewsImageBinding
import etalon.tribuna.com.ads.CustomAdNativeModel

class ClickableImageViewHolder(
    view: View,
    clickListener: (CustomAdNativeModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsImageBinding by viewBinding { ItemNewsImageBinding.bind(it.itemView) }

    /**
     * Set only by bind, so reading it earlier, from a click or an attach, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: CustomAdNativeModel

    init {
        // Registered once per holder and reads model at click time, so a recycled holder reports
        // the ad it was last bound to.
        viewBinding.imgNews.setOnClickListener {
            clickListener(model)
            model.onEvent(AnalyticsAction.CLICK)
        }
    }

    private fun loadImage(view: ImageView, src: String) {
        Glide.with(view)
            .load(src)
            .into(view)
    }

    fun bind(item: CustomAdNativeModel) {
        model = item

        viewBinding.imgNews.let {
            val img = model.imageUrl
            // A null or empty URL collapses the image, and because both branches set visibility, a
            // reused holder never keeps the state from its previous ad.
            if (img.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                loadImage(it, img)
            }
        }
    }
}
