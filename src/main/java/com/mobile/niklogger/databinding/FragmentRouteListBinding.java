/*
 * Binds the fragment_route_list layout: a ConstraintLayout root, also exposed as the
 * fragmentRouteList field, holding an add-route floating action button, a RecyclerView for routes
 * and a header TextView. inflate builds the layout detached and defers to bind. bind checks the
 * three children by id and throws a NullPointerException naming the first missing one. Each
 * binding is immutable once built.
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

public final class FragmentRouteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton actionAddRoute;

  @NonNull
  public final ConstraintLayout fragmentRouteList;

  @NonNull
  public final RecyclerView routeListRecyclerView;

  @NonNull
  public final TextView textHeader;

  private FragmentRouteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton actionAddRoute,
      @NonNull ConstraintLayout fragmentRouteList, @NonNull RecyclerView routeListRecyclerView,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.actionAddRoute = actionAddRoute;
    this.fragmentRouteList = fragmentRouteList;
    this.routeListRecyclerView = routeListRecyclerView;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then attaching by hand keeps root as the layout's own top view,
    // which bind casts.
    View root = inflater.inflate(R.layout.fragment_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_add_route;
      FloatingActionButton actionAddRoute = ViewBindings.findChildViewById(rootView, id);
      if (actionAddRoute == null) {
        break missingId;
      }

      // The root is taken as fragmentRouteList without a lookup, so this field and getRoot()
      // return the same object. Because this cast sits between two lookups, a root that is not a
      // ConstraintLayout throws a ClassCastException only after action_add_route has been found.
      ConstraintLayout fragmentRouteList = (ConstraintLayout) rootView;

      id = R.id.route_list_recycler_view;
      RecyclerView routeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (routeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new FragmentRouteListBinding((ConstraintLayout) rootView, actionAddRoute,
          fragmentRouteList, routeListRecyclerView, textHeader);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, a layout
    // lacking route_list_recycler_view produces a message ending in id/route_list_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
