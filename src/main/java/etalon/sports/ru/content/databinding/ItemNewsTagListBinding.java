/*
 * Keeps the tag-list row's container, typed only as ViewGroup so any layout class under that id
 * fits; bind is the only way to build one.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_tag_list: the row of tag chips. */
public final class ItemNewsTagListBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final ViewGroup tagsContainer;

  private ItemNewsTagListBinding(@NonNull View rootView, @NonNull ViewGroup tagsContainer) {
    this.rootView = rootView;
    this.tagsContainer = tagsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTagListBinding bind(@NonNull View rootView) {
    // Any ViewGroup subclass passes the cast here, while a plain View under this id throws
    // ClassCastException.
    return new ItemNewsTagListBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.tagsContainer));
  }
}
