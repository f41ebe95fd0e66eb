/*
 * Binds the eight views of one ConstraintLayout-rooted layout: the root, a Guideline, a
 * MatchStatisticLineView, two plain views and three text labels. bind looks up seven children by
 * id in order and throws a NullPointerException with the resource name of the first one it cannot
 * find. Otherwise it stores them with the root in final fields through the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import etalon.sports.ru.match.other.MatchStatisticLineView;

import app.match.presenter.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MatchStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under ViewIds.guideLine; the lookup casts to Guideline, so another view class at that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View dividerView;

  /**
   * Found under ViewIds.statBar and likewise cast to MatchStatisticLineView on assignment.
   */
  @NonNull
  public final MatchStatisticLineView statisticLine;

  @NonNull
  public final View markerView;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView rightText;

  /**
   * Private; instances come only from bind.
   */
  private MatchStatisticBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final Guideline guideline, @NonNull final View dividerView,
      @NonNull final MatchStatisticLineView statisticLine, @NonNull final View markerView,
      @NonNull final TextView leftText, @NonNull final TextView centerText,
      @NonNull final TextView rightText) {
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.dividerView = dividerView;
    this.statisticLine = statisticLine;
    this.markerView = markerView;
    this.leftText = leftText;
    this.centerText = centerText;
    this.rightText = rightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MatchStatisticBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and reaches the throw with id still holding the failed lookup; with
    // the guideline checked first, a layout lacking it reports ViewIds.guideLine whatever else is
    // absent.
    missingId: {
      id = ViewIds.guideLine;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.statBarDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.statBar;
      MatchStatisticLineView statisticLine = ViewBindings.findChildViewById(rootView, id);
      if (statisticLine == null) {
        break missingId;
      }

      id = ViewIds.verticalLine;
      View markerView = ViewBindings.findChildViewById(rootView, id);
      if (markerView == null) {
        break missingId;
      }

      id = ViewIds.team1StatNumBottom;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = ViewIds.statBarNameTop;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = ViewIds.team2StatNumBottom;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      // Runs after all seven lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new MatchStatisticBinding((ConstraintLayout) rootView, guideline, dividerView,
          statisticLine, markerView, leftText, centerText, rightText);
    }
    // Resolves the id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
