/*
 * Binds a ConstraintLayout-rooted block made of two inner ConstraintLayouts, dividers, two
 * FormView views, two logos, two scores and status, time and date text. bind resolves fifteen
 * children by id in declaration order. It leaves the labeled block at the first null and throws a
 * NullPointerException with that id's resource name. The root is stored twice, as the private
 * rootView returned by getRoot and as the public container field, so both refer to one object.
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
import etalon.sports.ru.other.LeagueGothicRegularTextView;

import match.R;

public final class FormBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final FormView formHome;

  @NonNull
  public final FormView formAway;

  @NonNull
  public final View formDividerOne;

  @NonNull
  public final View formDividerTwo;

  @NonNull
  public final View formDividerThree;

  @NonNull
  public final ImageView logoHome;

  @NonNull
  public final ImageView logoAway;

  /**
   * Same object as rootView; bind takes it from the root itself rather than looking it up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView scoreHome;

  @NonNull
  public final TextView scoreAway;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as LeagueGothicRegularTextView, so the generic lookup result is cast on assignment and a
   * view of another class under time_text fails with ClassCastException, not the missing-id error.
   */
  @NonNull
  public final LeagueGothicRegularTextView timeText;

  /**
   * Filled from the view with id text_two rather than an id matching the field name, so that id is
   * what ties this field to the layout.
   */
  @NonNull
  public final TextView dateText;

  private FormBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull View divider,
      @NonNull FormView formHome, @NonNull FormView formAway, @NonNull View formDividerOne,
      @NonNull View formDividerTwo, @NonNull View formDividerThree, @NonNull ImageView logoHome,
      @NonNull ImageView logoAway, @NonNull ConstraintLayout container,
      @NonNull TextView scoreHome, @NonNull TextView scoreAway, @NonNull TextView statusText,
      @NonNull LeagueGothicRegularTextView timeText, @NonNull TextView dateText) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.formHome = formHome;
    this.formAway = formAway;
    this.formDividerOne = formDividerOne;
    this.formDividerTwo = formDividerTwo;
    this.formDividerThree = formDividerThree;
    this.logoHome = logoHome;
    this.logoAway = logoAway;
    this.container = container;
    this.scoreHome = scoreHome;
    this.scoreAway = scoreAway;
    this.statusText = statusText;
    this.timeText = timeText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBlockBinding bind(@NonNull View rootView) {
    // Holds the id last tried; after a break it names the first child in lookup order that was
    // missing.
    int id;
    missingId: {
      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The two FormView lookups differ only in id; swapping form_home and form_away here would
      // swap which field receives which view.
      id = R.id.form_home;
      FormView formHome = ViewBindings.findChildViewById(rootView, id);
      if (formHome == null) {
        break missingId;
      }

      id = R.id.form_away;
      FormView formAway = ViewBindings.findChildViewById(rootView, id);
      if (formAway == null) {
        break missingId;
      }

      id = R.id.form_divider_one;
      View formDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (formDividerOne == null) {
        break missingId;
      }

      id = R.id.form_divider_two;
      View formDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (formDividerTwo == null) {
        break missingId;
      }

      id = R.id.form_divider_three;
      View formDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (formDividerThree == null) {
        break missingId;
      }

      id = R.id.logo_home;
      ImageView logoHome = ViewBindings.findChildViewById(rootView, id);
      if (logoHome == null) {
        break missingId;
      }

      id = R.id.logo_away;
      ImageView logoAway = ViewBindings.findChildViewById(rootView, id);
      if (logoAway == null) {
        break missingId;
      }

      // The root is cast here with no lookup or null check, so it never triggers a break; a root
      // that is not a ConstraintLayout fails with ClassCastException at this point, before
      // score_home is tried.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.score_home;
      TextView scoreHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreHome == null) {
        break missingId;
      }

      id = R.id.score_away;
      TextView scoreAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreAway == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_text;
      LeagueGothicRegularTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // If every view from topLayout through time_text exists but text_two does not, id is left at
      // R.id.text_two and the message after the block names that resource.
      id = R.id.text_two;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // rootView is cast a second time here, so container and the first argument are the same
      // reference.
      return new FormBlockBinding((ConstraintLayout) rootView, topLayout, bottomLayout, divider,
          formHome, formAway, formDividerOne, formDividerTwo, formDividerThree, logoHome, logoAway,
          container, scoreHome, scoreAway, statusText, timeText, dateText);
    }
    // getResourceName converts the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
