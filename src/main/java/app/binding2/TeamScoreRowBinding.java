/*
 * Binds thirteen views of a ConstraintLayout-rooted row, with all text fields typed as plain
 * TextView. bind looks up twelve children by id in a fixed order, and the first id that cannot be
 * found leads to a NullPointerException carrying its resource name. Otherwise the root is cast and
 * every view is stored in a final field by the private constructor. The first eleven ids match
 * TeamGoalRowBinding.bind, some kept under different field names, and a twelfth lookup under
 * ViewIds.team2InfoTextView fills extraText.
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

public final class TeamScoreRowBinding implements ViewBinding {
  /**
   * Root passed to bind, returned by getRoot.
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
   * titleText and subtitleText are read from ViewIds.timerTextView and ViewIds.scoreTextView; the
   * ids decide what each field holds.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  /**
   * Filled by the final lookup, under ViewIds.team2InfoTextView.
   */
  @NonNull
  public final TextView extraText;

  /**
   * Private; bind is the only caller and passes the views in lookup order.
   */
  private TeamScoreRowBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final View topView, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ConstraintLayout footerLayout, @NonNull final View dividerView,
      @NonNull final ImageView logoImage, @NonNull final ImageView iconImage,
      @NonNull final TextView titleText, @NonNull final TextView subtitleText,
      @NonNull final TextView scoreText, @NonNull final TextView timeText,
      @NonNull final TextView statusText, @NonNull final TextView extraText) {
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each of the twelve lookups uses ViewBindings.findChildViewById, which returns null when the id
   * is not found under rootView; a view at a text id that is not a TextView throws
   * ClassCastException on assignment.
   */
  @NonNull
  public static TeamScoreRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break skips the return and hits the throw with id still at the failed lookup, so only the
    // first absent view in this order is reported.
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
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.scoreTextView;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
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

      id = ViewIds.team2InfoTextView;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; a root of a class other than ConstraintLayout
      // throws ClassCastException at this cast.
      return new TeamScoreRowBinding((ConstraintLayout) rootView, topView, contentLayout,
          footerLayout, dividerView, logoImage, iconImage, titleText, subtitleText, scoreText, timeText,
          statusText, extraText);
    }
    // Resolves id to its full resource name for the message; getResourceName throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row lacking only the ViewIds.team2InfoTextView view reaches here after eleven
    // successful lookups.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
