/*
 * Wraps an inflated layout so that its five required children, two Flow helpers, two LinearLayout
 * rows and a divider, can be reached as typed final fields. bind looks each child up below the
 * given root in a fixed order and builds the object only when every one is found. If one is
 * absent, it throws and names the first ID that was not found.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import match.R;

public final class FlowLayoutBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Flow flowTop;

  @NonNull
  public final LinearLayout rowTop;

  @NonNull
  public final View divider;

  @NonNull
  public final Flow flowBottom;

  @NonNull
  public final LinearLayout rowBottom;

  private FlowLayoutBinding(@NonNull ConstraintLayout root, @NonNull Flow flowTop,
      @NonNull LinearLayout rowTop, @NonNull View divider, @NonNull Flow flowBottom,
      @NonNull LinearLayout rowBottom) {
    this.root = root;
    this.flowTop = flowTop;
    this.rowTop = rowTop;
    this.divider = divider;
    this.flowBottom = flowBottom;
    this.rowBottom = rowBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FlowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches. A break therefore leaves id holding the
    // ID that was not found, and the first missing view in this order is the one reported.
    missingId: {
      id = R.id.flow_top;
      Flow flowTop = ViewBindings.findChildViewById(rootView, id);
      if (flowTop == null) {
        break missingId;
      }

      id = R.id.row_top;
      LinearLayout rowTop = ViewBindings.findChildViewById(rootView, id);
      if (rowTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_bottom;
      Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
      if (flowBottom == null) {
        break missingId;
      }

      id = R.id.row_bottom;
      LinearLayout rowBottom = ViewBindings.findChildViewById(rootView, id);
      if (rowBottom == null) {
        break missingId;
      }

      return new FlowLayoutBinding((ConstraintLayout) rootView, flowTop, rowTop, divider,
          flowBottom, rowBottom);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
