/*
 * Loads a notification's embed HTML into a web view, with the Instagram site as the base URL so
 * the embed's relative links resolve against it.
 */
package news.adapter

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import model.InstagramModel

/** An Instagram post: its embed in a web view. */
class InstagramViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val webView: WebView = view.findViewById(R.id.wvInstagram)

    fun bindInstagram(model: InstagramModel) {
        // A null video still loads, as an empty document.
        webView.loadDataWithBaseURL("https://www.instagram.com", model.video.orEmpty(), "text/html", "utf-8", null)
    }
}
