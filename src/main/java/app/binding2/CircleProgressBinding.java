/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two ImageViews, three
 * CircleProgressbar views and four TextViews as final fields. The static bind method looks up each
 * child by resource id in a fixed order. It stops at the first one not found and throws a
 * NullPointerException naming that id. Only when all nine are found does it call the private
 * constructor, so every field of a returned instance is non-null, and getRoot hands back the same
 * root view that bind received.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.CircleProgressbar;

import match.R;

public final class CircleProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final CircleProgressbar circleOne;

  @NonNull
  public final CircleProgressbar circleTwo;

  @NonNull
  public final CircleProgressbar circleThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CircleProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull CircleProgressbar circleOne,
      @NonNull CircleProgressbar circleTwo, @NonNull CircleProgressbar circleThree,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.circleOne = circleOne;
    this.circleTwo = circleTwo;
    this.circleThree = circleThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, when the block is left early, it still holds the id
    // of the view that was not found; the message after the block depends on this.
    int id;
    // Every break out of this labeled block skips the return and falls through to the throw below;
    // a pass through all nine checks returns from inside the block instead.
    missingId: {
      id = R.id.iconLeft;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no view carries the id.
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.circleOne;
      CircleProgressbar circleOne = ViewBindings.findChildViewById(rootView, id);
      if (circleOne == null) {
        break missingId;
      }

      id = R.id.circleTwo;
      CircleProgressbar circleTwo = ViewBindings.findChildViewById(rootView, id);
      if (circleTwo == null) {
        break missingId;
      }

      id = R.id.circleThree;
      CircleProgressbar circleThree = ViewBindings.findChildViewById(rootView, id);
      if (circleThree == null) {
        break missingId;
      }

      id = R.id.labelOne;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, even
      // when every child was found.
      return new CircleProgressBinding((ConstraintLayout) rootView, iconLeft, iconRight, circleOne,
          circleTwo, circleThree, labelOne, labelTwo, labelThree, labelFour);
    }
    // Turns the numeric id into its resource name for the message; for example, if circleTwo is
    // absent, iconLeft, iconRight and circleOne were found and id was left at R.id.circleTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
