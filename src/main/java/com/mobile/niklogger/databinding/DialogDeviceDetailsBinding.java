/*
 * Binds the six device-detail TextViews of the dialog_device_details layout under a
 * ConstraintLayout root, so dialog code can fill in device fields without repeated lookups.
 * inflate builds the layout detached and defers to bind. bind looks up the views in a fixed order
 * and stops at the first missing one, reporting its resource name in a NullPointerException. All
 * fields are final and set once in the private constructor, so a binding either holds every view
 * or is never created.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class DialogDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDeviceError;

  @NonNull
  public final TextView textDeviceManufacture;

  @NonNull
  public final TextView textDeviceRssi;

  @NonNull
  public final TextView textDeviceSerialNumber;

  @NonNull
  public final TextView textDeviceType;

  @NonNull
  public final TextView textDeviceVersion;

  /**
   * The constructor is private, so a binding can only come from inflate or bind, and those pass it
   * only non-null views.
   */
  private DialogDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textDeviceError, @NonNull TextView textDeviceManufacture,
      @NonNull TextView textDeviceRssi, @NonNull TextView textDeviceSerialNumber,
      @NonNull TextView textDeviceType, @NonNull TextView textDeviceVersion) {
    this.rootView = rootView;
    this.textDeviceError = textDeviceError;
    this.textDeviceManufacture = textDeviceManufacture;
    this.textDeviceRssi = textDeviceRssi;
    this.textDeviceSerialNumber = textDeviceSerialNumber;
    this.textDeviceType = textDeviceType;
    this.textDeviceVersion = textDeviceVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent set to false the returned view stays the layout root. The optional
    // addView afterwards gives the same attachment without changing what bind receives.
    View root = inflater.inflate(R.layout.dialog_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If several views are missing, only the first failure, starting
    // with text_device_error, is reported, because each break leaves id at the lookup that failed.
    missingId: {
      id = R.id.text_device_error;
      TextView textDeviceError = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceError == null) {
        break missingId;
      }

      id = R.id.text_device_manufacture;
      TextView textDeviceManufacture = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceManufacture == null) {
        break missingId;
      }

      id = R.id.text_device_rssi;
      TextView textDeviceRssi = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceRssi == null) {
        break missingId;
      }

      id = R.id.text_device_serial_number;
      TextView textDeviceSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceSerialNumber == null) {
        break missingId;
      }

      id = R.id.text_device_type;
      TextView textDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceType == null) {
        break missingId;
      }

      id = R.id.text_device_version;
      TextView textDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a wrong
      // root type shows up here as a ClassCastException rather than as the missing-view error.
      return new DialogDeviceDetailsBinding((ConstraintLayout) rootView, textDeviceError,
          textDeviceManufacture, textDeviceRssi, textDeviceSerialNumber, textDeviceType,
          textDeviceVersion);
    }
    // getResourceName turns the numeric id into the package:type/name form. For example, a missing
    // text_device_rssi is reported with a message ending in id/text_device_rssi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
