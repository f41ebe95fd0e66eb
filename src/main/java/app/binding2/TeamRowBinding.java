/*
 * Binds a team row layout with eight required children: two dividers, three icons, a title and two
 * score texts, plus the root. bind searches for them below the given root in order. Which view
 * each field receives is fixed by the ID used in its lookup, not by the field's name; for example,
 * R.id.header feeds topDivider and R.id.avatar feeds iconHome.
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

import match.R;

public final class TeamRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconAway;

  @NonNull
  public final ImageView iconCenter;

  @NonNull
  public final LeagueGothicRegularTextView centerTitle;

  @NonNull
  public final TextView homeScore;

  @NonNull
  public final TextView awayScore;

  private TeamRowBinding(@NonNull ConstraintLayout root, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ImageView iconHome, @NonNull ImageView iconAway,
      @NonNull ImageView iconCenter, @NonNull LeagueGothicRegularTextView centerTitle,
      @NonNull TextView homeScore, @NonNull TextView awayScore) {
    this.root = root;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.iconHome = iconHome;
    this.iconAway = iconAway;
    this.iconCenter = iconCenter;
    this.centerTitle = centerTitle;
    this.homeScore = homeScore;
    this.awayScore = awayScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeamRowBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block on the first null leaves id set to that lookup's ID. The throw
    // below turns it into a resource name.
    missingId: {
      id = R.id.header;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.flag_one;
      ImageView iconAway = ViewBindings.findChildViewById(rootView, id);
      if (iconAway == null) {
        break missingId;
      }

      id = R.id.flag_two;
      ImageView iconCenter = ViewBindings.findChildViewById(rootView, id);
      if (iconCenter == null) {
        break missingId;
      }

      id = R.id.title;
      LeagueGothicRegularTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView homeScore = ViewBindings.findChildViewById(rootView, id);
      if (homeScore == null) {
        break missingId;
      }

      // R.id.caption is the last required ID. Once it resolves, every check has passed and the
      // cast below is the only remaining step that can fail.
      id = R.id.caption;
      TextView awayScore = ViewBindings.findChildViewById(rootView, id);
      if (awayScore == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type. It is
      // reached only when all eight lookups succeed.
      return new TeamRowBinding((ConstraintLayout) rootView, topDivider, bottomDivider, iconHome,
          iconAway, iconCenter, centerTitle, homeScore, awayScore);
    }
    // Example: if flag_two is missing, the header, divider, avatar and flag_one lookups pass, id
    // is R.id.flag_two at the break, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
