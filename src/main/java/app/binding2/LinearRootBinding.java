/*
 * Binds a layout that is a bare LinearLayout with no required children; bind only checks for null
 * and casts.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  private LinearRootBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check gives a null root a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // content and rootView receive the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout content = (LinearLayout) rootView;
    return new LinearRootBinding((LinearLayout) rootView, content);
  }
}
