/*
 * Binds a ConstraintLayout root holding a divider, an icon, a title TextView and a
 * LeagueGothicRegularTextView value. bind resolves the ids divider, icon, titleText and valueText
 * in order and throws a NullPointerException with the resource name of the first missing id.
 * Otherwise it builds an instance whose fields are all non-null.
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

public final class ProgressLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * The generic lookup result is cast to this type on assignment, so a view of another class under
   * valueText fails with ClassCastException instead of the missing-id message.
   */
  @NonNull
  public final LeagueGothicRegularTextView valueText;

  private ProgressLabelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull LeagueGothicRegularTextView valueText) {
    this.rootView = rootView;
    this.divider = divider;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLabelBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the return; id then still holds the last id assigned, which is the one
    // whose lookup came back null.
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
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueText;
      LeagueGothicRegularTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ProgressLabelBinding((ConstraintLayout) rootView, divider, icon, titleText,
          valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
