/*
 * Binds a LinearLayout root and one required child view to typed fields. The static bind method
 * looks up the child by id. It returns a binding or throws a NullPointerException that names the
 * missing id. The root itself fills both the rootView and container fields.
 */
package adbinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads2.ResourceIds;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final LinearLayout container;

  private AdContainerBinding(@NonNull final LinearLayout rootView, @NonNull final View content,
      @NonNull final LinearLayout container) {
    this.rootView = rootView;
    this.content = content;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull final View rootView) {
    int id;
    // The label lets a failed lookup jump to the error path while id still holds the id that was
    // not found.
    missingId: {
      id = ResourceIds.containerId;
      final View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      return new AdContainerBinding((LinearLayout) rootView, content, (LinearLayout) rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
