/*
 * Binds a match timeline row, rooted at a ConstraintLayout, to typed fields. The fields include a
 * nested BettingBinding for the status panel. bind resolves each required child by id in a fixed
 * order, wraps the status panel view, and passes everything to the private constructor. A missing
 * child stops the process with a NullPointerException naming the resource of the failing id.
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
import app.match.presenter.ViewIds;

public final class MatchTimelineBinding implements ViewBinding {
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
   * A nested binding built by BettingBinding.bind over the view under the includedStatusPanel id;
   * the panel's children are reached through it.
   */
  public final BettingBinding includedStatusPanel;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView scoreText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView infoText;

  /**
   * Private; bind is the only caller and has checked each argument for null beforehand.
   */
  private MatchTimelineBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull View bottomDivider, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull BettingBinding includedStatusPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView scoreText, @NonNull TextView timeText,
      @NonNull TextView statusText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.bottomDivider = bottomDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.includedStatusPanel = includedStatusPanel;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreText = scoreText;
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
   * Looks up children in field order and throws at the first null result, leaving later ids
   * unchecked. The root must be a ConstraintLayout for the cast in the return statement.
   */
  @NonNull
  public static MatchTimelineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The id of each lookup is stored first, so a break carries the failing id out. For example, a
    // null result under rightContainer exits with id equal to ViewIds.rightContainer.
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

      // The panel is located as a plain View so that its absence is reported with this id like any
      // other missing view.
      id = ViewIds.includedStatusPanel;
      View includedStatusPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedStatusPanel == null) {
        break missingId;
      }
      // Runs before the text lookups, so the nested bind still happens if one of those views is
      // missing afterwards.
      BettingBinding includedStatusPanelBinding = BettingBinding.bind(includedStatusPanel);

      // titleText is filled from the homeNameText id, and subtitleText from the awayNameText id in
      // the next step.
      id = ViewIds.homeNameText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.awayNameText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // scoreText is filled from the homeScoreText id.
      id = ViewIds.homeScoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // statusText is filled from the detailText id, while infoText below uses its own id.
      id = ViewIds.detailText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ViewIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MatchTimelineBinding((ConstraintLayout) rootView, topDivider, leftContainer,
          rightContainer, bottomDivider, firstIcon, secondIcon, includedStatusPanelBinding,
          titleText, subtitleText, scoreText, timeText, statusText, infoText);
    }
    // Reached only by a break; the message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
