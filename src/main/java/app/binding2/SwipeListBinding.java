/*
 * Binds a ConstraintLayout list screen: an included header wrapped in HeaderBinding, a progress
 * bar, a list and its refresh wrapper. bind looks these up in that order, stops at the first id
 * that returns null and throws a NullPointerException naming it. On success it casts the root and
 * passes all four to the constructor.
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

import app.match.presenter.ViewIds;
import header.HeaderBinding;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private SwipeListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final HeaderBinding header, @NonNull final RecyclerView recyclerView,
      @NonNull final ProgressBar progressBar,
      @NonNull final SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeListBinding bind(@NonNull final View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path below reports the first absent view in
    // the order include, progress bar, list, refresh.
    missingId: {
      id = ViewIds.includeId;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Created before the other lookups, so an exception it throws propagates out of bind before
      // they run.
      final HeaderBinding binding_header = HeaderBinding.bind(header);
      id = ViewIds.progressBarId;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Looks up the swipe recycler id, not the list or match recycler ids used in the other
      // bindings.
      id = ViewIds.swipeRecyclerViewId;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ViewIds.swipeRefreshId;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      return new SwipeListBinding((ConstraintLayout) rootView, binding_header, recyclerView, progressBar, swipeRefresh);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
