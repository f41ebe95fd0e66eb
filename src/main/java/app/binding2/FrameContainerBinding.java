/*
 * Binds a FrameLayout root and one required FrameLayout child found by id. bind returns the
 * binding or throws a NullPointerException carrying the child's resource name.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;

public final class FrameContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  private FrameContainerBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding bind(@NonNull final View rootView) {
    int id;
    // With only one lookup, the labeled block has one exit: a null result breaks out with id still
    // set, so the message below can name it.
    missingId: {
      id = ViewIds.frameContentId;
      final FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }
      return new FrameContainerBinding((FrameLayout) rootView, frameContent);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
