/*
 * Keeps a tweet row's WebView and ProgressBar, found once by id in bind; the private constructor
 * admits no other path.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_twitter: a tweet's web view and its loader. */
public final class ItemNewsTwitterBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final WebView wvTwitter;
  @NonNull public final ProgressBar pbLoader;

  private ItemNewsTwitterBinding(@NonNull View rootView, @NonNull WebView wvTwitter, @NonNull ProgressBar pbLoader) {
    this.rootView = rootView;
    this.wvTwitter = wvTwitter;
    this.pbLoader = pbLoader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsTwitterBinding bind(@NonNull View rootView) {
    // Arguments are positional: the wvTwitter lookup fills the WebView parameter and pbLoader the
    // ProgressBar; pairing an id with the wrong parameter still compiles but throws
    // ClassCastException in bind.
    return new ItemNewsTwitterBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.wvTwitter), ViewBindings.findChildViewById(rootView, R.id.pbLoader));
  }
}
