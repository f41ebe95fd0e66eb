/*
 * Renders a NewsTagModel as a row of Material chips: bindTags builds one chip per tag with a
 * title, background colour and an icon loaded by Glide, and routes chip taps to the callback given
 * at construction. The container is only appended to, so clearTags has to run between binds, which
 * the owning adapter does on recycle.
 */
package news.adapter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import com.bumptech.glide.request.target.CustomTarget
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import etalon.sports.ru.content.databinding.ItemNewsTagListBinding
import etalon.sports.ru.extension.defaultRequestOptions
import etalon.tribuna.com.enums.TagTypeEnum
import model.TagModel
import model.TagPlayerModel
import model.TagTeamModel
import model.TagTournamentModel
import model.TagValue

class NewsTagListViewHolder(
    view: View,
    private val tagClickListener: (
        id: String,
        title: String,
        type: TagTypeEnum,
        tagValue: TagValue?,
    ) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsTagListBinding by viewBinding { ItemNewsTagListBinding.bind(it.itemView) }

    /**
     * Passes the tag's id, title, type and value on to the callback unchanged.
     */
    private fun onTagClicked(tag: TagModel, view: View) {
        tagClickListener(
            tag.id,
            tag.title,
            tag.type,
            tag.tagValue,
        )
    }

    /**
     * Picks an image url by the tag value's type: a player's avatar, a team's kit or a
     * tournament's logo; any other value, or a missing image, gives null.
     */
    private fun resolveTagId(tag: TagModel): String? {
        return when (val tagValue = tag.tagValue) {
            is TagPlayerModel -> tagValue.avatar?.url
            is TagTeamModel -> tagValue.kit?.url
            is TagTournamentModel -> tagValue.logo?.url
            else -> null
        }
    }

    /**
     * Loads into a CustomTarget because the icon is a chip drawable property rather than an
     * ImageView; the drawable is set when ready and nothing is done when the load is cleared.
     */
    private fun loadChipIcon(chip: Chip, url: String?) {
        Glide
            .with(chip)
            .asDrawable()
            .load(url)
            .apply(defaultRequestOptions())
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    chip.chipIcon = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    fun bindTags(model: NewsTagModel) {
        viewBinding.apply {
            for (tag in model.tagList) {
                val chip = Chip(root.context)
                // Player tags show the last name, or the name when the last name is empty, e.g.
                // lastName "" and name "Ivan" gives "Ivan"; any other tag value shows the tag
                // title.
                val title = (tag.tagValue as? TagPlayerModel)
                    ?.let { player ->
                        player.lastName.ifEmpty { player.name }
                    } ?: tag.title
                chip.text = title

                chip.chipBackgroundColor = ContextCompat.getColorStateList(
                    chip.context,
                    R.color.chip_background,
                )

                // May be null when the tag value has no image or is of another type; it still goes
                // to loadChipIcon.
                val tagId = resolveTagId(tag)

                loadChipIcon(chip, tagId)

                chip.setOnClickListener { onTagClicked(tag, it) }

                // New chips go after existing children, so the order of tagList is the order on
                // screen.
                tagsContainer.addView(chip)
            }
        }
    }

    /**
     * Removes every chip from the container; called by NewsTagAdapter when the holder is recycled.
     */
    fun clearTags() {
        viewBinding.tagsContainer.removeAllViews()
    }
}
