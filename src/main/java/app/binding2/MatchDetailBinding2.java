/*
 * Binds a match detail view tree, rooted at a ConstraintLayout, to typed fields so callers reach
 * each child view without repeating lookups. The static bind method finds every required child by
 * id in a fixed order. It wraps the included status panel in its own BettingBinding and passes all
 * results to the private constructor. The first child that cannot be found stops the process with
 * a NullPointerException naming that id's resource. All references are final, so a binding stays
 * tied to the tree it was built from and must be rebuilt for another inflated tree.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import betting.BettingBinding;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import app.match.presenter.ViewIds;

public final class MatchDetailBinding2 implements ViewBinding {
  /**
   * The same view that was passed to bind, cast to ConstraintLayout; it is exposed only through
   * getRoot.
   */
  private final ConstraintLayout rootView;

  public final View topDivider;

  public final FrameLayout progressFrame;

  public final ConstraintLayout leftContainer;

  public final ConstraintLayout middleContainer;

  public final ConstraintLayout rightContainer;

  public final View divider1;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * Holds a nested binding instead of a View: bind wraps the view found under the
   * includedStatusPanel id, and the panel's own children are reached through this object.
   */
  public final BettingBinding includedStatusPanel;

  public final ProgressBar progressBar;

  /**
   * Declared as LeagueGothicRegularTextView, so the generic lookup in bind casts to that type and
   * fails with ClassCastException if the layout holds a plain TextView under that id.
   */
  public final LeagueGothicRegularTextView titleText;

  public final TextView homeNameText;

  public final LeagueGothicRegularTextView scoreText;

  public final TextView homeScoreText;

  public final TextView awayScoreText;

  public final LeagueGothicRegularTextView timeText;

  public final TextView statusText;

  public final TextView infoText;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null
   * before calling here.
   */
  private MatchDetailBinding2(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull FrameLayout progressFrame, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout middleContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull BettingBinding includedStatusPanel, @NonNull ProgressBar progressBar,
      @NonNull LeagueGothicRegularTextView titleText, @NonNull TextView homeNameText,
      @NonNull LeagueGothicRegularTextView scoreText, @NonNull TextView homeScoreText,
      @NonNull TextView awayScoreText, @NonNull LeagueGothicRegularTextView timeText,
      @NonNull TextView statusText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.progressFrame = progressFrame;
    this.leftContainer = leftContainer;
    this.middleContainer = middleContainer;
    this.rightContainer = rightContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.includedStatusPanel = includedStatusPanel;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.homeNameText = homeNameText;
    this.scoreText = scoreText;
    this.homeScoreText = homeScoreText;
    this.awayScoreText = awayScoreText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding only when every required lookup succeeds; otherwise it throws on the first
   * missing id and the later ids are never checked. rootView must be a ConstraintLayout, or the
   * cast in the return statement fails after all lookups have passed.
   */
  @NonNull
  public static MatchDetailBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so a break leaves it holding the id that failed.
    // For example, if topDivider and progressFrame are found but the mainContainer lookup returns
    // null, id equals ViewIds.mainContainer at the throw below.
    missingId: {
      id = ViewIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.progressFrame;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      // The field names do not match the layout ids here: leftContainer is filled from the
      // mainContainer id, and middleContainer is filled from the leftContainer id in the next
      // step.
      id = ViewIds.mainContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.leftContainer;
      ConstraintLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      id = ViewIds.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // divider1 is filled from the bottomDivider id, while divider2 to divider4 use ids with
      // their own names.
      id = ViewIds.bottomDivider;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = ViewIds.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The panel is first found as a plain View so its absence is reported like any other missing
      // view, with this id in the message.
      id = ViewIds.includedStatusPanel;
      View includedStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusPanel == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it is called even when a view
      // further down turns out to be missing.
      BettingBinding includedStatusPanelBinding = BettingBinding.bind(includedStatusPanel);

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      LeagueGothicRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.homeNameText;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = ViewIds.scoreText;
      LeagueGothicRegularTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.homeScoreText;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      id = ViewIds.awayScoreText;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      // timeText is filled from the gameTimeText id.
      id = ViewIds.gameTimeText;
      LeagueGothicRegularTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // This unchecked cast relies on the layout root being a ConstraintLayout; any other root
      // type throws ClassCastException here, after every child was found.
      return new MatchDetailBinding2((ConstraintLayout) rootView, topDivider, progressFrame,
          leftContainer, middleContainer, rightContainer, divider1, divider2, divider3, divider4,
          leftIcon, rightIcon, includedStatusPanelBinding, progressBar, titleText, homeNameText,
          scoreText, homeScoreText, awayScoreText, timeText, statusText, infoText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
