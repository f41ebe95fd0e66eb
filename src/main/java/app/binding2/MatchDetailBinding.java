/*
 * Binds a match detail layout. bind finds sixteen required children below the root in a fixed
 * order and passes them, with the root, to the private constructor. The constructor then looks up
 * five more views by itself, without any check. The first missing required view stops bind, which
 * throws with that view's resource name. The root is passed twice, once as root and once as
 * content, so both fields refer to the same ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;

import match.R;

public final class MatchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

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
  public final ConstraintLayout content;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LeagueGothicRegularTextView leftTitle;

  @NonNull
  public final TextView leftSubtitle;

  @NonNull
  public final LeagueGothicRegularTextView centerTitle;

  @NonNull
  public final TextView centerSubtitle;

  @NonNull
  public final LeagueGothicRegularTextView rightTitle;

  @NonNull
  public final TextView rightSubtitle;

  @NonNull
  public final TextView footer;

  /**
   * This field is not in bind's required set. The constructor fills it with findViewById on root,
   * which returns null when the layout has no view with this ID, so this field and the four after
   * it must be null-checked before use.
   */
  public final TextView txtTournament;

  public final ImageView imgHomeTeam;

  public final ImageView imgAwayTeam;

  public final TextView txtHomePenalty;

  public final TextView txtAwayPenalty;

  private MatchDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerLower,
      @NonNull View dividerBottom, @NonNull ImageView logoLeft, @NonNull ImageView logoRight,
      @NonNull ConstraintLayout content, @NonNull ProgressBar progress,
      @NonNull LeagueGothicRegularTextView leftTitle, @NonNull TextView leftSubtitle,
      @NonNull LeagueGothicRegularTextView centerTitle, @NonNull TextView centerSubtitle,
      @NonNull LeagueGothicRegularTextView rightTitle, @NonNull TextView rightSubtitle,
      @NonNull TextView footer) {
    this.root = root;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerLower = dividerLower;
    this.dividerBottom = dividerBottom;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.content = content;
    this.progress = progress;
    this.leftTitle = leftTitle;
    this.leftSubtitle = leftSubtitle;
    this.centerTitle = centerTitle;
    this.centerSubtitle = centerSubtitle;
    this.rightTitle = rightTitle;
    this.rightSubtitle = rightSubtitle;
    this.footer = footer;
    // These lookups run after every required field is set. They search from root, which is the
    // same view bind searched, so they see the same hierarchy.
    this.txtTournament = root.findViewById(R.id.txtTournament);
    this.imgHomeTeam = root.findViewById(R.id.imgHomeTeam);
    this.imgAwayTeam = root.findViewById(R.id.imgAwayTeam);
    this.txtHomePenalty = root.findViewById(R.id.txtHomePenalty);
    this.txtAwayPenalty = root.findViewById(R.id.txtAwayPenalty);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MatchDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below with id
    // still set to the ID it was looking for. A successful pass returns from inside the block and
    // never reaches the throw.
    missingId: {
      id = R.id.left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // R.id.divider feeds dividerTop, and the other three dividers have their own IDs. When
      // several are absent, this lookup order decides which ID gets reported.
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

      // No lookup happens here: the root itself becomes content. The cast sits between the logo
      // and progress lookups. A root that is not a ConstraintLayout fails with ClassCastException
      // only after the first eight lookups succeed; if any of those is missing, the missing-ID
      // error comes first.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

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
      LeagueGothicRegularTextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.center_subtitle;
      TextView centerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (centerSubtitle == null) {
        break missingId;
      }

      id = R.id.right_title;
      LeagueGothicRegularTextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.right_subtitle;
      TextView rightSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (rightSubtitle == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // content is also passed as the root argument. It is the same object as rootView, so getRoot
      // and the content field return the same view.
      return new MatchDetailBinding(content, leftPanel, rightPanel, dividerTop, dividerMiddle,
          dividerLower, dividerBottom, logoLeft, logoRight, content, progress, leftTitle,
          leftSubtitle, centerTitle, centerSubtitle, rightTitle, rightSubtitle, footer);
    }
    // Example: if left_panel and footer are both absent, id still holds R.id.left_panel, because
    // the first break skips every later assignment. Only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
