/*
 * Binds a LinearLayout root and its one required title TextView. bind finds the title by id and
 * returns the binding, or throws a NullPointerException naming that id.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  private TitleBarBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.titleViewId;
      final TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root cast happens only after the title is found, so a missing title is reported before
      // a wrong root type.
      return new TitleBarBinding((LinearLayout) rootView, titleView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
