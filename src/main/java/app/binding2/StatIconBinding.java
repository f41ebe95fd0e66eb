/*
 * Binds a ConstraintLayout holding two image views and one text view, found under the given root
 * in the order iconFirst, iconSecond, statValue. bind throws a NullPointerException naming the
 * first absent id, or returns a holder whose fields and getRoot point at the found views and the
 * root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;

public final class StatIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  /**
   * Filled from the view with id ViewIds.statValue.
   */
  @NonNull
  public final TextView valueText;

  private StatIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconFirst,
      @NonNull ImageView iconSecond, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.statValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new StatIconBinding((ConstraintLayout) rootView, iconFirst, iconSecond, valueText);
    }
    // Runs only after a break. getResourceName turns the id that failed into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
