/*
 * Gives typed access to the six required children of a match header layout: a divider, a logo, and
 * a name and score text for each side. bind looks them up below the given root one at a time and
 * stops at the first absent ID, throwing a NullPointerException that carries that ID's resource
 * name. When all six are present, it casts the root to ConstraintLayout and stores it for getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import match.R;

public final class MatchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView awayName;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView awayScore;

  private MatchHeaderBinding(@NonNull ConstraintLayout root, @NonNull View divider,
      @NonNull ImageView logo, @NonNull TextView homeName, @NonNull TextView awayName,
      @NonNull TextView homeScore, @NonNull TextView awayScore) {
    this.root = root;
    this.divider = divider;
    this.logo = logo;
    this.homeName = homeName;
    this.awayName = awayName;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The id assignment comes before each search. After any break, id therefore names the view
    // that was not found rather than the last one that was.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.home_name;
      TextView homeName = ViewBindings.findChildViewById(rootView, id);
      if (homeName == null) {
        break missingId;
      }

      id = R.id.away_name;
      TextView awayName = ViewBindings.findChildViewById(rootView, id);
      if (awayName == null) {
        break missingId;
      }

      id = R.id.home_score;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      id = R.id.away_score;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass. A root of another type throws
      // ClassCastException here instead of the missing-ID error.
      return new MatchHeaderBinding((ConstraintLayout) rootView, divider, logo, homeName, awayName,
          homeScore, awayScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
