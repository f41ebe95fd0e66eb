/*
 * Gathers the fixed set of views in a native ad layout into final fields. bind casts the root to
 * NativeAdView, then looks up nine child views by id in a fixed order. It stops at the first
 * lookup that returns null and turns that id into its resource name for the exception message.
 * When all nine are found, the same NativeAdView fills both rootView and adView.
 */
package adbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import ads2.ResourceIds;

public final class NativeAdBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as adView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final View bodyContainer;

  @NonNull
  public final TextView body;

  @NonNull
  public final View callToActionContainer;

  @NonNull
  public final LinearLayout advertiserContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MediaView media;

  @NonNull
  public final TextView headline;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView store;

  private NativeAdBinding(@NonNull final NativeAdView rootView,
      @NonNull final NativeAdView adView, @NonNull final View bodyContainer,
      @NonNull final TextView body, @NonNull final View callToActionContainer,
      @NonNull final LinearLayout advertiserContainer, @NonNull final ImageView icon,
      @NonNull final MediaView media, @NonNull final TextView headline,
      @NonNull final TextView price, @NonNull final TextView store) {
    this.rootView = rootView;
    this.adView = adView;
    this.bodyContainer = bodyContainer;
    this.body = body;
    this.callToActionContainer = callToActionContainer;
    this.advertiserContainer = advertiserContainer;
    this.icon = icon;
    this.media = media;
    this.headline = headline;
    this.price = price;
    this.store = store;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * The cast to NativeAdView happens before any lookup, so a root of another type fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public static NativeAdBinding bind(@NonNull final View rootView) {
    final NativeAdView adView = (NativeAdView) rootView;
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id on
    // the first absent view. Example: if the icon lookup returns null, id equals
    // ResourceIds.iconId and the media, advertiser, body, price and store lookups never run.
    missingId: {
      id = ResourceIds.containerId;
      final View bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }
      id = ResourceIds.headlineId;
      final TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }
      id = ResourceIds.callToActionId;
      final View callToActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (callToActionContainer == null) {
        break missingId;
      }
      id = ResourceIds.iconId;
      final ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = ResourceIds.mediaId;
      final MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }
      id = ResourceIds.advertiserId;
      final LinearLayout advertiserContainer = ViewBindings.findChildViewById(rootView, id);
      if (advertiserContainer == null) {
        break missingId;
      }
      id = ResourceIds.bodyId;
      final TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }
      id = ResourceIds.priceId;
      final TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }
      id = ResourceIds.storeId;
      final TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }
      // The arguments follow the constructor's parameter order, not the lookup order; adView is
      // passed twice, as the root and as the public adView field.
      return new NativeAdBinding(adView, adView, bodyContainer, body, callToActionContainer, advertiserContainer, icon, media, headline, price, store);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
