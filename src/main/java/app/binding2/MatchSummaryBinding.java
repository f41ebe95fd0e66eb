/*
 * Binds a match summary layout with fifteen required children: two panels, four dividers, two
 * logos and seven text views. The root is also stored twice, as root and as rootRow. bind searches
 * for the children below the given root in a fixed order, recording each ID before its search, and
 * throws a NullPointerException naming the first one missing. Many of its IDs, such as left_panel,
 * logo_left and footer, are the same ones the detail binding looks up.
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

public final class MatchSummaryBinding implements ViewBinding {
  /**
   * This is the same object as rootRow: bind casts rootView once to make rootRow and again for
   * this argument.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout panelLeft;

  @NonNull
  public final ConstraintLayout panelRight;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerLower;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ImageView logoLeft;

  @NonNull
  public final ImageView logoRight;

  @NonNull
  public final ConstraintLayout rootRow;

  @NonNull
  public final LeagueGothicRegularTextView leftTitle;

  @NonNull
  public final TextView leftSubtitle;

  @NonNull
  public final LeagueGothicRegularTextView rightTitle;

  @NonNull
  public final TextView rightSubtitle;

  @NonNull
  public final LeagueGothicRegularTextView centerTitle;

  @NonNull
  public final TextView centerSubtitle;

  @NonNull
  public final TextView footer;

  private MatchSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout panelLeft, @NonNull ConstraintLayout panelRight,
      @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerLower,
      @NonNull View dividerBottom, @NonNull ImageView logoLeft, @NonNull ImageView logoRight,
      @NonNull ConstraintLayout rootRow, @NonNull LeagueGothicRegularTextView leftTitle,
      @NonNull TextView leftSubtitle, @NonNull LeagueGothicRegularTextView rightTitle,
      @NonNull TextView rightSubtitle, @NonNull LeagueGothicRegularTextView centerTitle,
      @NonNull TextView centerSubtitle, @NonNull TextView footer) {
    this.root = root;
    this.panelLeft = panelLeft;
    this.panelRight = panelRight;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerLower = dividerLower;
    this.dividerBottom = dividerBottom;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.rootRow = rootRow;
    this.leftTitle = leftTitle;
    this.leftSubtitle = leftSubtitle;
    this.rightTitle = rightTitle;
    this.rightSubtitle = rightSubtitle;
    this.centerTitle = centerTitle;
    this.centerSubtitle = centerSubtitle;
    this.footer = footer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to its own ID. Only a pass
    // through all fifteen checks reaches the return, so the throw after the block runs only on a
    // miss.
    missingId: {
      id = R.id.left_panel;
      // findChildViewById searches the descendants of rootView and returns null when none of them
      // has the ID; that null is what triggers the break.
      ConstraintLayout panelLeft = ViewBindings.findChildViewById(rootView, id);
      if (panelLeft == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout panelRight = ViewBindings.findChildViewById(rootView, id);
      if (panelRight == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.divider_lower;
      View dividerLower = ViewBindings.findChildViewById(rootView, id);
      if (dividerLower == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.logo_left;
      ImageView logoLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoLeft == null) {
        break missingId;
      }

      id = R.id.logo_right;
      ImageView logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) {
        break missingId;
      }

      // rootRow needs no lookup because it is the root cast to ConstraintLayout. The cast comes
      // after the eight panel, divider and logo lookups. A root that is not a ConstraintLayout,
      // with all of those present, throws ClassCastException here, before the text lookups run.
      ConstraintLayout rootRow = (ConstraintLayout) rootView;

      id = R.id.left_title;
      LeagueGothicRegularTextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.left_subtitle;
      TextView leftSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (leftSubtitle == null) {
        break missingId;
      }

      id = R.id.center_title;
      LeagueGothicRegularTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.center_subtitle;
      TextView rightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSubtitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      LeagueGothicRegularTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.bottom_subtitle;
      TextView centerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (centerSubtitle == null) {
        break missingId;
      }

      // footer is the last check. Once it passes, nothing below can throw the missing-ID error.
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The constructor takes its arguments by position, so this order must match its parameter
      // list. Swapping two arguments of the same type, such as two TextViews, still compiles but
      // puts the views in the wrong fields.
      return new MatchSummaryBinding((ConstraintLayout) rootView, panelLeft, panelRight,
          dividerTop, dividerMiddle, dividerLower, dividerBottom, logoLeft, logoRight, rootRow,
          leftTitle, leftSubtitle, rightTitle, rightSubtitle, centerTitle, centerSubtitle, footer);
    }
    // Example: if only bottom_subtitle is missing, fourteen lookups succeed, id holds
    // R.id.bottom_subtitle at the break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
