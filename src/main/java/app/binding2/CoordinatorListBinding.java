/*
 * Binds a CoordinatorLayout screen into typed fields: an app bar, toolbar, chip row, spinner,
 * list, refresh wrapper, progress bar, floating button and an included header. bind performs
 * eleven id lookups in a fixed order and builds a nested HeaderBinding from the included view as
 * soon as it is found. The first null lookup ends the block, and the resulting exception names
 * that id. When all lookups succeed, the root is cast to CoordinatorLayout and everything is
 * passed to the private constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.match.presenter.ViewIds;
import header.HeaderBinding;

public final class CoordinatorListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View divider;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Not a view: this is the binding that HeaderBinding.bind produces from the included layout's
   * root.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final HorizontalScrollView scroll;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  private CoordinatorListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ChipGroup chips,
      @NonNull final RecyclerView recyclerView, @NonNull final View divider,
      @NonNull final FloatingActionButton fab, @NonNull final HeaderBinding header,
      @NonNull final ProgressBar progressBar, @NonNull final HorizontalScrollView scroll,
      @NonNull final Spinner spinner, @NonNull final SwipeRefreshLayout swipeRefresh,
      @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chips = chips;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.fab = fab;
    this.header = header;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.spinner = spinner;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorListBinding bind(@NonNull final View rootView) {
    int id;
    // Lookup order decides which id is reported when several views are absent: the first missing
    // one in this sequence is the one named.
    missingId: {
      id = ViewIds.appBarId;
      final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      id = ViewIds.scrollId;
      final HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }
      id = ViewIds.includeId;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called before the remaining lookups, so any exception it throws leaves this method before
      // divider through toolbar are searched.
      final HeaderBinding binding_header = HeaderBinding.bind(header);
      id = ViewIds.dividerId;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ViewIds.fabId;
      final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = ViewIds.progressBarId;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Uses the list recycler id, which RecyclerScreenBinding also uses; MatchListBinding and
      // SwipeListBinding look up different recycler ids.
      id = ViewIds.listRecyclerViewId;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ViewIds.chipsId;
      final ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }
      id = ViewIds.spinnerId;
      final Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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
      // The cast happens only after every lookup succeeds, so a root of the wrong type shows up as
      // a ClassCastException here, not earlier.
      return new CoordinatorListBinding((CoordinatorLayout) rootView, appBar, chips, recyclerView, divider, fab, binding_header, progressBar, scroll, spinner, swipeRefresh, toolbar);
    }
    // getResourceName resolves the saved id to its full resource name, so the message names the
    // layout entry instead of a bare integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
