/*
 * Gathers the fifteen views of one ConstraintLayout-rooted row into final fields so callers reach
 * each of them by name. The static bind method is the only way to build an instance. It looks up
 * fourteen children of the given root by id in a fixed order and throws at the first id it cannot
 * find. Otherwise it hands every result, with the root cast to ConstraintLayout, to the private
 * constructor. Nothing is reassigned afterwards, so a binding stays tied to the view tree it was
 * bound to.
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

public final class LeagueGoalRowBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot as the ViewBinding interface expects.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Found under ViewIds.contentLayout and typed as plain View, so any view class at that id is
   * accepted; the id, not the field name, decides what each field holds.
   */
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
   * Fields of type LeagueGothicRegularTextView need a view of that class at their id; the generic
   * lookup casts on assignment, so another TextView there makes bind throw ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final LeagueGothicRegularTextView homeScoreText;

  @NonNull
  public final TextView homeNameText;

  @NonNull
  public final LeagueGothicRegularTextView awayScoreText;

  @NonNull
  public final TextView awayNameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LeagueGothicRegularTextView goalText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView extraText;

  /**
   * Private: instances come only from bind, whose lookup order matches this parameter order.
   */
  private LeagueGoalRowBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final View topView, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ConstraintLayout footerLayout, @NonNull final View dividerView,
      @NonNull final ImageView logoImage, @NonNull final ImageView iconImage,
      @NonNull final LeagueGothicRegularTextView homeScoreText, @NonNull final TextView homeNameText,
      @NonNull final LeagueGothicRegularTextView awayScoreText, @NonNull final TextView awayNameText,
      @NonNull final TextView timeText, @NonNull final LeagueGothicRegularTextView goalText,
      @NonNull final TextView statusText, @NonNull final TextView extraText) {
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.homeScoreText = homeScoreText;
    this.homeNameText = homeNameText;
    this.awayScoreText = awayScoreText;
    this.awayNameText = awayNameText;
    this.timeText = timeText;
    this.goalText = goalText;
    this.statusText = statusText;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which yields null when the id is not
   * found under rootView.
   */
  @NonNull
  public static LeagueGoalRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from this label skips the return and reaches the throw with id still holding the
    // lookup that failed; since the checks run one after another, a layout lacking several views
    // reports only the earliest one in this sequence.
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

      id = ViewIds.team1TextView;
      LeagueGothicRegularTextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = ViewIds.timerTextView;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = ViewIds.team2TextView;
      LeagueGothicRegularTextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = ViewIds.team1Name;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = ViewIds.startTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.team2Name;
      LeagueGothicRegularTextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = ViewIds.team1InfoTextView;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.subtitleTextView;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups succeed; a root that is not a ConstraintLayout then
      // throws ClassCastException here.
      return new LeagueGoalRowBinding((ConstraintLayout) rootView, topView, contentLayout,
          footerLayout, dividerView, logoImage, iconImage, homeScoreText, homeNameText, awayScoreText,
          awayNameText, timeText, goalText, statusText, extraText);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message; an id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without the ViewIds.timerTextView view gets here after the seven
    // lookups before it succeeded, with id equal to that constant.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
