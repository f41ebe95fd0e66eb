/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes its child views as typed
 * final fields. The static bind looks up each required child under an ID from ViewIds, in a fixed
 * order, and casts it to its widget type. Only if every lookup finds a view does it pass them all
 * to the private constructor, which just stores them. A missing view ends in a
 * NullPointerException that names the resource, and getRoot returns the same root that bind
 * received.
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

public final class CardSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names do not track ID names here: image1 comes from ViewIds.image1, while image2 and
   * image3 come from ViewIds.image5 and ViewIds.image6.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ConstraintLayout layoutLeft;

  /**
   * Not looked up by ID: this is the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Space spaceCenter;

  /**
   * The text fields pair with IDs as follows: tvAddLabel with tv_caption_2, tvAddValue with
   * tv_caption_5, tvConTrLabel with tv_caption_6, tvConTrValue with tv_con_dat and tvStoreName
   * with tv_con_tr.
   */
  @NonNull
  public final TextView tvAddLabel;

  @NonNull
  public final TextView tvAddValue;

  @NonNull
  public final TextView tvConTrLabel;

  @NonNull
  public final TextView tvConTrValue;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CardSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ConstraintLayout layoutLeft, @NonNull ConstraintLayout main,
      @NonNull Space spaceCenter, @NonNull TextView tvAddLabel, @NonNull TextView tvAddValue,
      @NonNull TextView tvConTrLabel, @NonNull TextView tvConTrValue,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.layoutLeft = layoutLeft;
    this.main = main;
    this.spaceCenter = spaceCenter;
    this.tvAddLabel = tvAddLabel;
    this.tvAddValue = tvAddValue;
    this.tvConTrLabel = tvConTrLabel;
    this.tvConTrValue = tvConTrValue;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stops at the first ID in the order below that yields no view, so if several are absent only
   * the earliest is reported. The id local holds the ID last tried, which is the one the message
   * names.
   */
  @NonNull
  public static CardSummaryBinding bind(@NonNull View rootView) {
    // A lookup that finds nothing breaks out to the exception below.
    int id;
    missingId: {
      id = ViewIds.image1;
      ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.image5;
      ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.image6;
      ImageView image3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = ViewIds.layout_left;
      ConstraintLayout layoutLeft = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      // A direct cast with no null check: a root that is not a ConstraintLayout throws
      // ClassCastException here, before the later lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = ViewIds.space_center;
      Space spaceCenter = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceCenter == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_2;
      TextView tvAddLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_5;
      TextView tvAddValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddValue == null) {
        break missingId;
      }

      id = ViewIds.tv_caption_6;
      TextView tvConTrLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConTrLabel == null) {
        break missingId;
      }

      id = ViewIds.tv_con_dat;
      TextView tvConTrValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConTrValue == null) {
        break missingId;
      }

      id = ViewIds.tv_con_tr;
      TextView tvStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new CardSummaryBinding((ConstraintLayout) rootView, image1, image2, image3,
          layoutLeft, main, spaceCenter, tvAddLabel, tvAddValue, tvConTrLabel, tvConTrValue,
          tvStoreName);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
