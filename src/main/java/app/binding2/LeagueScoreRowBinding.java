/*
 * Gathers twelve references for a ConstraintLayout-rooted row: the root plus eleven children that
 * bind looks up by id in a fixed order. The first lookup that comes back null sends bind to a
 * NullPointerException naming that id. When all succeed, the root is cast and every view goes to
 * the private constructor and into final fields that never change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.presenter.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeagueScoreRowBinding implements ViewBinding {
  /**
   * The root given to bind and returned by getRoot.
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
   * Read from ViewIds.timerTextView; the id, not the field name, decides which view is held.
   */
  @NonNull
  public final TextView titleText;

  /**
   * The only LeagueGothicRegularTextView here, found under ViewIds.scoreTextView; a view of
   * another class at that id makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final LeagueGothicRegularTextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Private, leaving bind as the only way to get an instance.
   */
  private LeagueScoreRowBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final View topView, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ConstraintLayout footerLayout, @NonNull final View dividerView,
      @NonNull final ImageView logoImage, @NonNull final ImageView iconImage,
      @NonNull final TextView titleText, @NonNull final LeagueGothicRegularTextView scoreText,
      @NonNull final TextView timeText, @NonNull final TextView statusText,
      @NonNull final TextView subtitleText) {
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Tries eleven ids in turn through ViewBindings.findChildViewById, which yields null when an id
   * is not found under rootView.
   */
  @NonNull
  public static LeagueScoreRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break here jumps over the return to the throw, so id names the earliest absent view in
    // this order even if later ones are absent too.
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
      LeagueGothicRegularTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.team1Name;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.startTime;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextView;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
      // throws ClassCastException at this cast.
      return new LeagueScoreRowBinding((ConstraintLayout) rootView, topView, contentLayout,
          footerLayout, dividerView, logoImage, iconImage, titleText, scoreText, timeText, statusText,
          subtitleText);
    }
    // Converts the id to its full resource name for the message; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row without the ViewIds.subtitleTextView view fails here only after the ten
    // earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
