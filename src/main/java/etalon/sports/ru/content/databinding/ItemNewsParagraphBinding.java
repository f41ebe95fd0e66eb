/*
 * Keeps the paragraph TextView of an inflated row so its text can be set without searching the
 * hierarchy again; instances come only from bind.
 */
package etalon.sports.ru.content.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import etalon.sports.ru.content.R;

/** Binding of item_news_paragraph: a paragraph's text. */
public final class ItemNewsParagraphBinding implements ViewBinding {
  @NonNull private final View rootView;
  @NonNull public final TextView textParagraph;

  private ItemNewsParagraphBinding(@NonNull View rootView, @NonNull TextView textParagraph) {
    this.rootView = rootView;
    this.textParagraph = textParagraph;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsParagraphBinding bind(@NonNull View rootView) {
    // The lookup returns the first match among the root's children in child order, or null when
    // none has the id.
    return new ItemNewsParagraphBinding(rootView, ViewBindings.findChildViewById(rootView, R.id.textParagraph));
  }
}
