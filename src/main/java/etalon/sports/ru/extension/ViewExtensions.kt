/*
 * Kotlin helpers for views: inflating layouts, reading resources, setting margins and padding,
 * building menu popups, turning web addresses in text into custom-handled links, and styling parts
 * of a SpannableStringBuilder. Many functions are aliases that forward to one implementation, so
 * behaviour changes belong in that target. Links flow from setWebLinks through Linkify into
 * setClickableLinks, which swaps each URLSpan for a ClickableSpan. The span helpers act on the
 * last occurrence of a text, so text must be appended before it is styled.
 */
package etalon.sports.ru.extension

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.core.content.ContextCompat

/**
 * With attachToRoot false the new view is returned unattached but sized with this parent's layout
 * params; with true, LayoutInflater returns this parent instead of the new view.
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflate(layout)

fun ViewGroup.inflateLayout(@LayoutRes layout: Int): View = inflate(layout)

fun View.getString(@StringRes id: Int): String = context.getString(id)

fun View.getStringRes(@StringRes id: Int): String = context.getString(id)

fun View.getOddsLabel(@StringRes id: Int): String = context.getString(id)

/**
 * Takes a color resource id and returns a color int; colorText expects the int, not the id.
 */
fun View.getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun View.colorOf(@ColorRes id: Int): Int = getColor(id)

/**
 * getDimensionPixelSize rounds to whole pixels and turns any non-zero size into at least one
 * pixel.
 */
fun View.getDimenPixels(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun View.dimenPx(@DimenRes id: Int): Int = getDimenPixels(id)

fun View.setPaddingSize(size: Int) = setPadding(size, size, size, size)

/**
 * Only views whose params are MarginLayoutParams change; reassigning layoutParams makes the view
 * lay out again.
 */
fun View.setTopMargin(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = margin
        layoutParams = it
    }
}

/** The label of a statistic, from its string resource. */
fun View.formatStatValue(@StringRes value: Int): String = context.getString(value)

/** A popup of [menu] anchored at this view, icons shown; [onDismiss] runs when it closes. */
fun View.createMenuPopup(menu: MenuBuilder, onDismiss: (() -> Unit)?): MenuPopupHelper =
    MenuPopupHelper(context, menu, this).apply {
        setForceShowIcon(true)
        // A null onDismiss sets a null listener, so nothing runs on close.
        setOnDismissListener(onDismiss?.let { PopupWindow.OnDismissListener { it() } })
    }

fun View.createPopup(menu: MenuBuilder, onDismiss: () -> Unit): MenuPopupHelper = createMenuPopup(menu, onDismiss)

fun View.createMoreMenu(menu: MenuBuilder): MenuPopupHelper = createMenuPopup(menu, onDismiss = null)

/** Makes the text's links clickable in [linkColor]; a click hands the url to [onClick]. */
fun TextView.setClickableLinks(@ColorRes linkColor: Int, onClick: (String) -> Unit) {
    val builder = SpannableStringBuilder(text)
    val color = ContextCompat.getColor(context, linkColor)
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
        val start = builder.getSpanStart(span)
        val end = builder.getSpanEnd(span)
        // Removing the URLSpan first leaves one clickable span per link; LinkMovementMethod calls
        // a single span at the tapped spot, so a leftover URLSpan could take the tap and open the
        // url itself instead of calling onClick.
        builder.removeSpan(span)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick(span.url)
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = true
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = builder
    // ClickableSpans receive taps only under LinkMovementMethod.
    movementMethod = LinkMovementMethod.getInstance()
}

/** Makes the text's web addresses links that hand their url to [onClick]; a tap elsewhere on the text is a tap on [row]. */
fun TextView.setWebLinks(row: View, onClick: (String) -> Unit) {
    // Linkify must run first: setClickableLinks converts only the URLSpans already in the text.
    Linkify.addLinks(this, Linkify.WEB_URLS)
    setClickableLinks(etalon.sports.ru.R.color.link, onClick)
    // The links take each tap on the text; one off a link (which selects none) goes on to the row.
    setOnClickListener { if (selectionStart < 0) row.performClick() }
}

// Spans over the last occurrence of a text already appended to the builder.

private fun SpannableStringBuilder.spanOn(text: String, span: Any): SpannableStringBuilder = apply {
    // lastIndexOf finds the latest copy: in "2 : 2", spanOn("2") covers index 4 only. The
    // empty-text check keeps out a zero-length span, which setSpan rejects for
    // SPAN_EXCLUSIVE_EXCLUSIVE.
    val start = lastIndexOf(text)
    if (start >= 0 && text.isNotEmpty()) setSpan(span, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun SpannableStringBuilder.bold(text: String) = spanOn(text, StyleSpan(Typeface.BOLD))

fun SpannableStringBuilder.applyBold(text: String) = bold(text)

fun SpannableStringBuilder.applyBoldSpan(text: String) = bold(text)

fun SpannableStringBuilder.applyStyleSpan(text: String) = bold(text)

fun SpannableStringBuilder.styleSubstring(text: String) = bold(text)

fun SpannableStringBuilder.boldPrefix(prefix: String) = bold(prefix)

fun SpannableStringBuilder.makeBold(start: Int, end: Int): SpannableStringBuilder = apply {
    // Out-of-range bounds do nothing: on a 4-character builder, makeBold(2, 5) is ignored because
    // end exceeds length.
    if (start in 0..end && end <= length) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Text size in sp. */
fun SpannableStringBuilder.size(text: String, sizeSp: Int) = spanOn(text, AbsoluteSizeSpan(sizeSp, true))

fun SpannableStringBuilder.applySizeSpan(text: String, sizeSp: Int) = size(text, sizeSp)

fun SpannableStringBuilder.applyAbsoluteSizeSpan(text: String, sizeSp: Int) = size(text, sizeSp)

fun SpannableStringBuilder.applyTextSize(text: String, sizeSp: Int) = size(text, sizeSp)

/**
 * color is a color int; a resource id must first go through View.getColor.
 */
fun SpannableStringBuilder.colorText(text: String, color: Int) = spanOn(text, ForegroundColorSpan(color))

fun SpannableStringBuilder.applyColor(text: String, color: Int) = colorText(text, color)

fun SpannableStringBuilder.gray(text: String) = colorText(text, Color.GRAY)

/**
 * Each append returns the builder, so calls chain with the span helpers.
 */
fun SpannableStringBuilder.addSpace(): SpannableStringBuilder = append(" ")

fun SpannableStringBuilder.appendNewLine(): SpannableStringBuilder = append("\n")

fun SpannableStringBuilder.appendLine(): SpannableStringBuilder = append("\n")

fun SpannableStringBuilder.appendSeparator(): SpannableStringBuilder = append(" | ")
