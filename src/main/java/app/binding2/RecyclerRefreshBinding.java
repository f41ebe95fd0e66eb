/*
 * Binds a ConstraintLayout root holding an included header, a ProgressBar, a RecyclerView and a
 * SwipeRefreshLayout. bind finds the toolbar view first and wraps it in a HeaderBinding through
 * that class's own bind. It then resolves the other three children, and the first missing id ends
 * the labeled block and is reported in a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import header.HeaderBinding;
import match.R;

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a View but the binding built for the toolbar view, so the header's children are reached
   * through this object.
   */
  @NonNull
  public final HeaderBinding toolbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private RecyclerRefreshBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding toolbar,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before progress, recyclerView and refreshLayout are looked up, so whatever
      // HeaderBinding.bind does with the toolbar happens even if one of those later turns out to
      // be missing.
      HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw toolbar view, to the constructor.
      return new RecyclerRefreshBinding((ConstraintLayout) rootView, binding_toolbar, progress,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
