/*
 * Gathers sixteen references for a ConstraintLayout-rooted layout: fourteen child views, a nested
 * BettingBinding and the root. bind looks up fifteen children by id in a fixed order. The one
 * under ViewIds.pairScoreBar is wrapped by BettingBinding.bind as soon as it is found, and the
 * remaining lookups run only after that call returns. The first id that cannot be found ends bind
 * with a NullPointerException naming it; otherwise the private constructor stores every result in
 * a final field.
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
import betting.BettingBinding;

public final class LeagueScoreDetailBinding implements ViewBinding {
  /**
   * The view given to bind, returned unchanged by getRoot.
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
   * Holds a nested binding instead of a View, built from the view found under
   * ViewIds.pairScoreBar.
   */
  @NonNull
  public final BettingBinding scoreBar;

  /**
   * scoreText, goalText and minuteText must be LeagueGothicRegularTextView instances; the views at
   * ViewIds.team1TextView, team2TextView and team2Name are cast to that class on assignment, so
   * any other class there throws ClassCastException.
   */
  @NonNull
  public final LeagueGothicRegularTextView scoreText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LeagueGothicRegularTextView goalText;

  /**
   * homeText and awayText are read from ViewIds.team1Name and ViewIds.startTime; the ids, not the
   * names, fix which view lands in each field.
   */
  @NonNull
  public final TextView homeText;

  @NonNull
  public final TextView awayText;

  @NonNull
  public final LeagueGothicRegularTextView minuteText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView statusText;

  /**
   * Private, so bind is the only entry point; scoreBar arrives already bound.
   */
  private LeagueScoreDetailBinding(@NonNull final ConstraintLayout rootLayout,
      @NonNull final View topView, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ConstraintLayout footerLayout, @NonNull final View dividerView,
      @NonNull final ImageView logoImage, @NonNull final ImageView iconImage,
      @NonNull final BettingBinding scoreBar, @NonNull final LeagueGothicRegularTextView scoreText,
      @NonNull final TextView timeText, @NonNull final LeagueGothicRegularTextView goalText,
      @NonNull final TextView homeText, @NonNull final TextView awayText,
      @NonNull final LeagueGothicRegularTextView minuteText, @NonNull final TextView extraText,
      @NonNull final TextView statusText) {
    this.rootLayout = rootLayout;
    this.topView = topView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.logoImage = logoImage;
    this.iconImage = iconImage;
    this.scoreBar = scoreBar;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.goalText = goalText;
    this.homeText = homeText;
    this.awayText = awayText;
    this.minuteText = minuteText;
    this.extraText = extraText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Runs fifteen lookups with ViewBindings.findChildViewById, each returning null when its id is
   * not found under rootView.
   */
  @NonNull
  public static LeagueScoreDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from here skips every later lookup and the return, and lands on the throw with id
    // set to the failed lookup; only the earliest absent view in this order is ever reported.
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

      id = ViewIds.pairScoreBar;
      View scoreBarView = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarView == null) {
        break missingId;
      }
      // Called before the next lookup, so an exception from BettingBinding.bind leaves this method
      // directly, is not turned into the missing-id message below, and leaves later ids unchecked.
      BettingBinding scoreBar = BettingBinding.bind(scoreBarView);

      id = ViewIds.team1TextView;
      LeagueGothicRegularTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.timerTextView;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.team2TextView;
      LeagueGothicRegularTextView goalText = ViewBindings.findChildViewById(rootView, id);
      if (goalText == null) {
        break missingId;
      }

      id = ViewIds.team1Name;
      TextView homeText = ViewBindings.findChildViewById(rootView, id);
      if (homeText == null) {
        break missingId;
      }

      id = ViewIds.startTime;
      TextView awayText = ViewBindings.findChildViewById(rootView, id);
      if (awayText == null) {
        break missingId;
      }

      id = ViewIds.team2Name;
      LeagueGothicRegularTextView minuteText = ViewBindings.findChildViewById(rootView, id);
      if (minuteText == null) {
        break missingId;
      }

      id = ViewIds.statusLabel;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = ViewIds.team2InfoTextView;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last, after all lookups and the nested bind; a root of
      // another class throws ClassCastException.
      return new LeagueScoreDetailBinding((ConstraintLayout) rootView, topView, contentLayout,
          footerLayout, dividerView, logoImage, iconImage, scoreBar, scoreText, timeText, goalText,
          homeText, awayText, minuteText, extraText, statusText);
    }
    // Produces the id's resource name in package:type/entry form for the message; getResourceName
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // If only ViewIds.team2InfoTextView is absent, the fourteen lookups before it and the nested
    // bind have all run when this throw happens.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
