/*
 * Binds a layout whose root is a LinearLayout to two children, a plain View and a TextView, found
 * by ID in bind. A missing one ends in a NullPointerException naming its resource, and getRoot
 * returns the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View statusDot;

  @NonNull
  public final TextView statusText;

  private StatusBarBinding(@NonNull LinearLayout rootView, @NonNull View statusDot,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusDot = statusDot;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.statusDot;
      View statusDot = ViewBindings.findChildViewById(rootView, id);
      if (statusDot == null) {
        break missingId;
      }

      id = ViewIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed, so a root of another type
      // fails here with ClassCastException rather than during a lookup.
      return new StatusBarBinding((LinearLayout) rootView, statusDot, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
