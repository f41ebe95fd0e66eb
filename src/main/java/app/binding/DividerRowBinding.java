/*
 * Binds a layout rooted in a ConstraintLayout to its three children: two plain Views and a
 * TextView. bind looks each one up by ID and throws a NullPointerException naming the first ID not
 * found; otherwise it builds the binding, whose getRoot returns the root passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class DividerRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divTop;

  /**
   * Looked up under ViewIds.divider_line, not under an ID named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDivider;

  private DividerRowBinding(@NonNull ConstraintLayout rootView, @NonNull View divTop,
      @NonNull View divider, @NonNull TextView tvDivider) {
    this.rootView = rootView;
    this.divTop = divTop;
    this.divider = divider;
    this.tvDivider = tvDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerRowBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.div_top;
      View divTop = ViewBindings.findChildViewById(rootView, id);
      if (divTop == null) {
        break missingId;
      }

      id = ViewIds.divider_line;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.tv_divider;
      TextView tvDivider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type passes all three lookups and then
      // fails with ClassCastException.
      return new DividerRowBinding((ConstraintLayout) rootView, divTop, divider, tvDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
