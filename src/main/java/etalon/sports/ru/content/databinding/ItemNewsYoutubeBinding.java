/*
 * Keeps the player, preview and play-icon views of an inflated YouTube row, each found once by id
 * in bind, the only way to build one.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.ImageView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_youtube: a YouTube video: its player, preview and play icon. */
public final class ItemNewsYoutubeBinding implements ViewBinding {
  /**
   * getRoot returns this same view that was passed to bind, not a child of it.
   */
  @NonNull private final View rootView;
  @NonNull public final YouTubePlayerView player;
  @NonNull public final ImageView imgPreview;
  @NonNull public final ImageView imgPlay;

  private ItemNewsYoutubeBinding(@NonNull View rootView, @NonNull YouTubePlayerView player, @NonNull ImageView imgPreview, @NonNull ImageView imgPlay) {
    this.rootView = rootView;
    this.player = player;
    this.imgPreview = imgPreview;
    this.imgPlay = imgPlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsYoutubeBinding bind(@NonNull View rootView) {
    // The two ImageView lookups share a type, so swapping their ids compiles and runs but binds
    // preview and play icon to the wrong fields.
    return new ItemNewsYoutubeBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.player), ViewBindings.findChildViewById(rootView, R.id.imgPreview), ViewBindings.findChildViewById(rootView, R.id.imgPlay));
  }
}
