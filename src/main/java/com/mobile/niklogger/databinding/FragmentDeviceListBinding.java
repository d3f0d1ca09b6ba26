/*
 * Binds the fragment_device_list layout: a ConstraintLayout root holding a floating action button,
 * a RecyclerView for the device list and a header TextView. inflate builds the layout without
 * attaching during inflation and hands the root to bind. bind resolves the three children by id in
 * a fixed order and throws a NullPointerException carrying the first missing view's resource name.
 * Fields are final and set only by the private constructor, so code holding a binding can use each
 * view without null checks.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mobile.niklogger.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionMoveToPoint;

  @NonNull
  public final RecyclerView deviceListRecyclerView;

  @NonNull
  public final TextView textHeader;

  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionMoveToPoint,
      @NonNull RecyclerView deviceListRecyclerView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.actionMoveToPoint = actionMoveToPoint;
    this.deviceListRecyclerView = deviceListRecyclerView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps root equal to the inflated layout,
    // which bind needs because it casts root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_move_to_point;
      FloatingActionButton actionMoveToPoint = ViewBindings.findChildViewById(rootView, id);
      if (actionMoveToPoint == null) {
        break missingId;
      }

      id = R.id.device_list_recycler_view;
      RecyclerView deviceListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceListRecyclerView == null) {
        break missingId;
      }

      // text_header is an id that the point and route list layouts also use. findChildViewById
      // searches only below rootView, so the id resolves to this layout's own header.
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The cast of rootView runs only after all three lookups succeed.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, actionMoveToPoint,
          deviceListRecyclerView, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
