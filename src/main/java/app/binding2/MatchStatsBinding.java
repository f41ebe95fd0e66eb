/*
 * Binds a ConstraintLayout root with two dividers, two ImageViews and four TextViews. bind looks
 * up the eight children by id in a fixed order, leaves the labeled block at the first null, and
 * throws a NullPointerException naming that id. Several fields are filled from ids whose names
 * differ from the field names, so the mapping in bind is what ties each field to the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import match.R;

public final class MatchStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  /**
   * Bound to the view with id divider, while dividerTop uses the id dividerTop.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  /**
   * Bound to the view with id extraText, the same id IconTextBinding and TripleTextBinding use for
   * their own text fields.
   */
  @NonNull
  public final TextView textFour;

  private MatchStatsBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull ImageView iconLeft, @NonNull ImageView iconRight,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull TextView textFour) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the message after the block can name it; with dividerTop,
    // divider and matchIconLeft present and matchIconRight missing, id is left at
    // R.id.matchIconRight.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.matchIconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.matchIconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.matchTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.matchTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.matchTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MatchStatsBinding((ConstraintLayout) rootView, dividerTop, dividerBottom,
          iconLeft, iconRight, textOne, textTwo, textThree, textFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
