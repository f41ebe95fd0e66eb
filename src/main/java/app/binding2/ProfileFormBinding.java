/*
 * Binds a ConstraintLayout with header, body and footer sections, a divider, two FormView widgets,
 * three row views, two icons and two title/subtitle text pairs. bind searches fourteen ids in a
 * fixed order and stops at the first one not found, reporting its resource name in a
 * NullPointerException. The header layout is not searched for: it is the root cast to
 * ConstraintLayout. That same object is passed as both rootView and headerLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import etalon.sports.ru.other.FormView;

import app.match.presenter.ViewIds;

public final class ProfileFormBinding implements ViewBinding {
  /**
   * Same object as headerLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FormView firstForm;

  @NonNull
  public final FormView secondForm;

  /**
   * The three rows are typed only as View, so callers must cast to use any widget-specific
   * methods.
   */
  @NonNull
  public final View rowOne;

  @NonNull
  public final View rowTwo;

  @NonNull
  public final View rowThree;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * Set from the root, not from a child lookup, so it refers to the whole layout and not a nested
   * section.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView subtitleOne;

  @NonNull
  public final TextView subtitleTwo;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  private ProfileFormBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ConstraintLayout bodyLayout, @NonNull final ConstraintLayout footerLayout,
      @NonNull final View divider, @NonNull final FormView firstForm,
      @NonNull final FormView secondForm, @NonNull final View rowOne,
      @NonNull final View rowTwo, @NonNull final View rowThree,
      @NonNull final ImageView iconOne, @NonNull final ImageView iconTwo,
      @NonNull final ConstraintLayout headerLayout,
      @NonNull final TextView subtitleOne, @NonNull final TextView subtitleTwo,
      @NonNull final TextView titleOne, @NonNull final TextView titleTwo) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.footerLayout = footerLayout;
    this.divider = divider;
    this.firstForm = firstForm;
    this.secondForm = secondForm;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.headerLayout = headerLayout;
    this.subtitleOne = subtitleOne;
    this.subtitleTwo = subtitleTwo;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFormBinding bind(@NonNull final View rootView) {
    int id;
    // Ten lookups come before the root cast and four come after it; id holds the id of the lookup
    // in progress, which is what the error path reports.
    missingId: {
      id = ViewIds.bodyLayoutId;
      final ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }
      id = ViewIds.footerLayoutId;
      final ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = ViewIds.dividerId;
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = ViewIds.firstFormId;
      final FormView firstForm = ViewBindings.findChildViewById(rootView, id);
      if (firstForm == null) {
        break missingId;
      }
      id = ViewIds.secondFormId;
      final FormView secondForm = ViewBindings.findChildViewById(rootView, id);
      if (secondForm == null) {
        break missingId;
      }
      id = ViewIds.rowOneId;
      final View rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }
      id = ViewIds.rowTwoId;
      final View rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }
      id = ViewIds.rowThreeId;
      final View rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }
      id = ViewIds.iconOneId;
      final ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = ViewIds.iconTwoId;
      final ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      // Because the cast sits mid-sequence, a root that is not a ConstraintLayout fails with
      // ClassCastException only after the first ten children are found. A missing earlier child is
      // reported before any cast problem.
      final ConstraintLayout headerLayout = (ConstraintLayout) rootView;
      id = ViewIds.subtitleOneId;
      final TextView subtitleOne = ViewBindings.findChildViewById(rootView, id);
      if (subtitleOne == null) {
        break missingId;
      }
      id = ViewIds.subtitleTwoId;
      final TextView subtitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwo == null) {
        break missingId;
      }
      id = ViewIds.titleOneId;
      final TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }
      // This is the last lookup: reaching the return below means all fourteen searched views were
      // non-null.
      id = ViewIds.titleTwoId;
      final TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }
      // headerLayout appears twice, first as the binding root and then as the exposed header
      // field.
      return new ProfileFormBinding(headerLayout, bodyLayout, footerLayout, divider, firstForm, secondForm, rowOne, rowTwo, rowThree, iconOne, iconTwo, headerLayout, subtitleOne, subtitleTwo, titleOne, titleTwo);
    }
    // Runs only after a break. For example, a missing second form leaves id equal to
    // ViewIds.secondFormId, and that id's resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
