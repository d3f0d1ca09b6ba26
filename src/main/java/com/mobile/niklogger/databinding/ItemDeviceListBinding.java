/*
 * Wraps the item_device_list layout, whose LinearLayout root holds a card, three image views, a
 * guideline and three text views, each exposed as a typed final field. Inflation goes through the
 * two inflate overloads into bind, and bind can also take a view that was inflated elsewhere. bind
 * checks the eight children one after another in a fixed order and builds the holder only when all
 * of them are present; otherwise it throws with the first absent id.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class ItemDeviceListBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot; the public fields below are found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewDevice;

  @NonNull
  public final ImageView deleteImageButton;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ImageView imageSignalRssi;

  /**
   * A Guideline is a constraint helper rather than a visible widget, yet bind still requires it
   * and fails when the layout lacks it.
   */
  @NonNull
  public final Guideline lineDivide;

  @NonNull
  public final TextView textDeviceNumber;

  @NonNull
  public final TextView textManufactureName;

  @NonNull
  public final TextView textTypeMeter;

  private ItemDeviceListBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewDevice, @NonNull ImageView deleteImageButton,
      @NonNull ImageView imageError, @NonNull ImageView imageSignalRssi,
      @NonNull Guideline lineDivide, @NonNull TextView textDeviceNumber,
      @NonNull TextView textManufactureName, @NonNull TextView textTypeMeter) {
    this.rootView = rootView;
    this.cardViewDevice = cardViewDevice;
    this.deleteImageButton = deleteImageButton;
    this.imageError = imageError;
    this.imageSignalRssi = imageSignalRssi;
    this.lineDivide = lineDivide;
    this.textDeviceNumber = textDeviceNumber;
    this.textManufactureName = textManufactureName;
    this.textTypeMeter = textTypeMeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching gives the root layout parameters from the parent and leaves
    // adding it to attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id set to the view that was not
    // found; with the card present and delete_image_button absent, the error names
    // delete_image_button and the remaining six lookups never run.
    missingId: {
      id = R.id.card_view_device;
      CardView cardViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDevice == null) {
        break missingId;
      }

      id = R.id.delete_image_button;
      ImageView deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
        break missingId;
      }

      id = R.id.image_signal_rssi;
      ImageView imageSignalRssi = ViewBindings.findChildViewById(rootView, id);
      if (imageSignalRssi == null) {
        break missingId;
      }

      id = R.id.line_divide;
      Guideline lineDivide = ViewBindings.findChildViewById(rootView, id);
      if (lineDivide == null) {
        break missingId;
      }

      id = R.id.text_device_number;
      TextView textDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceNumber == null) {
        break missingId;
      }

      id = R.id.text_manufacture_name;
      TextView textManufactureName = ViewBindings.findChildViewById(rootView, id);
      if (textManufactureName == null) {
        break missingId;
      }

      id = R.id.text_type_meter;
      TextView textTypeMeter = ViewBindings.findChildViewById(rootView, id);
      if (textTypeMeter == null) {
        break missingId;
      }

      // All eight children were found; the cast requires the layout root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new ItemDeviceListBinding((LinearLayout) rootView, cardViewDevice, deleteImageButton,
          imageError, imageSignalRssi, lineDivide, textDeviceNumber, textManufactureName,
          textTypeMeter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
