/*
 * Keeps the source-label view of an inflated news-info row; bind finds it once by id and the
 * private constructor admits no other path.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_info: the news' source. */
public final class ItemNewsInfoBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvSource;

  private ItemNewsInfoBinding(@NonNull View rootView, @NonNull TextView tvSource) {
    this.rootView = rootView;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsInfoBinding bind(@NonNull View rootView) {
    // A root that is not a ViewGroup, or no descendant with this id, makes findChildViewById
    // return null.
    return new ItemNewsInfoBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.tvSource));
  }
}
