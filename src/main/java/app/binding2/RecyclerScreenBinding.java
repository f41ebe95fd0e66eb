/*
 * Binds a ConstraintLayout screen holding an included layout, a progress bar, a list inside a
 * refresh wrapper and a toolbar. bind first resolves the include and wraps it in a HeaderBinding,
 * then casts the root, then finds the other four views. The first null lookup ends the block, and
 * the exception names that id. The root is stored both as rootView and as contentLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.match.presenter.ViewIds;
import header.HeaderBinding;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The binding that HeaderBinding.bind produces from the included layout, not a raw view.
   */
  @NonNull
  public final HeaderBinding loadingState;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Unlike the field declarations, the parameters put loadingState before contentLayout; bind
   * passes its arguments in this order.
   */
  private RecyclerScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HeaderBinding loadingState, @NonNull final ConstraintLayout contentLayout,
      @NonNull final ProgressBar progressBar, @NonNull final RecyclerView recyclerView,
      @NonNull final SwipeRefreshLayout swipeRefresh, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingState = loadingState;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = ViewIds.includeId;
      final View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      final HeaderBinding binding_loadingState = HeaderBinding.bind(loadingState);
      // The cast runs after the include lookup, so a wrong root type surfaces only if the included
      // layout was found.
      final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      id = ViewIds.progressBarId;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Uses the same list recycler id as CoordinatorListBinding.
      id = ViewIds.listRecyclerViewId;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ViewIds.swipeRefreshId;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = ViewIds.toolbarId;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // contentLayout is the root, so it is passed twice: once as the root returned by getRoot and
      // once as the public field.
      return new RecyclerScreenBinding(contentLayout, binding_loadingState, contentLayout, progressBar, recyclerView, swipeRefresh, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
