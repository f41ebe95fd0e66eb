/*
 * Binds a ConstraintLayout root with two icons, a LinearLayout row, three
 * LeagueGothicRegularTextView values and a label. bind looks up the seven children in order and
 * throws a NullPointerException naming the first id it cannot find. Only after all seven are found
 * does it cast the root and call the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import match.R;

public final class StatsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final LeagueGothicRegularTextView valueOne;

  @NonNull
  public final LeagueGothicRegularTextView valueTwo;

  /**
   * Filled from the id valueText rather than an id named after this field.
   */
  @NonNull
  public final LeagueGothicRegularTextView valueThree;

  /**
   * Filled from the id text_two, the same id FormBlockBinding uses for dateText and TextRowBinding
   * uses for secondText.
   */
  @NonNull
  public final TextView label;

  private StatsRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconLeft,
      @NonNull ImageView iconRight, @NonNull LinearLayout infoRow,
      @NonNull LeagueGothicRegularTextView valueOne,
      @NonNull LeagueGothicRegularTextView valueTwo,
      @NonNull LeagueGothicRegularTextView valueThree, @NonNull TextView label) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.infoRow = infoRow;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed check share one throw, and id is assigned before each
    // lookup so that throw names the right view; if valueOne and valueTwo exist but valueText does
    // not, it reports R.id.valueText.
    missingId: {
      id = R.id.iconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.iconRight;
      ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = R.id.infoRow;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = R.id.valueOne;
      // Each of the three value lookups casts to LeagueGothicRegularTextView on assignment, so a
      // plain TextView at one of these ids throws ClassCastException instead of reaching the null
      // check.
      LeagueGothicRegularTextView valueOne = ViewBindings.findChildViewById(rootView, id);
      if (valueOne == null) {
        break missingId;
      }

      id = R.id.valueTwo;
      LeagueGothicRegularTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
      if (valueTwo == null) {
        break missingId;
      }

      id = R.id.valueText;
      LeagueGothicRegularTextView valueThree = ViewBindings.findChildViewById(rootView, id);
      if (valueThree == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new StatsRowBinding((ConstraintLayout) rootView, iconLeft, iconRight, infoRow,
          valueOne, valueTwo, valueThree, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
