/*
 * Binds the fragment_point_list layout: a ConstraintLayout root with an add-point floating action
 * button, a RecyclerView for points and a header TextView. inflate creates the view tree detached
 * and delegates to bind. bind finds each child by id in declaration order and, on the first miss,
 * throws a NullPointerException naming that view's resource. The binding holds only references, so
 * the views stay reachable for as long as the binding is kept.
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

public final class FragmentPointListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionAddPoint;

  @NonNull
  public final RecyclerView pointListRecyclerView;

  @NonNull
  public final TextView textHeader;

  private FragmentPointListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionAddPoint,
      @NonNull RecyclerView pointListRecyclerView, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.actionAddPoint = actionAddPoint;
    this.pointListRecyclerView = pointListRecyclerView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false means a null parent works when attachToParent
    // is false, and root is always the layout's top view. A true flag requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when the block is left by a break, id names
    // the view that was not found. For example, if point_list_recycler_view is missing, the
    // message names it even though action_add_point was found.
    missingId: {
      id = R.id.action_add_point;
      FloatingActionButton actionAddPoint = ViewBindings.findChildViewById(rootView, id);
      if (actionAddPoint == null) {
        break missingId;
      }

      id = R.id.point_list_recycler_view;
      RecyclerView pointListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointListRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new FragmentPointListBinding((ConstraintLayout) rootView, actionAddPoint,
          pointListRecyclerView, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
