/*
 * Gives typed access to a ConstraintLayout row made of a guideline, two divider views, a
 * MatchStatisticLineView and three text views. bind searches for the seven children under a
 * supplied root one by one and stops at the first that is absent, throwing a NullPointerException
 * that names that id. If all seven are present, it builds the holder through the private
 * constructor. getRoot returns the same root view that bind received.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.other.MatchStatisticLineView;

import app.match.presenter.ViewIds;

public final class MatchStatisticBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayValue;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView homeValue;

  @NonNull
  public final TextView label;

  /**
   * A custom view type, so the view found under ViewIds.statisticLine must be of this class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MatchStatisticLineView statisticLine;

  @NonNull
  public final View topDivider;

  /**
   * Parameters are in alphabetical field order, unlike the lookup order in bind, so the call in
   * bind must match this list rather than the search sequence.
   */
  private MatchStatisticBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView awayValue,
      @NonNull View bottomDivider, @NonNull Guideline guideline, @NonNull TextView homeValue,
      @NonNull TextView label, @NonNull MatchStatisticLineView statisticLine,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.awayValue = awayValue;
    this.bottomDivider = bottomDivider;
    this.guideline = guideline;
    this.homeValue = homeValue;
    this.label = label;
    this.statisticLine = statisticLine;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchStatisticBinding2 bind(@NonNull View rootView) {
    // The last attempted id, read after the labelled block to build the error message.
    int id;
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.statisticLine;
      MatchStatisticLineView statisticLine = ViewBindings.findChildViewById(rootView, id);
      if (statisticLine == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.homeValue;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = ViewIds.awayValue;
      TextView awayValue = ViewBindings.findChildViewById(rootView, id);
      if (awayValue == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MatchStatisticBinding2((ConstraintLayout) rootView, awayValue, bottomDivider, guideline, homeValue, label, statisticLine, topDivider);
    }
    // Runs only after a break. getResourceName gives the full resource name of the missing id and
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
