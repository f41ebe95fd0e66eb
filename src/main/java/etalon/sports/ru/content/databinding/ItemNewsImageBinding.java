/*
 * Keeps the picture view of an inflated news-image row, looked up once by id; bind is the only way
 * in, since the constructor is private.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_image: an article's picture. */
public final class ItemNewsImageBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ImageView imgNews;

  private ItemNewsImageBinding(@NonNull View rootView, @NonNull ImageView imgNews) {
    this.rootView = rootView;
    this.imgNews = imgNews;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsImageBinding bind(@NonNull View rootView) {
    // Only children and deeper views are searched; a view with this id that is not an ImageView
    // makes bind throw ClassCastException.
    return new ItemNewsImageBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.imgNews));
  }
}
