/*
 * Fills the betting banner and ad item views from their models. The banner gets a density-scaled
 * logo, then either three odds cells or a no-odds message, all colored with the details' accent
 * color, followed by a description made of the title and optional subtitle. bindAd loads the ad
 * image and applies the title, background and icon colors. BettingBinder exposes the banner
 * binding as a plain function.
 */
package app.betting.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import com.bumptech.glide.Glide
import etalon.sports.ru.extension.appendSeparator
import etalon.sports.ru.extension.getString
import qe.AdItemBinding
import qe.BettingBinding
import se.BettingModel
import to.AdModel

fun BettingBinding.bindBetting(model: BettingModel) = with(model.details) {

    // The logo is sized to 56dp wide and the image's height in dp. At density 2.0 with an image
    // height of 30, that is 112 x 60 px, and a missing height gives 0.
    Glide.with(root)
        .load(model.details.image?.url)
        .override(
            (56 * root.context.resources.displayMetrics.density).toInt(),
            ((image?.height ?: 0) * root.context.resources.displayMetrics.density).toInt()
        ).into(imgLogo)

    model.odds?.let { odds ->
        ltOdds.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps both views' space, so the layout stays the same with or
        // without odds.
        txtNoOdds.visibility = View.INVISIBLE

        with(txtHome){
            // with(txtHome) only makes text refer to txtHome, and the other views are set by name.
            text = buildOddsText(root.getString(OddsColumn.home), odds.home)
            txtDraw.text = buildOddsText(root.getString(OddsColumn.draw), odds.draw)
            txtAway.text = buildOddsText(root.getString(OddsColumn.away), odds.away)
            // Color.parseColor throws on a malformed accentColor. The text colors and the 2dp
            // strokes below (6 px at density 3.0) all use it, and the casts need each cell
            // background to be a GradientDrawable.
            txtHome.setTextColor(Color.parseColor(accentColor))
            txtDraw.setTextColor(Color.parseColor(accentColor))
            txtAway.setTextColor(Color.parseColor(accentColor))
            (txtHome.background as GradientDrawable).setStroke(
                (txtHome.context.resources.displayMetrics.density * 2).toInt(),
                Color.parseColor(accentColor)
            )
            (txtDraw.background as GradientDrawable).setStroke(
                (txtDraw.context.resources.displayMetrics.density * 2).toInt(),
                Color.parseColor(accentColor)
            )
            (txtAway.background as GradientDrawable).setStroke(
                (2 * txtAway.context.resources.displayMetrics.density).toInt(),
                Color.parseColor(accentColor)
            )

        }

    } ?: run {
        // Without odds, the odds row is hidden and noOddsText is shown in a cell given the same
        // accent stroke and text color.
        ltOdds.visibility = View.INVISIBLE
        txtNoOdds.visibility = View.VISIBLE

        (txtNoOdds.background as GradientDrawable).setStroke(
            (2 * txtNoOdds.context.resources.displayMetrics.density).toInt(),
            Color.parseColor(accentColor)
        )
        txtNoOdds.text = noOddsText
        txtNoOdds.setTextColor(Color.parseColor(accentColor))
    }

    // Tints the background with the widget's color
    androidx.core.graphics.drawable.DrawableCompat.setTint(viewAccent.background, Color.parseColor(accentColor))

    // Reads as title, separator, subtitle (the title alone where there is no subtitle).
    txtDescription.text = SpannableStringBuilder()
        .apply {
            append(title)
            if (!subtitle.isNullOrEmpty()) {
                appendSeparator()
                append(subtitle)
            }
        }
}

fun AdItemBinding.bindAd(ad: AdModel) {
    // Unlike the banner logo, the ad image is loaded without an override size.
    Glide.with(root.context)
        .load(ad.imageUrl)
        .into(imgAd)

    txtTitle.text = ad.title
    txtTitle.setTextColor(Color.parseColor(ad.titleColor))

    androidx.core.graphics.drawable.DrawableCompat.setTint(viewBackground.background, Color.parseColor(ad.backgroundColor))

    androidx.core.graphics.drawable.DrawableCompat.setTint(imgIcon.drawable, Color.parseColor(ad.iconColor))
}

/**
 * Formats one odds cell as the column label, a separator, then the odds via Float.toString. For
 * example, 1.85f becomes "1.85" and 2f becomes "2.0".
 */
private fun buildOddsText(score: String, odds: Float): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        append(score)
        appendSeparator()
        append(odds.toString())
    }
}

/** The rows call the banner binding as BettingBinder.bindBetting(binding, model). */
object BettingBinder {
    fun bindBetting(binding: BettingBinding, model: BettingModel) = binding.bindBetting(model)
}
