/*
 * Holds typed references to the child views of a layout rooted in a ConstraintLayout: five
 * ImageViews, eight TextViews, a nested ConstraintLayout and a Space. bind resolves each ID from
 * ViewIds in turn and casts the result to the declared widget type. It constructs the binding only
 * after the last lookup succeeds; otherwise it throws a NullPointerException carrying the resource
 * name of the ID that failed. The private constructor stores its arguments unchanged, and getRoot
 * returns the view given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ViewIds;

public final class DetailPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image fields are shifted against their IDs: image1 reads ViewIds.image1, but image2
   * through image5 read ViewIds.image3 through ViewIds.image6, and no field reads ViewIds.image2.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ConstraintLayout layoutLeft;

  /**
   * The root itself, cast in bind rather than found by ID, so main and getRoot refer to one
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Space spaceCenter;

  /**
   * tvCaption1 to tvCaption6 match tv_caption_1 to tv_caption_6 one to one, and tvConDat and
   * tvConTr match tv_con_dat and tv_con_tr.
   */
  @NonNull
  public final TextView tvCaption1;

  @NonNull
  public final TextView tvCaption2;

  @NonNull
  public final TextView tvCaption3;

  @NonNull
  public final TextView tvCaption4;

  @NonNull
  public final TextView tvCaption5;

  @NonNull
  public final TextView tvCaption6;

  @NonNull
  public final TextView tvConDat;

  @NonNull
  public final TextView tvConTr;

  private DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ConstraintLayout layoutLeft,
      @NonNull ConstraintLayout main, @NonNull Space spaceCenter, @NonNull TextView tvCaption1,
      @NonNull TextView tvCaption2, @NonNull TextView tvCaption3, @NonNull TextView tvCaption4,
      @NonNull TextView tvCaption5, @NonNull TextView tvCaption6, @NonNull TextView tvConDat,
      @NonNull TextView tvConTr) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.layoutLeft = layoutLeft;
    this.main = main;
    this.spaceCenter = spaceCenter;
    this.tvCaption1 = tvCaption1;
    this.tvCaption2 = tvCaption2;
    this.tvCaption3 = tvCaption3;
    this.tvCaption4 = tvCaption4;
    this.tvCaption5 = tvCaption5;
    this.tvCaption6 = tvCaption6;
    this.tvConDat = tvConDat;
    this.tvConTr = tvConTr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Performs fifteen lookups in the order written. Reordering them changes which ID is reported
   * when more than one view is absent, because only the first failure is ever reached.
   */
  @NonNull
  public static DetailPanelBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.image3;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.image4;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIds.image5;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = ViewIds.image6;
      ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = ViewIds.layout_left;
      ConstraintLayout layoutLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      // Cast without a lookup or null check. A root of another type fails here with
      // ClassCastException, so in that case the IDs after this point are not checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.space_center;
      Space spaceCenter = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_1;
      TextView tvCaption1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption1 == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_2;
      TextView tvCaption2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption2 == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_3;
      TextView tvCaption3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption3 == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_4;
      TextView tvCaption4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption4 == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_5;
      TextView tvCaption5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption5 == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_6;
      TextView tvCaption6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption6 == null) {
        break missingId;
      }

      id = ViewIds.tv_con_dat;
      TextView tvConDat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConDat == null) {
        break missingId;
      }

      id = ViewIds.tv_con_tr;
      TextView tvConTr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConTr == null) {
        break missingId;
      }

      // The root goes to the constructor twice, as rootView for getRoot and as main.
      return new DetailPanelBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          image5, layoutLeft, main, spaceCenter, tvCaption1, tvCaption2, tvCaption3, tvCaption4,
          tvCaption5, tvCaption6, tvConDat, tvConTr);
    }
    // id still holds the ID whose lookup failed, because each lookup assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
