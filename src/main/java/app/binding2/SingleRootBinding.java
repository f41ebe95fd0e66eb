/*
 * Binds a layout whose only exposed view is its root. bind checks the argument for null and casts
 * it to ConstraintLayout, which throws ClassCastException for any other type. The same object is
 * stored as both root and content.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SingleRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout content;

  private SingleRootBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout content) {
    this.root = root;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SingleRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout content = (ConstraintLayout) rootView;

    return new SingleRootBinding((ConstraintLayout) rootView, content);
  }
}
