// Stand-in: YouTubePlayerView's default-UI controller of android-youtube-player 10.x. The served 11.1.0 plays in the web
// player's own controls and has no such controller (nor a YouTube button to hide); 10.x and custom-ui are not served.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

class PlayerUiController internal constructor() {
    fun showYouTubeButton(show: Boolean) = this
}

fun YouTubePlayerView.getPlayerUiController() = PlayerUiController()
