/*
 * Shows a dugout item as a web page: each holder sets up its WebView once, with JavaScript and
 * default clients, and every bind loads the model's url into it.
 */
package news.adapter

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsDugoutBinding
import model.DugoutModel

@SuppressLint("SetJavaScriptEnabled")
class NewsDugoutViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding { ItemNewsDugoutBinding.bind(it.itemView) }

    init {
        // Setting a WebViewClient keeps page navigation inside this WebView instead of handing it
        // to a browser app.
        with(binding.webView){
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        }
    }

    fun bind(model: DugoutModel) {
        // A null url loads an empty string.
        binding.webView.loadUrl(model.url ?: "")
    }
}
