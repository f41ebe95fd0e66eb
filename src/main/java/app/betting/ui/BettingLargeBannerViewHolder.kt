/*
 * Renders one large betting banner: a logo, a title line, and either home/draw/away odds or a
 * no-odds message, all colored from the banner's color string. bind must run before any click,
 * because the click listener reads the lateinit model. Each branch sets both the odds row and the
 * no-odds text, because recycled holders keep the previous state.
 */
package app.betting.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.betting.R
import etalon.sports.ru.betting.databinding.ItemBettingLargeBannerWithDividerBinding
import etalon.sports.ru.betting.model.BettingModel
import etalon.sports.ru.extension.addSpace
import etalon.sports.ru.extension.getOddsLabel
import status.MatchStatus

class BettingLargeBannerViewHolder(view: View, onClickBettingListener: (String, MatchStatus) -> Unit) :
	RecyclerView.ViewHolder(view) {

	private val viewBinding by viewBinding(ItemBettingLargeBannerWithDividerBinding::bind)
	lateinit var model: BettingModel

	init {
		// The model is read at click time, so after a rebind the click reports the new model; a
		// null url becomes an empty string.
		view.setOnClickListener {
			onClickBettingListener(model.bannerDetails.url.orEmpty(), model.matchStatus)
		}
	}

	/**
	 * value.toString uses Kotlin's float form, so 2f appears as "2.0" and 1.85f as "1.85".
	 */
	private fun buildOddsText(title: String, value: Float): SpannableStringBuilder {
		val builder = SpannableStringBuilder()
		builder.append(title)
		builder.addSpace()
		builder.append(value.toString())
		return builder
	}

	fun bind(model: BettingModel) {
		this.model = model
		val item = viewBinding
		val data = model.bannerDetails

		// Width is fixed at 56dp and height uses logo.height as dp, both converted to pixels. At
		// density 3 with a height of 20, the override is 168 by 60 pixels.
		Glide.with(item.root)
			.load(data.logo.url)
			.override(
				(56 * item.root.context.resources.displayMetrics.density).toInt(),
				(data.logo.height * item.root.context.resources.displayMetrics.density).toInt()
			)
			.into(item.image)

		// isInvisible rather than isVisible=false keeps the hidden view's space, so the row size
		// matches in both branches.
		model.bannerOdds?.let {
			item.ltOdds.isVisible = true
			item.txtNoOdds.isInvisible = true

			item.txtHome.text = buildOddsText(item.root.getOddsLabel(R.string.home), it.homeOdds)

			item.txtDraw.text = buildOddsText(item.root.getOddsLabel(R.string.draw), it.drawOdds)

			item.txtAway.text = buildOddsText(item.root.getOddsLabel(R.string.away), it.awayOdds)

			// The same color string feeds the text colors and 2dp strokes, which require
			// GradientDrawable backgrounds; 2 × density is truncated, so density 2.75 gives a
			// 5-pixel stroke.
			item.txtHome.setTextColor(Color.parseColor(model.bannerDetails.color))
			item.txtDraw.setTextColor(Color.parseColor(model.bannerDetails.color))
			item.txtAway.setTextColor(Color.parseColor(model.bannerDetails.color))

			(item.txtHome.background as GradientDrawable).setStroke(
				(2 * item.txtHome.context.resources.displayMetrics.density).toInt(),
				Color.parseColor(model.bannerDetails.color)
			)
			(item.txtDraw.background as GradientDrawable).setStroke(
				(2 * item.txtDraw.context.resources.displayMetrics.density).toInt(),
				Color.parseColor(model.bannerDetails.color)
			)
			(item.txtAway.background as GradientDrawable).setStroke(
				(2 * item.txtAway.context.resources.displayMetrics.density).toInt(),
				Color.parseColor(model.bannerDetails.color)
			)

		} ?: run {
			// The reverse of the odds branch, so a holder that showed odds before recycling hides
			// them here.
			item.ltOdds.isInvisible = true
			item.txtNoOdds.isVisible = true
			(item.txtNoOdds.background as GradientDrawable).setStroke(
				(2 * item.txtNoOdds.context.resources.displayMetrics.density).toInt(),
				Color.parseColor(model.bannerDetails.color)
			)
			item.txtNoOdds.text = model.bannerDetails.noOddsText
			item.txtNoOdds.setTextColor(Color.parseColor(model.bannerDetails.color))
		}

		DrawableCompat.setTint(item.tintView.background, Color.parseColor(model.bannerDetails.color))

		val text = SpannableStringBuilder()
		text.append(data.title)
		text.addSpace()
		text.append(data.subtitle)
		item.txtTitle.text = text

		// Set on every bind because a recycled holder keeps the divider state from its last model.
		item.dividerBottom.isVisible = model.isDividerVisible
	}

	companion object
}
