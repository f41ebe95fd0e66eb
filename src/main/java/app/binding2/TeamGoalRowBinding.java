/*
 * Binds twelve views of a ConstraintLayout-rooted row, with every text field a plain TextView.
 * bind checks eleven child ids in a fixed order and throws a NullPointerException naming the first
 * id not found. Otherwise it casts the root and stores all views in final fields through the
 * private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.match.presenter.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TeamGoalRowBinding implements ViewBinding {
  /**
   * The view bind was called with; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView iconImage;

  /**
   * homeText, awayText, scoreText, timeText and statusText come from ViewIds.timerTextView,
   * scoreTextView, team1Name, startTime and statusLabel in that order; the id, not the name, fixes
   * what each holds.
   */
  @NonNull
  public final TextView homeText;

  @NonNull
  public final TextView awayText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so instances come only from bind.
   */
  private TeamGoalRowBinding(@NonNull final ConstraintLayout rootLayout, @NonNull final View topView,
      @NonNull final ConstraintLayout contentLayout, @NonNull final ConstraintLayout footerLayout,
      @NonNull final View dividerView, @NonNull final ImageView logoImage,
      @NonNull final ImageView iconImage, @NonNull final TextView homeText,
      @NonNull final TextView awayText, @NonNull final TextView scoreText,
      @NonNull final TextView timeText, @NonNull final TextView statusText) {
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.homeText = homeText;
    this.awayText = awayText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The text fields are declared as TextView, so any TextView subclass at their ids passes the
   * cast made on assignment; only a view that is not a TextView there throws ClassCastException.
   */
  @NonNull
  public static TeamGoalRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw, leaving id at the first lookup that failed in
    // this order.
    missingId: {
      id = ViewIds.contentLayout;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ViewIds.headerDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.team1ImageView;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.team2ImageView;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.timerTextView;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = ViewIds.scoreTextView;
      TextView awayText = ViewBindings.findChildViewById(rootView, id);
      if (awayText == null) {
        break missingId;
      }

      id = ViewIds.team1Name;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.startTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.statusLabel;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new TeamGoalRowBinding((ConstraintLayout) rootView, topView, contentLayout, footerLayout,
          dividerView, logoImage, iconImage, homeText, awayText, scoreText, timeText, statusText);
    }
    // Converts id to its resource name for the message; getResourceName throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only ViewIds.scoreTextView absent, the six container and image lookups
    // plus ViewIds.timerTextView succeed before this throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
