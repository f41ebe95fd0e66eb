/*
 * Binds a ConstraintLayout match screen: two checkable icons, a list inside a refresh wrapper, a
 * progress bar, a constraint Group, a text view, and two included layouts wrapped in their own
 * bindings. bind performs nine lookups in a fixed order. It builds HeaderBinding and
 * StatIconBinding from the included roots right after each one is found. A null lookup stops the
 * sequence and the exception names that id; otherwise the root is cast and passed to the
 * constructor with all the results.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.match.other.CheckableImageView;

import app.match.presenter.ViewIds;
import header.HeaderBinding;

public final class MatchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding from StatIconBinding.bind, not the footer view itself.
   */
  @NonNull
  public final StatIconBinding footer;

  /**
   * Found with the same id constant that TabsScreenBinding looks up as a tab layout; here the
   * result is typed as Group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final CheckableImageView firstIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckableImageView secondIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView text;

  private MatchListBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final StatIconBinding footer, @NonNull final Group group,
      @NonNull final HeaderBinding header, @NonNull final CheckableImageView firstIcon,
      @NonNull final RecyclerView recyclerView, @NonNull final CheckableImageView secondIcon,
      @NonNull final ProgressBar progressBar,
      @NonNull final SwipeRefreshLayout swipeRefresh, @NonNull final TextView text) {
    this.rootView = rootView;
    this.footer = footer;
    this.group = group;
    this.header = header;
    this.firstIcon = firstIcon;
    this.recyclerView = recyclerView;
    this.secondIcon = secondIcon;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchListBinding bind(@NonNull final View rootView) {
    int id;
    // The id of the last attempted lookup survives a break, so only the first absent view is
    // reported and later views go unchecked.
    missingId: {
      id = ViewIds.firstIconId;
      final CheckableImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }
      id = ViewIds.secondIconId;
      final CheckableImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }
      id = ViewIds.includeId;
      final View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      final HeaderBinding binding_header = HeaderBinding.bind(header);
      id = ViewIds.footerId;
      final View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // Built before the progress bar, list, refresh, group and text are searched, so an exception
      // from it ends bind before those lookups run.
      final StatIconBinding binding_footer = StatIconBinding.bind(footer);
      id = ViewIds.progressBarId;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Uses the match recycler id, which differs from the list and swipe recycler ids used in the
      // other bindings.
      id = ViewIds.matchRecyclerViewId;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = ViewIds.swipeRefreshId;
      final SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }
      id = ViewIds.tabLayoutOrGroupId;
      final Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }
      id = ViewIds.textId;
      final TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      // The constructor order differs from the lookup order; footer and header are passed as their
      // nested bindings.
      return new MatchListBinding((ConstraintLayout) rootView, binding_footer, group, binding_header, firstIcon, recyclerView, secondIcon, progressBar, swipeRefresh, text);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
