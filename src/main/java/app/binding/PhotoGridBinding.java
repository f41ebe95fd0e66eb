/*
 * Exposes, as final fields, the views of a layout rooted in a ConstraintLayout: six ImageViews,
 * eight TextViews, a nested ConstraintLayout, and the root again as main. bind finds each child by
 * its ViewIds entry in the written order, casts it, and calls the private constructor only once
 * all fifteen lookups have returned a view. If any lookup returns null, the remaining ones are
 * skipped and a NullPointerException names the ID that failed. getRoot returns the root passed to
 * bind.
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

public final class PhotoGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * image1 to image6 each read the ID of the same number, ViewIds.image1 to ViewIds.image6.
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
  public final ImageView image6;

  /**
   * Found under ViewIds.layout_left, so the field name and the ID name differ.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * Set from the root view by a cast, not by a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout main;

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

  private PhotoGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout main,
      @NonNull TextView tvCaption1, @NonNull TextView tvCaption2, @NonNull TextView tvCaption3,
      @NonNull TextView tvCaption4, @NonNull TextView tvCaption5, @NonNull TextView tvCaption6,
      @NonNull TextView tvConDat, @NonNull TextView tvConTr) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.layoutContainer = layoutContainer;
    this.main = main;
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
   * Each step stores its ID in id before searching, so when a lookup fails id names exactly that
   * view. Because the search stops at the first failure, only one missing ID is reported even if
   * several are absent.
   */
  @NonNull
  public static PhotoGridBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.image2;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.image3;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIds.image4;
      ImageView image4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = ViewIds.image5;
      ImageView image5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = ViewIds.image6;
      ImageView image6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = ViewIds.layout_left;
      ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Cast directly from the parameter without a null check. A root that is not a
      // ConstraintLayout throws ClassCastException here, after the image and container lookups but
      // before the text lookups.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // The root is passed twice, once as rootView for getRoot and once as main.
      return new PhotoGridBinding((ConstraintLayout) rootView, image1, image2, image3, image4,
          image5, image6, layoutContainer, main, tvCaption1, tvCaption2, tvCaption3, tvCaption4,
          tvCaption5, tvCaption6, tvConDat, tvConTr);
    }
    // getResourceName gives the readable resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
