/*
 * Holds typed references to a ConstraintLayout header with three plain views, four image views,
 * three text views and one LeagueGothicRegularTextView. bind resolves all eleven children below a
 * given root in a fixed order. It returns a fully filled holder only when every one is present;
 * otherwise it throws a NullPointerException carrying the resource name of the first id not found.
 * The fields are final and never looked up again, so they stay tied to the views present at bind
 * time, and getRoot hands back the root itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import app.match.presenter.ViewIds;

public final class MatchHeaderBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView iconAway;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView logoAway;

  @NonNull
  public final ImageView logoHome;

  /**
   * Filled from ViewIds.matchScore. Because the field is a custom text view type, the view found
   * there must be of that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LeagueGothicRegularTextView scoreText;

  /**
   * Filled from ViewIds.matchStatus.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Filled from ViewIds.matchTime.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MatchHeaderBinding3(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
      @NonNull View bottomLine, @NonNull View centerDivider, @NonNull TextView dateText,
      @NonNull ImageView iconAway, @NonNull ImageView iconHome, @NonNull ImageView logoAway,
      @NonNull ImageView logoHome, @NonNull LeagueGothicRegularTextView scoreText,
      @NonNull TextView statusText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomLine = bottomLine;
    this.centerDivider = centerDivider;
    this.dateText = dateText;
    this.iconAway = iconAway;
    this.iconHome = iconHome;
    this.logoAway = logoAway;
    this.logoHome = logoHome;
    this.scoreText = scoreText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchHeaderBinding3 bind(@NonNull View rootView) {
    // Updated before each lookup so that, after an early break, it names the view that failed.
    int id;
    missingId: {
      // The lookup order here decides which id the exception reports when more than one view is
      // absent; for example, if both centerDivider and matchStatus are missing, only centerDivider
      // is named.
      id = ViewIds.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = ViewIds.centerDivider;
      View centerDivider = ViewBindings.findChildViewById(rootView, id);
      if (centerDivider == null) {
        break missingId;
      }

      id = ViewIds.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = ViewIds.logoAway;
      ImageView logoAway = ViewBindings.findChildViewById(rootView, id);
      if (logoAway == null) {
        break missingId;
      }

      id = ViewIds.logoHome;
      ImageView logoHome = ViewBindings.findChildViewById(rootView, id);
      if (logoHome == null) {
        break missingId;
      }

      id = ViewIds.iconAway;
      ImageView iconAway = ViewBindings.findChildViewById(rootView, id);
      if (iconAway == null) {
        break missingId;
      }

      id = ViewIds.iconHome;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = ViewIds.matchScore;
      LeagueGothicRegularTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = ViewIds.matchTime;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.matchStatus;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MatchHeaderBinding3((ConstraintLayout) rootView, backgroundView, bottomLine, centerDivider, dateText, iconAway, iconHome, logoAway, logoHome, scoreText, statusText, timeText);
    }
    // Only reachable through a break. getResourceName maps the int id to a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
