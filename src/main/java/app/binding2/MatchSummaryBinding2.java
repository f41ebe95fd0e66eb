/*
 * Binds a match summary view tree, rooted at a ConstraintLayout, to typed fields. These include a
 * nested BettingBinding for the status panel. bind looks up each required child by id in a fixed
 * order and wraps the status panel view. It then hands the results to the private constructor.
 * Several fields are filled from ids with different names, so the mapping in bind, not the field
 * name, shows which layout view each field holds. The first missing child stops the process with a
 * NullPointerException naming its resource.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import betting.BettingBinding;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import app.match.presenter.ViewIds;

public final class MatchSummaryBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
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
   * A nested binding created by BettingBinding.bind over the view under the includedStatusPanel
   * id; the panel's own views are reached through it.
   */
  public final BettingBinding includedStatusPanel;

  public final TextView homeNameText;

  public final TextView awayNameText;

  public final TextView homeScoreText;

  public final TextView awayScoreText;

  /**
   * Filled from the statusText id and declared as LeagueGothicRegularTextView, so the view under
   * that id must be of that class or the lookup's cast fails.
   */
  public final LeagueGothicRegularTextView titleText;

  public final TextView timeText;

  /**
   * Private; instances come only from bind, once every argument has been found non-null.
   */
  private MatchSummaryBinding2(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull FrameLayout progressFrame, @NonNull ConstraintLayout leftContainer,
      @NonNull ConstraintLayout middleContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull BettingBinding includedStatusPanel, @NonNull TextView homeNameText,
      @NonNull TextView awayNameText, @NonNull TextView homeScoreText,
      @NonNull TextView awayScoreText, @NonNull LeagueGothicRegularTextView titleText,
      @NonNull TextView timeText) {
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
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
    this.homeScoreText = homeScoreText;
    this.awayScoreText = awayScoreText;
    this.titleText = titleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs the lookups in field order and throws on the first null result, so later ids are never
   * checked. The root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static MatchSummaryBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and kept when a break exits. For example, if the lookup under
    // divider3 returns null, id equals ViewIds.divider3 and divider4 onward is never searched.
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

      // leftContainer is filled from the mainContainer id, and middleContainer from the
      // leftContainer id in the next step.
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

      // divider1 is filled from the bottomDivider id; the other dividers use ids with their own
      // names.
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

      // The panel is first found as a plain View so that its absence is reported under this id.
      id = ViewIds.includedStatusPanel;
      View includedStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusPanel == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind happens even when a later view turns
      // out to be missing.
      BettingBinding includedStatusPanelBinding = BettingBinding.bind(includedStatusPanel);

      id = ViewIds.homeNameText;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = ViewIds.awayNameText;
      TextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      id = ViewIds.homeScoreText;
      TextView homeScoreText = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreText == null) {
        break missingId;
      }

      // awayScoreText is filled from the awayTeamScoreText id.
      id = ViewIds.awayTeamScoreText;
      TextView awayScoreText = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreText == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      LeagueGothicRegularTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // timeText is filled from the infoText id.
      id = ViewIds.infoText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a ConstraintLayout,
      // even after all children were found.
      return new MatchSummaryBinding2((ConstraintLayout) rootView, topDivider, progressFrame,
          leftContainer, middleContainer, rightContainer, divider1, divider2, divider3, divider4,
          leftIcon, rightIcon, includedStatusPanelBinding, homeNameText, awayNameText, homeScoreText,
          awayScoreText, titleText, timeText);
    }
    // Reached only through a break; the failing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
