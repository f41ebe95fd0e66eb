/*
 * Binds a ConstraintLayout root holding a divider, an icon and three TextViews. bind looks up
 * divider, icon, titleText, tripleTextTwo and extraText in that order and throws a
 * NullPointerException naming the first missing one. Otherwise every field of the returned
 * instance is non-null.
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

public final class TripleTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  /**
   * Filled from the id titleText.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * Filled from the id extraText.
   */
  @NonNull
  public final TextView textThree;

  private TripleTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView textOne, @NonNull TextView textTwo,
      @NonNull TextView textThree) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripleTextBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out to the shared throw; with divider, icon and titleText found but
    // tripleTextTwo absent, id is R.id.tripleTextTwo when the message is built.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tripleTextTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The root cast happens only here, so a wrong root type surfaces only after all five lookups
      // succeed.
      return new TripleTextBinding((ConstraintLayout) rootView, divider, icon, textOne, textTwo,
          textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
