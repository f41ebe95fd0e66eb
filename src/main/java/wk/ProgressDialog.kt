package wk

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens the sign-in screen's links in the browser, its toolbar in the screen's colour, while the
 * screen is bound (shown).
 */
class ProgressDialog(private val activity: Activity) {

    private var color = 0
    private var bound = false

    fun setColor(color: Int) {
        this.color = color
    }

    fun bind() {
        bound = true
    }

    fun unbind() {
        bound = false
    }

    fun openUrl(url: String) {
        if (!bound) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(TOOLBAR_COLOR, color))
    }

    private companion object {
        const val TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR"
    }
}
