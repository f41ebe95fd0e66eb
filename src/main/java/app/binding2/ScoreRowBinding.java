/*
 * Binds a small score row rooted at a ConstraintLayout to three text fields. bind finds each field
 * by id, stops with a NullPointerException at the first missing one, and otherwise builds the
 * binding through the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.LeagueGothicRegularTextView;
import app.match.presenter.ViewIds;

public final class ScoreRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView primaryText;

  public final TextView secondaryText;

  public final LeagueGothicRegularTextView scoreText;

  private ScoreRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull LeagueGothicRegularTextView scoreText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.scoreText = scoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up three children in order; a null at any step skips the rest and throws with that id's
   * resource name.
   */
  @NonNull
  public static ScoreRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // primaryText is filled from the homeNameText id, and secondaryText from the homeScoreText
      // id in the next step.
      id = ViewIds.homeNameText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.homeScoreText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // scoreText is filled from the gameTimeText id and must be a LeagueGothicRegularTextView, or
      // the lookup's cast fails.
      id = ViewIds.gameTimeText;
      LeagueGothicRegularTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ScoreRowBinding((ConstraintLayout) rootView, primaryText, secondaryText,
          scoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
