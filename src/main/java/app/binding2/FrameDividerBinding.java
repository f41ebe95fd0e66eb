/*
 * Binds a FrameLayout root with one required child, divider, and exposes the root twice, through
 * getRoot and as the content field. bind casts the root first, then looks up divider and throws a
 * NullPointerException naming R.id.divider if it is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import match.R;

public final class FrameDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View divider;

  private FrameDividerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout content,
      @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameDividerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the block's only lookup, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-id error.
      FrameLayout content = (FrameLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new FrameDividerBinding((FrameLayout) rootView, content, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
