/*
 * Binds a CoordinatorLayout tabbed screen: a content frame, an included layout wrapped in
 * HeaderBinding, a progress bar, a scrollable tab layout, a toolbar and a ViewPager. bind resolves
 * these six ids in that order and casts the root right after the include is bound. It throws a
 * NullPointerException naming the first id that returns null. The root fills both rootView and
 * coordinatorRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import etalon.sports.ru.base.ui.tabs.ScrollableAndFilledTabLayout;

import app.match.presenter.ViewIds;
import header.HeaderBinding;

public final class TabsScreenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Nested binding that HeaderBinding.bind builds from the included view.
   */
  @NonNull
  public final HeaderBinding loadingState;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found with the same id constant that MatchListBinding types as a Group.
   */
  @NonNull
  public final ScrollableAndFilledTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager pager;

  private TabsScreenBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final CoordinatorLayout coordinatorRoot,
      @NonNull final FrameLayout contentFrame, @NonNull final HeaderBinding loadingState,
      @NonNull final ProgressBar progressBar,
      @NonNull final ScrollableAndFilledTabLayout tabLayout, @NonNull final Toolbar toolbar,
      @NonNull final ViewPager pager) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.contentFrame = contentFrame;
    this.loadingState = loadingState;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsScreenBinding bind(@NonNull final View rootView) {
    int id;
    // Order matters only for error reporting: a missing content frame is reported even if later
    // views are also absent, because the block exits at the first null.
    missingId: {
      id = ViewIds.contentFrameId;
      final FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }
      id = ViewIds.includeId;
      final View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      final HeaderBinding binding_loadingState = HeaderBinding.bind(loadingState);
      // The cast runs only after the content frame and include lookups succeed, so a wrong root
      // type fails with ClassCastException only once those two are found.
      final CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;
      id = ViewIds.progressBarId;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = ViewIds.tabLayoutOrGroupId;
      final ScrollableAndFilledTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = ViewIds.toolbarId;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ViewIds.pagerId;
      final ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // coordinatorRoot is passed twice, once as the root returned by getRoot and once as the
      // public field.
      return new TabsScreenBinding(coordinatorRoot, coordinatorRoot, contentFrame, binding_loadingState, progressBar, tabLayout, toolbar, pager);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
