/*
 * Holds typed references to the views of the activity_main layout: a ConstraintLayout root and a
 * FragmentContainerView with id nav_host_fragment. inflate creates the layout and hands it to
 * bind. bind casts the root, looks up the container by id, and throws a NullPointerException
 * naming the missing resource if the container is absent. The root is exposed both by getRoot()
 * and by the public mainActivity field, and both refer to the same object.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainActivity;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainActivity, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.mainActivity = mainActivity;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with false and attached by hand afterwards, so bind always receives
    // the layout's own root rather than the parent ViewGroup that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view. A failed lookup breaks out while id
    // still holds the resource id that was not found, and the code after the block turns that id
    // into a readable name.
    missingId: {
      // The root itself is the mainActivity view, so it is cast rather than looked up. A root that
      // is not a ConstraintLayout fails here with a ClassCastException, not with the missing-id
      // error.
      ConstraintLayout mainActivity = (ConstraintLayout) rootView;

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, mainActivity, navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
