/*
 * Shows one country row in a RecyclerView: bind sets the name, flag and selection arrow, and a row
 * click passes the last bound model to the listener.
 */
package app.country.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.ui.databinding.ItemCountryListBinding
import fe.IconRes

class CountryViewHolder(
    view: View,
    countrySelectListener: (CountryModel) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemCountryListBinding by viewBinding { ItemCountryListBinding.bind(it.itemView) }
    private lateinit var model: CountryModel
    private var imagePadding: Int = 0

    init {
        // The click reads model only when it fires, so it sends whatever bind set last; a click
        // before any bind throws, since model is lateinit.
        viewBinding.root.setOnClickListener { countrySelectListener.invoke(model) }
        // Flag corner radius in pixels is 2dp times density, truncated; at density 2.75 that is
        // 5.5, so 5.
        imagePadding = (2 * view.context.resources.displayMetrics.density).toInt()
    }

    fun bind(model: CountryModel) {
        this.model = model
        with(viewBinding) {
            title.apply {
                // Always set, so a recycled row never keeps the previous name.
                text = model.name
            }
            imgFlag.apply {
                visibility = if (model.picture?.url == null) View.GONE else View.VISIBLE
                val imgUrl = model.picture?.url
                loadImage(imgUrl, RequestOptions().apply { transform(RoundedCorners(imagePadding)) })
            }

            // The end drawable is an arrow only for the selected country; 0 clears it on reused
            // rows.
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (model.isSelected) IconRes.ARROW else 0, 0)
        }
    }

    companion object
}
