/*
 * Binds the item_news_dugout layout: bind looks up the WebView with id webView under the given
 * root and keeps both, getRoot returning that root.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_dugout: a Dugout video's web view. */
public final class ItemNewsDugoutBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final WebView webView;

  private ItemNewsDugoutBinding(@NonNull View rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsDugoutBinding bind(@NonNull View rootView) {
    // The search starts at the root's children, so the root itself never matches; the WebView has
    // to sit somewhere below it.
    return new ItemNewsDugoutBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.webView));
  }
}
