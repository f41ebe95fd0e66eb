/*
 * Wraps a ConstraintLayout root that holds a divider and two text views. bind casts the root and
 * finds the three children by id in the order divider, first text, second text. It throws a
 * NullPointerException naming the first absent id. On success the root is stored both as rootView
 * and as the public layout field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ConstraintTextBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout layout, @NonNull final View divider,
      @NonNull final TextView firstText, @NonNull final TextView secondText) {
    this.rootView = rootView;
    this.layout = layout;
    this.divider = divider;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull final View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout fails before any child
    // lookup.
    final ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failing id, which the code
    // after the block reports.
    missingId: {
      id = ViewIds.textDividerId;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ViewIds.firstTextId;
      final TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = ViewIds.secondTextId;
      final TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // layout is passed twice because the root serves as both the binding root and the exposed
      // layout.
      return new ConstraintTextBinding(layout, layout, divider, firstText, secondText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
