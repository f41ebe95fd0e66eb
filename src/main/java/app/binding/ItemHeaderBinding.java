/*
 * Gives typed access to the views of a layout whose root is a ConstraintLayout. bind resolves six
 * children by ID in a fixed order and treats the root itself as headerRow. It builds the binding
 * only when all six are found; the first missing one produces a NullPointerException naming its
 * resource. getRoot and headerRow then refer to the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView headerLeftIcon;

  /**
   * Not a separate child: bind casts the root view to this type, so it is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout headerRow;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView header_subtitle;

  /**
   * Read from ViewIds.tv_con_tr; the field name does not follow the ID name.
   */
  @NonNull
  public final TextView headerTrailingTitle;

  @NonNull
  public final TextView statusBadge;

  private ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView headerLeftIcon, @NonNull ConstraintLayout headerRow,
      @NonNull TextView headerTitle, @NonNull TextView header_subtitle,
      @NonNull TextView headerTrailingTitle, @NonNull TextView statusBadge) {
    this.rootView = rootView;
    this.divider = divider;
    this.headerLeftIcon = headerLeftIcon;
    this.headerRow = headerRow;
    this.headerTitle = headerTitle;
    this.header_subtitle = header_subtitle;
    this.headerTrailingTitle = headerTrailingTitle;
    this.statusBadge = statusBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.header_left_icon;
      ImageView headerLeftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerLeftIcon == null) {
        break missingId;
      }

      // This cast runs after two lookups and before four. A root of another type therefore throws
      // ClassCastException once divider and the left icon are found, and the later IDs go
      // unchecked.
      ConstraintLayout headerRow = (ConstraintLayout) rootView;

      id = ViewIds.header_title;
      TextView headerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ViewIds.header_subtitle;
      TextView header_subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header_subtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_con_tr;
      TextView headerTrailingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTrailingTitle == null) {
        break missingId;
      }

      id = ViewIds.statusBadge;
      TextView statusBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, divider, headerLeftIcon, headerRow,
          headerTitle, header_subtitle, headerTrailingTitle, statusBadge);
    }
    // Converts the failed ID, still held in id, into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
