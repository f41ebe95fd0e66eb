/*
 * Binds a statistics layout made of a top bar, two panels, a separator, two icons, six text labels
 * and one included row. The included row is exposed as its own nested binding rather than as a
 * view. bind looks the views up below the root in a fixed order and throws a NullPointerException
 * naming the first ID not found. When all are present, it casts the root and builds the object.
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

import match.R;

public final class StatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View topBar;

  @NonNull
  public final ConstraintLayout panelA;

  @NonNull
  public final ConstraintLayout panelB;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView iconA;

  @NonNull
  public final ImageView iconB;

  /**
   * Built by passing the view found under R.id.included_row to BettingBinding.bind. Only that
   * binding object is kept, not the included view itself.
   */
  @NonNull
  public final BettingBinding includedRow;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  private StatsBinding(@NonNull ConstraintLayout root, @NonNull View topBar,
      @NonNull ConstraintLayout panelA, @NonNull ConstraintLayout panelB, @NonNull View separator,
      @NonNull ImageView iconA, @NonNull ImageView iconB, @NonNull BettingBinding includedRow,
      @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
      @NonNull TextView labelFour, @NonNull TextView labelFive, @NonNull TextView labelSix) {
    this.root = root;
    this.topBar = topBar;
    this.panelA = panelA;
    this.panelB = panelB;
    this.separator = separator;
    this.iconA = iconA;
    this.iconB = iconB;
    this.includedRow = includedRow;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break leaves the unfound ID in id for the message
    // below.
    missingId: {
      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.left_panel;
      ConstraintLayout panelA = ViewBindings.findChildViewById(rootView, id);
      if (panelA == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout panelB = ViewBindings.findChildViewById(rootView, id);
      if (panelB == null) {
        break missingId;
      }

      id = R.id.divider;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.logo_left;
      ImageView iconA = ViewBindings.findChildViewById(rootView, id);
      if (iconA == null) {
        break missingId;
      }

      id = R.id.logo_right;
      ImageView iconB = ViewBindings.findChildViewById(rootView, id);
      if (iconB == null) {
        break missingId;
      }

      id = R.id.included_row;
      // Found as a plain View and only checked for presence here. A missing include is reported
      // like any other missing ID.
      View includedRow = ViewBindings.findChildViewById(rootView, id);
      if (includedRow == null) {
        break missingId;
      }
      // This runs before the six label lookups, so any error BettingBinding.bind raises comes
      // before a missing-label error. If a label below is then missing, the nested binding just
      // built is dropped along with everything else.
      BettingBinding binding_includedRow = BettingBinding.bind(includedRow);

      id = R.id.left_subtitle;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.left_caption;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.center_subtitle;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.right_caption;
      TextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.bottom_subtitle;
      TextView labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView labelSix = ViewBindings.findChildViewById(rootView, id);
      if (labelSix == null) {
        break missingId;
      }

      // The arguments are positional and six of them are TextViews, so reordering the labels here
      // would still compile but bind views to the wrong fields.
      return new StatsBinding((ConstraintLayout) rootView, topBar, panelA, panelB, separator,
          iconA, iconB, binding_includedRow, labelOne, labelTwo, labelThree, labelFour, labelFive,
          labelSix);
    }
    // Example: with top_bar present but left_panel absent, the second check breaks and the message
    // carries left_panel's resource name. Nothing after that point is built, including the nested
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
