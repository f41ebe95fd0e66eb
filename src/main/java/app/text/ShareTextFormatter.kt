/*
 * Builds styled, clickable text from structured description models in a SpannableStringBuilder,
 * toggles full-screen landscape and normal portrait mode, and shares news text through a system
 * chooser. Text pieces are appended first, and each span is then placed over the last text.length
 * characters, so styling must run right after its append. Typeface spans are added only when
 * isTypofaceEnabled is true.
 */
package app.text

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import etalon.sports.ru.content.other.CompatTypefaceSpan
import app.news.view.R
import model.LinkItem
import model.ParagraphModel
import model.StructuredDescriptionBlock
import model.StructuredDescriptionItem
import model.TextFormat
import model.TextModel

/**
 * Nothing is appended when text is null. A link becomes a ClickableSpan over just the appended
 * text, for example positions 5 to 8 after "abc" is added to 5 characters. The span calls
 * linkListener with the link and drops the default underline.
 */
private fun appendTextItem(
	textItem: LinkItem,
	builder: SpannableStringBuilder,
	linkListener: (String) -> Unit,
	isTypofaceEnabled: Boolean
) {
	textItem.text?.also { text ->
		builder.append(text)
		
		textItem.format?.let {
			if (isTypofaceEnabled) {
				it.applyTextStyle(text, builder)
			}
		}
		
		textItem.link?.also { link ->
			builder.setSpan(
				object : ClickableSpan() {
					override fun onClick(widget: View) {
						linkListener(link)
					}
					override fun updateDrawState(ds: TextPaint) {
						super.updateDrawState(ds)
						ds.isUnderlineText = false
					}
				},
				builder.length - text.length,
				builder.length,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}
}

fun SpannableStringBuilder.appendStructuredDescription(
	isTypofaceEnabled: Boolean,
	structuredDescription: List<StructuredDescriptionItem>,
	linkListener: (String) -> Unit
) {
	structuredDescription.forEach { descriptionItem ->
		when (descriptionItem) {
			is ParagraphModel -> {
				descriptionItem.appendStructuredParagraph(
					isTypofaceEnabled,
					this,
					linkListener
				)
			}
			is StructuredDescriptionBlock -> {
				descriptionItem.paragraphs.forEach { paragraphModel ->
					if (isNotEmpty()) append("\n")
					val pos = length
					append("• ")
					// INCLUSIVE_EXCLUSIVE keeps the bold on the bullet mark itself, so paragraph
					// text appended after it is not bold.
					setSpan(
						StyleSpan(Typeface.BOLD),
						pos,
						length,
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE
					)
					paragraphModel.appendStructuredParagraph(
						isTypofaceEnabled,
						this,
						linkListener
					)
				}
			}
		}
	}
}

/**
 * Only TextModel and LinkItem contents are appended; any other content type is skipped without
 * output.
 */
fun ParagraphModel.appendStructuredParagraph(
	isTypofaceEnabled: Boolean,
	builder: SpannableStringBuilder,
	linkListener: (String) -> Unit
) {
	items.forEach { element ->
		val content = element.content

		if (content is TextModel) {
			content.text?.also { text ->
				builder.append(content.text)
				content.format?.let {
					if (isTypofaceEnabled) it.applyTextStyle(text, builder)
				}
			}
		}

		if (content is LinkItem) {
			appendTextItem(content, builder, linkListener, isTypofaceEnabled)
		}
	}
}

/**
 * Enters sticky immersive mode, hiding both the status and navigation bars while keeping the
 * layout stable.
 */
private fun hideSystemUi(contentView: View) {
	contentView.systemUiVisibility = (
			View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
					or
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					or
					View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
					or
					View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
					or
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					or
					View.SYSTEM_UI_FLAG_FULLSCREEN
			)
}

fun Activity.setLandscapeOrientation(){
	requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
	val contentView = window.decorView
	hideSystemUi(contentView)
}

private fun showSystemUi(contentView: View) {
	// Replaces every earlier flag with LAYOUT_STABLE alone, which clears the hide and fullscreen
	// flags set by hideSystemUi.
	contentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}

fun Activity.setPortraitOrientation(){
	requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
	val decorView = window.decorView
	showSystemUi(decorView)
}

private fun applyTypefaceSpan(
	builder: SpannableStringBuilder,
	typefaceSpec: TypefaceSpec,
	newTextStart: Int,
	newTextLength: Int
) {
	// newTextStart is the end of the builder, so the span covers [end - length, end). For example,
	// length 12 and text 4 give 8 to 12.
	builder.setSpan(
		CompatTypefaceSpan(typefaceSpec),
		newTextStart - newTextLength,
		newTextStart,
		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
	)
}

fun TextFormat.applyTextStyle(
	text: String,
	builder: SpannableStringBuilder
) {
	// Bold italic maps to medium italic, italic alone to regular italic, and bold alone to medium
	// normal. A format with neither flag adds no span.
	if (isBold && isItalic) {
		applyTypefaceSpan(
			builder,
			TypefaceSpec("sans-serif-medium", Typeface.ITALIC),
			builder.length,
			text.length
		)
	} else if (isItalic) {
		applyTypefaceSpan(
			builder,
			TypefaceSpec("sans-serif-regular", Typeface.ITALIC),
			builder.length,
			text.length
		)
	} else if (isBold) {
		applyTypefaceSpan(
			builder,
			TypefaceSpec("sans-serif-medium", Typeface.NORMAL),
			builder.length,
			text.length
		)
	}
}

private fun createShareIntent(text: String?, shareType: String = "share_type_news") = Intent().apply {
	action = Intent.ACTION_SEND
	putExtra(Intent.EXTRA_TEXT, text)
	type = "text/plain"
	putExtra("share_type", shareType)
}

private fun startShareChooser(context: Context, shareIntent: Intent) {
	// From API 22, the chooser gets an IntentSender for a broadcast to this app's own package,
	// which is sent after the user picks a target.
	val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
		val receiver = Intent("app_chooser_receiver").setPackage(context.packageName)
		// From Android S, FLAG_MUTABLE is set so the system can add the chosen component to the
		// broadcast intent.
		val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
		} else {
			PendingIntent.FLAG_UPDATE_CURRENT
		}
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share.
		val pIntent = PendingIntent.getBroadcast(context, 0, receiver, flags)
		Intent.createChooser(shareIntent, context.getString(R.string.share_chooser_title), pIntent.intentSender)
	} else {
		Intent.createChooser(shareIntent, context.getString(R.string.share_chooser_title))
	}
	context.startActivity(intent)
}

fun Context.shareNews(title: String?, linkToSite: String?, shareParams: String) {
	// A null linkToSite leaves the link part empty, without the share params.
	val text = getString(R.string.news_share_title, title, linkToSite?.plus(shareParams).orEmpty())
	val shareIntent = createShareIntent(text)
	startShareChooser(this, shareIntent)
}

fun Fragment.shareNewsFromFragment(title: String?, linkToSite: String?, shareParams: String) {
	val context = requireContext()
	context.shareNews(title, linkToSite, shareParams)
}
