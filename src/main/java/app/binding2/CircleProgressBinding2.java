/*
 * Wraps a ConstraintLayout row holding two CircleProgressbar views, two image views, three text
 * views, a guideline and two plain views, and gives callers a typed reference to each. The static
 * bind method is the only way in, because the constructor is private. It looks up each child id in
 * a fixed order under the given root. It either builds the holder in one step or throws, naming
 * the first id it could not find. Once built, every field stays tied to the same view, and getRoot
 * returns the root that was passed to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.CircleProgressbar;

import app.match.presenter.ViewIds;

public final class CircleProgressBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressbar awayProgress;

  /**
   * Filled from the view with id ViewIds.bottomDivider, not from an id named background.
   */
  @NonNull
  public final View background;

  /**
   * Filled from the view with id ViewIds.topDivider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView leftLogo;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final CircleProgressbar homeProgress;

  @NonNull
  public final TextView percentText;

  /**
   * Filled from the view with id ViewIds.rightIcon.
   */
  @NonNull
  public final ImageView rightLogo;

  @NonNull
  public final TextView valueText;

  private CircleProgressBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressbar awayProgress, @NonNull View background,
      @NonNull View dividerView, @NonNull ImageView leftLogo, @NonNull TextView nameText,
      @NonNull Guideline guideline, @NonNull CircleProgressbar homeProgress,
      @NonNull TextView percentText, @NonNull ImageView rightLogo, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.awayProgress = awayProgress;
    this.background = background;
    this.dividerView = dividerView;
    this.leftLogo = leftLogo;
    this.nameText = nameText;
    this.guideline = guideline;
    this.homeProgress = homeProgress;
    this.percentText = percentText;
    this.rightLogo = rightLogo;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressBinding2 bind(@NonNull View rootView) {
    // Holds the id tried last, so when the labelled block is left early it still names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and only the first missing one is reported; for example, if
      // both leftLogo and valueText are absent, the message names only leftLogo.
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.leftLogo;
      ImageView leftLogo = ViewBindings.findChildViewById(rootView, id);
      if (leftLogo == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightLogo = ViewBindings.findChildViewById(rootView, id);
      if (rightLogo == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.homeProgress;
      CircleProgressbar homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      id = ViewIds.awayProgress;
      CircleProgressbar awayProgress = ViewBindings.findChildViewById(rootView, id);
      if (awayProgress == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.percentText;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout. The argument order follows the constructor's parameter list,
      // not the lookup order above.
      return new CircleProgressBinding2((ConstraintLayout) rootView, awayProgress, background, dividerView, leftLogo, nameText, guideline, homeProgress, percentText, rightLogo, valueText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the message, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
