/*
 * Binds a small layout of one icon and five text views, all of them required. bind looks each one
 * up below the root in order and throws a NullPointerException with the resource name of the first
 * one not found. Otherwise it wraps them together with the root cast to ConstraintLayout.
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

public final class ScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleFive;

  private ScoreBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView titleOne, @NonNull TextView titleTwo, @NonNull TextView titleThree,
      @NonNull TextView titleFour, @NonNull TextView titleFive) {
    this.root = root;
    this.icon = icon;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.titleFour = titleFour;
    this.titleFive = titleFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScoreBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block in one of two ways. It returns at the end when all six
    // views exist, or it breaks and falls through to the throw with id still naming the failed
    // lookup.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_five;
      TextView titleFive = ViewBindings.findChildViewById(rootView, id);
      if (titleFive == null) {
        break missingId;
      }

      return new ScoreBinding((ConstraintLayout) rootView, icon, titleOne, titleTwo, titleThree,
          titleFour, titleFive);
    }
    // Example: if title_three is absent, the icon and the first two titles are found, id is
    // R.id.title_three at the break, and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
