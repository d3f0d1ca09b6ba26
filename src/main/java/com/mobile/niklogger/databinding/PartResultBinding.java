/*
 * Wraps the part_result layout, whose content is added straight into a caller-supplied parent, and
 * exposes an error container, a progress bar and a retry button. inflate adds the layout's content
 * to parent and binds against parent itself, so the binding's root is that parent rather than a
 * newly created view.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.niklogger.R;

public final class PartResultBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate binds against the caller's container, whatever its type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout errorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button tryAgainButton;

  private PartResultBinding(@NonNull View rootView, @NonNull LinearLayout errorContainer,
      @NonNull ProgressBar progressBar, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.errorContainer = errorContainer;
    this.progressBar = progressBar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PartResultBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout has to be added to a container; null fails here with
    // the message "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated content to parent,
    // so bind below searches parent for the children.
    inflater.inflate(R.layout.part_result, parent);
    return bind(parent);
  }

  @NonNull
  public static PartResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_container;
      LinearLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // No cast is made: rootView is stored as given, so any View whose descendants include all
      // three ids is accepted.
      return new PartResultBinding(rootView, errorContainer, progressBar, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
