/*
 * Binds the item_news_description layout, whose root view is itself the description TextView, so
 * getRoot and tvDescription hand back one and the same view.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of item_news_description: the article's lead. */
public final class ItemNewsDescriptionBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView tvDescription;

  private ItemNewsDescriptionBinding(@NonNull View rootView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDescriptionBinding bind(@NonNull View rootView) {
    // The root is cast straight to TextView, so binding a view of any other type throws
    // ClassCastException here.
    return new ItemNewsDescriptionBinding(rootView, (TextView) rootView);
  }
}
