package zeroview

import android.view.View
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

    /** Shows [throwable] as handleError sorts it (no connection, or its message); none hides the view. */
    fun update(throwable: Throwable?) = throwable?.let {
        handleError(it, object : ErrorCallback {
            override fun onNetworkError() = showNoConnection()
            override fun onHttpError() = showError(it)
            override fun onError() = showError(it)
        })
    } ?: hide()

    fun hide() {
        root.visibility = View.GONE
    }

    private fun show(error: String) {
        this.error = error
        root.findViewById<TextView>(R.id.zeroText)?.text = error
        root.visibility = View.VISIBLE
    }
}

/** A match section's zero view over [root] (its header): a click loads again with [retry], a long click reports the error. */
fun BaseFragment.sectionZeroView(root: View, retry: () -> Unit) =
    ZeroViewHolder(root, retry) { sendEvent(AnalyticsEvent.ERROR_NOTIFY_US.withText(it)) }
