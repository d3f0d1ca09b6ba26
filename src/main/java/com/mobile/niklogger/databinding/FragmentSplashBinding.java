/*
 * Wraps the fragment_splash layout, exposing its LinearLayout root, its progress bar and its text
 * view as typed fields. The inflate overloads build the tree and delegate to bind, which checks
 * each required child in turn and throws when any of them is missing.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class FragmentSplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView pleaseWaitTextView;

  private FragmentSplashBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView pleaseWaitTextView) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.pleaseWaitTextView = pleaseWaitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the parent only provides layout parameters; the branch below adds
    // the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if the progress bar exists but
      // pleaseWaitTextView does not, id is R.id.pleaseWaitTextView at the break, and the message
      // names that view.
      id = R.id.loadingIndicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pleaseWaitTextView;
      TextView pleaseWaitTextView = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitTextView == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentSplashBinding((LinearLayout) rootView, loadingIndicator,
          pleaseWaitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
