/*
 * Binds the dialog_set_name_of layout, whose root is a Material TextInputLayout wrapping a
 * TextInputEditText with id edit_text_name_of. inflate creates the layout unattached and passes it
 * to bind, which finds the edit field and throws a NullPointerException naming its id if the field
 * is absent.
 */
package com.mobile.niklogger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mobile.niklogger.R;

public final class DialogSetNameOfBinding implements ViewBinding {
  /**
   * The root type here is TextInputLayout rather than ConstraintLayout, so getRoot() is typed as
   * TextInputLayout for callers.
   */
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText editTextNameOf;

  private DialogSetNameOfBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText editTextNameOf) {
    this.rootView = rootView;
    this.editTextNameOf = editTextNameOf;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetNameOfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetNameOfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the caller must pass a non-null parent, because addView is
    // invoked on it.
    View root = inflater.inflate(R.layout.dialog_set_name_of, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetNameOfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text_name_of;
      TextInputEditText editTextNameOf = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameOf == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a layout with some other root type passes the
      // id check and then fails with a ClassCastException.
      return new DialogSetNameOfBinding((TextInputLayout) rootView, editTextNameOf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
