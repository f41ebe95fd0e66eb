/*
 * Binds a footer row rooted at a ConstraintLayout to typed fields. bind looks up each required
 * child by id in a fixed order and hands the found views to the private constructor. The first
 * missing child stops the process with a NullPointerException naming its resource. Unlike the
 * detail, header, summary and timeline bindings, this one has no included status panel and no
 * nested binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;

public final class MatchFooterBinding implements ViewBinding {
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

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView scoreText;

  public final TextView timeText;

  public final TextView statusText;

  /**
   * Private; only bind constructs instances, after confirming each view is non-null.
   */
  private MatchFooterBinding(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull View bottomDivider, @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView scoreText,
      @NonNull TextView timeText, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.bottomDivider = bottomDivider;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scoreText = scoreText;
    this.timeText = timeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Performs the lookups in field order and throws on the first one that returns null, so later
   * ids are never checked. The root must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static MatchFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, a break carries the failing id out of the block. For
    // example, if the lookup under firstIcon returns null, id equals ViewIds.firstIcon and
    // secondIcon is never searched.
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

      // statusText is filled from the detailText id, not from ViewIds.statusText.
      id = ViewIds.detailText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException even though every child was found.
      return new MatchFooterBinding((ConstraintLayout) rootView, topDivider, leftContainer,
          rightContainer, bottomDivider, firstIcon, secondIcon, titleText, subtitleText, scoreText,
          timeText, statusText);
    }
    // Reached only by a break; the resource name of the failing id is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
