/*
 * Wraps the item_point_list layout, exposing its ConstraintLayout root plus a barrier, three image
 * views and two text views as typed fields. Both inflate overloads inflate the layout and hand the
 * root to bind, which resolves all six children by id in a fixed order. A missing child stops the
 * checks and raises NullPointerException carrying that child's resource name, so a holder is only
 * ever built with every field set.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class ItemPointListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is a ConstraintLayout helper, not a visible widget, but bind treats it as required
   * like the other fields.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView deleteImageButton;

  @NonNull
  public final ImageView editImageButton;

  @NonNull
  public final ImageView nextImageViewButton;

  @NonNull
  public final TextView textCountDevices;

  @NonNull
  public final TextView textNamePoint;

  private ItemPointListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView deleteImageButton, @NonNull ImageView editImageButton,
      @NonNull ImageView nextImageViewButton, @NonNull TextView textCountDevices,
      @NonNull TextView textNamePoint) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.deleteImageButton = deleteImageButton;
    this.editImageButton = editImageButton;
    this.nextImageViewButton = nextImageViewButton;
    this.textCountDevices = textCountDevices;
    this.textNamePoint = textNamePoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is never attached
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_list, parent, false);
    if (attachToParent) {
      // Runs only when asked; a caller passing attachToParent true must also pass a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The barrier is checked first and text_name_point last, and this order decides which id the
      // error reports when several views are missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.delete_image_button;
      ImageView deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.edit_image_button;
      ImageView editImageButton = ViewBindings.findChildViewById(rootView, id);
      if (editImageButton == null) {
        break missingId;
      }

      id = R.id.next_image_view_button;
      ImageView nextImageViewButton = ViewBindings.findChildViewById(rootView, id);
      if (nextImageViewButton == null) {
        break missingId;
      }

      id = R.id.text_count_devices;
      TextView textCountDevices = ViewBindings.findChildViewById(rootView, id);
      if (textCountDevices == null) {
        break missingId;
      }

      id = R.id.text_name_point;
      TextView textNamePoint = ViewBindings.findChildViewById(rootView, id);
      if (textNamePoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ItemPointListBinding((ConstraintLayout) rootView, barrier, deleteImageButton,
          editImageButton, nextImageViewButton, textCountDevices, textNamePoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
