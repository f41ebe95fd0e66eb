package zeroview

import android.view.View

/**
 * The screen's zero view: shown when there is nothing to list or the load failed. A click tries
 * again; a long click reports the last error ("notify us").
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

    fun showEmpty() = show("")

    fun showError(throwable: Throwable) = show(throwable.message.orEmpty())

    fun showNoConnection() = show("no connection")

    fun hide() {
        root.visibility = View.GONE
    }

    private fun show(error: String) {
        this.error = error
        root.visibility = View.VISIBLE
    }
}
