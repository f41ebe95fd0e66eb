/*
 * Exposes typed handles to a ConstraintLayout holding two nested ConstraintLayout panels, two
 * icons, five text views and two plain views. bind walks eleven ids under the given root in a
 * fixed order, and each lookup must succeed before the next runs. The first null aborts with a
 * NullPointerException naming that resource. When all are found, the private constructor stores
 * them in final fields, and getRoot returns the root passed to bind.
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

public final class PlayerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Typed as ConstraintLayout, so the view with id ViewIds.leftPanel must be one, or the
   * assignment in bind throws ClassCastException; the same holds for rightPanel.
   */
  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the view with id ViewIds.topLine.
   */
  @NonNull
  public final View topDivider;

  /**
   * Private, so only bind creates instances, after every argument has been found non-null.
   */
  private PlayerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull ConstraintLayout leftPanel,
      @NonNull ConstraintLayout rightPanel, @NonNull View separator, @NonNull TextView statusText,
      @NonNull TextView scoreText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView titleText, @NonNull View topDivider) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.separator = separator;
    this.statusText = statusText;
    this.scoreText = scoreText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerInfoBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so that the throw after the block can name it.
    int id;
    missingId: {
      // This is the first lookup. For example, if topLine is present but leftPanel is missing, the
      // break at the second check leaves id equal to ViewIds.leftPanel, and that name appears in
      // the message.
      id = ViewIds.topLine;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ViewIds.leftPanel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ViewIds.rightPanel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ViewIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ViewIds.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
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

      // The root cast throws ClassCastException for any other layout type.
      return new PlayerInfoBinding((ConstraintLayout) rootView, leftIcon, rightIcon, leftPanel, rightPanel, separator, statusText, scoreText, subtitleText, timeText, titleText, topDivider);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException in
    // place of the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
