/*
 * Wraps the item_route_list layout: a LinearLayout root with a barrier, a card, three image views
 * and one text view, each held as a typed field. The inflate overloads build the tree and pass it
 * to bind, and bind is where the tree is checked, looking up the six children by id and throwing
 * with the resource name of the first absent one.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class ItemRouteListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardViewRoute;

  @NonNull
  public final ImageView deleteImageButton;

  @NonNull
  public final ImageView editImageButton;

  @NonNull
  public final ImageView nextImageViewButton;

  @NonNull
  public final TextView textNamePoint;

  private ItemRouteListBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardViewRoute, @NonNull ImageView deleteImageButton,
      @NonNull ImageView editImageButton, @NonNull ImageView nextImageViewButton,
      @NonNull TextView textNamePoint) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardViewRoute = cardViewRoute;
    this.deleteImageButton = deleteImageButton;
    this.editImageButton = editImageButton;
    this.nextImageViewButton = nextImageViewButton;
    this.textNamePoint = textNamePoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the view is created standalone and any adding to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching, if requested, happens in the next
    // branch and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_route_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the return and falls through to the error, with id holding
    // the failed lookup, e.g. R.id.card_view_route when the barrier exists but the card does not.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_view_route;
      CardView cardViewRoute = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRoute == null) {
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

      id = R.id.text_name_point;
      TextView textNamePoint = ViewBindings.findChildViewById(rootView, id);
      if (textNamePoint == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ItemRouteListBinding((LinearLayout) rootView, barrier, cardViewRoute,
          deleteImageButton, editImageButton, nextImageViewButton, textNamePoint);
    }
    // Converts the numeric id into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
