/*
 * Binds a match header view tree, rooted at a ConstraintLayout, to typed fields. It includes a
 * nested BettingBinding for the status panel. bind resolves each child by id in a fixed order,
 * wraps the status panel view, and passes all results to the private constructor. A missing child
 * ends the process with a NullPointerException that names the failing id's resource.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import betting.BettingBinding;
import etalon.sports.ru.other.LeagueGothicRegularTextView;
import app.match.presenter.ViewIds;

public final class MatchHeaderBinding2 implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final View topDivider;

  public final ConstraintLayout leftContainer;

  public final ConstraintLayout rightContainer;

  public final View bottomDivider;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  /**
   * A nested binding built by BettingBinding.bind over the view found under the
   * includedStatusPanel id; the panel's children are reached through it.
   */
  public final BettingBinding includedStatusPanel;

  public final TextView homeNameText;

  /**
   * Declared as LeagueGothicRegularTextView, so the generic lookup casts to that type and throws
   * ClassCastException if the layout places another view class under awayNameText.
   */
  public final LeagueGothicRegularTextView awayNameText;

  public final TextView subtitleText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView infoText;

  /**
   * Private; bind is the only path to an instance and checks every argument for null first.
   */
  private MatchHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull View bottomDivider, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull BettingBinding includedStatusPanel, @NonNull TextView homeNameText,
      @NonNull LeagueGothicRegularTextView awayNameText, @NonNull TextView subtitleText,
      @NonNull TextView timeText, @NonNull TextView statusText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.bottomDivider = bottomDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.includedStatusPanel = includedStatusPanel;
    this.homeNameText = homeNameText;
    this.awayNameText = awayNameText;
    this.subtitleText = subtitleText;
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
   * Looks up children in field order and stops at the first null result, so ids after it are never
   * checked. A successful run requires the root to be a ConstraintLayout because of the cast in
   * the return statement.
   */
  @NonNull
  public static MatchHeaderBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break leaves the failing id in place. For example, a
    // null result for bottomDivider exits with id equal to ViewIds.bottomDivider, and the icons
    // and the panel are never searched.
    missingId: {
      id = ViewIds.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = ViewIds.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ViewIds.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The panel is located as a plain View so that its absence is reported with this id, like
      // any other missing child.
      id = ViewIds.includedStatusPanel;
      View includedStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusPanel == null) {
        break missingId;
      }
      // The nested bind happens before the text lookups, so it runs even if one of those views is
      // missing afterwards.
      BettingBinding includedStatusPanelBinding = BettingBinding.bind(includedStatusPanel);

      id = ViewIds.homeNameText;
      TextView homeNameText = ViewBindings.findChildViewById(rootView, id);
      if (homeNameText == null) {
        break missingId;
      }

      id = ViewIds.awayNameText;
      LeagueGothicRegularTextView awayNameText = ViewBindings.findChildViewById(rootView, id);
      if (awayNameText == null) {
        break missingId;
      }

      // subtitleText is filled from the homeScoreText id.
      id = ViewIds.homeScoreText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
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

      // The unchecked root cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new MatchHeaderBinding2((ConstraintLayout) rootView, topDivider, leftContainer,
          rightContainer, bottomDivider, firstIcon, secondIcon, includedStatusPanelBinding,
          homeNameText, awayNameText, subtitleText, timeText, statusText, infoText);
    }
    // Reached only through a break; getResourceName converts the numeric id into its readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
