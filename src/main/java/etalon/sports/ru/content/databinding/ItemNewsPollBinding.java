/*
 * Keeps the PollView of an inflated news-poll row, looked up by id in bind, the only way to build
 * one since the constructor is private.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;
import poll.PollView;

/** Binding of item_news_poll: a poll's options. */
public final class ItemNewsPollBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final PollView pollView;

  private ItemNewsPollBinding(@NonNull View rootView, @NonNull PollView pollView) {
    this.rootView = rootView;
    this.pollView = pollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsPollBinding bind(@NonNull View rootView) {
    // The generic lookup is cast to PollView here; a view of another class under this id throws
    // ClassCastException.
    return new ItemNewsPollBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.pollView));
  }
}
