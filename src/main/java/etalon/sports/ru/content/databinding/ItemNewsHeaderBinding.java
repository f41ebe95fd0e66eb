/*
 * Keeps the header row's title and date views, found once by id; the private constructor leaves
 * bind as the only way to build one.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_header: an article's title and date. */
public final class ItemNewsHeaderBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvTitle;
  @NonNull public final TextView tvDate;

  private ItemNewsHeaderBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsHeaderBinding bind(@NonNull View rootView) {
    // findChildViewById looks below the root, never at the root itself, and returns null for an
    // absent id; a non-TextView under either id throws ClassCastException here.
    return new ItemNewsHeaderBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.tvTitle),
        ViewBindings.findChildViewById(rootView, R.id.tvDate));
  }
}
