/*
 * Embeds a tweet's HTML in a WebView inside a list row. The init block sets the WebView up hidden
 * with JavaScript and DOM storage on; bindTwitter loads the model's HTML against a twitter.com
 * base URL; the WebView client swaps the loader for the page shortly after loading finishes and
 * sends tapped links to outside apps. The loaded flag, set when a page finishes, makes later binds
 * of the same holder skip loading.
 */
package news.adapter

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsTwitterBinding
import etalon.sports.ru.extension.logException
import model.TwitterModel
import java.util.concurrent.atomic.AtomicBoolean

class TwitterViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsTwitterBinding by viewBinding { ItemNewsTwitterBinding.bind(it.itemView) }
    /**
     * Once set it stays true in this class, so after the first finished page bindTwitter on this
     * holder loads nothing more.
     */
    private val loaded = AtomicBoolean(false)

    init {
        with(viewBinding.wvTwitter) {
            // Starts hidden and is made visible only by onPageFinished, so until then just the
            // progress bar shows.
            visibility = View.GONE
            webChromeClient = WebChromeClient()
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            isScrollContainer = false
            webViewClient = createWebViewClient(viewBinding.wvTwitter, viewBinding.pbLoader)

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                defaultTextEncodingName = "UTF-8"
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL

                useWideViewPort = false
            }
        }
    }

    private fun createWebViewClient(webView: WebView, progressBar: ProgressBar): WebViewClient = object : WebViewClient() {

        // Marks the holder as loaded at once, while the swap from loader to page runs 300 ms
        // later; if view is null nothing is posted and the loader stays.
        override fun onPageFinished(view: WebView?, url: String?) {
            loaded.set(true)
            // считаем, что загрузка завершена
            view?.postDelayed({
                progressBar.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }, 300)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request returns false so the WebView handles it itself; every other link
            // returns true below, so the WebView never navigates away from the embedded HTML.
            val url: Uri = request?.url ?: return false
            // открываем ссылку в приложении Twitter, иначе в любом другом приложении
            try {
                webView.context
                    ?.startActivity(
                        Intent(Intent.ACTION_VIEW, url)
                            .apply { setPackage("com.twitter.android") },
                    )
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException leads to the retry without a package; the retry
                // catches and logs any exception.
                logException(e)
                try {
                    with(url) { webView.context?.startActivity(Intent(Intent.ACTION_VIEW, this)) }
                } catch (e: Exception) {
                    logException(e)
                }
            }
            return true
        }
    }

    fun bindTwitter(model: TwitterModel) {
        if (loaded.get().not()) {
            try {
                // The twitter.com base URL is the origin for relative links and scripts in the
                // HTML; the null last argument means no history URL.
                viewBinding.wvTwitter.loadDataWithBaseURL(
                    "https://twitter.com",
                    model.html,
                    "text/html",
                    "utf-8",
                    null,
                )
            } catch (e: Exception) {
                e.localizedMessage
            }
        }
    }

    private companion object
}
