/*
 * Keeps the subtitle TextView of an inflated row; bind looks it up once and is the only path to an
 * instance.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_subtitle: a subtitle's text. */
public final class ItemNewsSubtitleBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvSubtitle;

  private ItemNewsSubtitleBinding(@NonNull View rootView, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSubtitleBinding bind(@NonNull View rootView) {
    // findChildViewById skips the root itself, so the id must sit on a descendant; otherwise, as
    // with a non-ViewGroup root, the result is null.
    return new ItemNewsSubtitleBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.tvSubtitle));
  }
}
