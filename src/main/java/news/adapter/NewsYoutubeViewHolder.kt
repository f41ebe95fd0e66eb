/*
 * Plays a YouTube video inside a list row. bind stores the model, resets the preview and play
 * icons to visible and loads a thumbnail built from the video id found in the model's url. The
 * player view is initialized at most once per holder, on the first tap, and the ready player is
 * kept so later taps load straight into it. Player state changes and full-screen enter and exit
 * are passed on to the constructor's callbacks.
 */
package news.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.news.view.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.getPlayerUiController
import etalon.sports.ru.content.databinding.ItemNewsYoutubeBinding
import etalon.sports.ru.extension.loadYoutubePreview
import etalon.sports.ru.extension.toYoutubeVideoId
import model.YoutubeModel

/**
 * Shows a preview image and play icon on each bind. A tap on either hides them and runs initPlayer
 * (a ready player loads the bound video), so no player listener exists before the user asks for the video.
 */
class NewsYoutubeViewHolder(
    view: View,
    private val onEnterFullScreenListener: (position: Int, view: YouTubePlayerView) -> Unit,
    private val onExitFullScreenListener: () ->Unit,
    private val onYoutubeStateListener: (state: PlayerConstants.PlayerState) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding {
        ItemNewsYoutubeBinding.bind(it.itemView)
    }
    /**
     * bind must assign it before hidePreview or onReady read it, since both take the video id from
     * it.
     */
    private lateinit var item: YoutubeModel

    /** The player once it is ready: the view initializes only once, so a later video loads into it. */
    private var youTubePlayer: YouTubePlayer? = null

    init {
        binding.imgPreview.setOnClickListener(::onPreviewClick)
        binding.imgPlay.setOnClickListener(::onPlayClick)
        // On entering full screen the callback gets this holder's current adapter position and the
        // player view itself.
        binding.player.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerExitFullScreen() {
                onExitFullScreenListener.invoke()
            }

            override fun onYouTubePlayerEnterFullScreen() {
                onEnterFullScreenListener.invoke(adapterPosition, binding.player)
            }

        })
    }

    private fun onPreviewClick(view: View) {
        hidePreview()
    }

    private fun onPlayClick(view: View) {
        hidePreview()
    }

    private fun extractVideoId(model: YoutubeModel): String? {
        return model.url?.toYoutubeVideoId()
    }

    private fun initPlayer() {
        binding.player.initialize(object : AbstractYouTubePlayerListener(){

            override fun onReady(youTubePlayer: YouTubePlayer) {
                this@NewsYoutubeViewHolder.youTubePlayer = youTubePlayer
                // The item is read when the player becomes ready, not when tapped, so if the
                // holder was rebound in between, the most recently bound video loads.
                extractVideoId(item)?.let {
                    // Each load starts the video at 0 seconds.
                    youTubePlayer.loadVideo(it, 0f)
                }
            }

            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                // Every state change is forwarded as is.
                onYoutubeStateListener.invoke(state)
            }

        }, true)
    }

    // The player is only initialized once the preview has been clicked
    private fun hidePreview() {
        binding.imgPreview.setVisibility(View.GONE)
        binding.imgPlay.setVisibility(View.GONE)
        val player = youTubePlayer
        // On the first tap youTubePlayer is still null, so initPlayer runs and onReady loads the
        // video; on later taps, for example after rebinding to another model, the stored player
        // loads the new id at once. With no id in the url nothing loads, but the preview stays
        // hidden.
        if (player == null) initPlayer() else extractVideoId(item)?.let { player.loadVideo(it, 0f) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(model: YoutubeModel) {
        item = model
        // Hides the player's own YouTube button.
        binding.player.getPlayerUiController().showYouTubeButton(false)
        // Reset on every bind because a recycled holder may have hidden both images after an
        // earlier tap.
        binding.imgPreview.setVisibility(View.VISIBLE)
        binding.imgPlay.setVisibility(View.VISIBLE)

        // With no extractable id, no preview request is made.
        extractVideoId(model)?.let {
            binding.imgPreview.apply {
                // The video id fills the youtube_preview_url string resource to form the thumbnail
                // address.
                loadYoutubePreview(binding.root.context.getString(R.string.youtube_preview_url, it))
            }
        }
    }
}
