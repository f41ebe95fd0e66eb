/*
 * Wraps a view that is itself a TextView, with no child lookups; bind checks for null and then
 * casts.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private TextViewBinding(@NonNull final TextView rootView, @NonNull final TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull final View rootView) {
    // An explicit guard in spite of the annotation: passing null at runtime gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    final TextView textView = (TextView) rootView;
    return new TextViewBinding((TextView) rootView, textView);
  }
}
