package zeroview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import errorcallback.ErrorCallback
import errorhandling.handleError
import etalon.sports.ru.R
import push.AnalyticsEvent

/**
 * The screen's zero view: shown when there is nothing to list or the load failed, with its text and
 * "Try again". A click tries again; a long click reports the last error ("notify us").
 */
class ZeroViewHolder(
    private val root: View,
    private val onTryAgain: () -> Unit,
    private val onNotifyUs: (String) -> Unit
) {
    private var error: String = ""

    init {
        root.setOnClickListener { onTryAgain() }
        root.setOnLongClickListener { onNotifyUs(error); true }
    }

    fun showEmpty() = show(root.context.getString(R.string.zero_empty))

    fun showError(throwable: Throwable) = show(throwable.message.orEmpty())

    fun showNoConnection() = show(root.context.getString(R.string.zero_no_connection))

    /** Shows [throwable] as [errorText] sorts it; none hides the view. */
    fun update(throwable: Throwable?) = throwable?.let { show(errorText(root.context, it)) } ?: hide()

    fun hide() {
        root.visibility = View.GONE
    }

    private fun show(error: String) {
        this.error = error
        root.findViewById<TextView>(R.id.zeroText)?.text = error
        root.visibility = View.VISIBLE
    }
}

/** [throwable] as handleError sorts it: "No connection" for a network failure, else its message. */
fun errorText(context: Context, throwable: Throwable?): String {
    var text = throwable?.message.orEmpty()
    throwable?.let {
        handleError(it, object : ErrorCallback {
            override fun onNetworkError() { text = context.getString(R.string.zero_no_connection) }
            override fun onHttpError() = Unit
            override fun onError() = Unit
        })
    }
    return text
}

/** A match section's zero view over [root] (its header): a click loads again with [retry], a long click reports the error. */
fun BaseFragment.sectionZeroView(root: View, retry: () -> Unit) =
    ZeroViewHolder(root, retry) { sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) }

/** Fills [root] with a zero view (the team screen's header) that shows [error]; its Try again calls [retry]. */
fun BaseFragment.showZeroView(root: ViewGroup, error: Throwable?, retry: () -> Unit) {
    root.removeAllViews()
    sectionZeroView(layoutInflater.inflate(R.layout.header, root, false).also(root::addView), retry).update(error)
}
