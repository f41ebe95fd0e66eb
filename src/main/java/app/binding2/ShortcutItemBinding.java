/*
 * Binds a shortcut item rooted at a LinearLayout to its icon, inner container and two text views.
 * bind resolves each by id in a fixed order, throws a NullPointerException naming the first
 * missing id, and otherwise builds the binding through the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;

public final class ShortcutItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a LinearLayout; getRoot returns the view passed to
   * bind.
   */
  private final LinearLayout rootView;

  public final ImageView icon;

  public final ConstraintLayout container;

  public final TextView primaryText;

  public final TextView secondaryText;

  private ShortcutItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the icon, the container and then the two texts; the first null stops the process, and
   * id still holds that view's id when the exception is built.
   */
  @NonNull
  public static ShortcutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a ConstraintLayout root would
      // throw ClassCastException here.
      return new ShortcutItemBinding((LinearLayout) rootView, icon, container, primaryText,
          secondaryText);
    }
    // Reached only through a break; the resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
