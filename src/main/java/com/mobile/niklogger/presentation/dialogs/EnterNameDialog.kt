/*
 * Asks the user for a name in a dialog prefilled with an earlier one and hands the confirmed text
 * back through the FragmentManager result API. A caller registers setupListener under a request
 * key, then calls show with the same key. show stores the title, the old name and the key in the
 * arguments, and onCreateDialog reads them back. Confirming a non-blank name posts the result
 * under that key and dismisses the dialog, and the listener then receives the key and the name.
 * The soft keyboard is raised when the dialog appears and hidden when it is dismissed.
 */
package com.mobile.niklogger.presentation.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mobile.niklogger.R
import com.mobile.niklogger.databinding.DialogSetNameOfBinding

class EnterNameDialog : DialogFragment() {

    companion object {
        @JvmStatic
        val ARG_REQUEST_KEY = "$TAG:defaultRequestKey"
        private const val TAG = "EnterNameDialog"
        private const val KEY_NAME_RESPONSE = "KEY_NAME_RESPONSE"

        private const val ARG_NAME = "ARG_NAME"
        private const val ARG_TITLE = "ARG_TITLE"

        fun show(
            manager: FragmentManager,
            titleDialog: String,
            oldName: String,
            requestKey: String
        ) {
            // The arguments bundle is kept when the fragment is recreated, so the getters below
            // still find the title, name and key after a configuration change.
            EnterNameDialog().apply {
                arguments = bundleOf(
                    ARG_TITLE to titleDialog,
                    ARG_NAME to oldName,
                    ARG_REQUEST_KEY to requestKey
                )
            }.show(manager, TAG)
        }

        fun setupListener(
            manager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            requestKey: String,
            listener: (requestKey: String, name: String) -> Unit
        ) {
            manager.setFragmentResultListener(requestKey, lifecycleOwner) { key, bundle ->
                val nameOf = bundle.getString(KEY_NAME_RESPONSE)

                // A result bundle without the name entry, such as one posted under the same
                // request key by other code, is ignored.
                if (nameOf != null) {
                    listener(key, nameOf)
                }
            }
        }
    }

    /**
     * These getters throw if the dialog was created without show filling in the arguments.
     */
    private val oldName
        get() = requireArguments().getString(ARG_NAME)!!

    private val title
        get() = requireArguments().getString(ARG_TITLE)!!

    private val requestKey
        get() = requireArguments().getString(ARG_REQUEST_KEY)!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogSetNameOfBinding.inflate(layoutInflater)
        binding.editTextNameOf.setText(oldName)

        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(binding.root)
            .setPositiveButton(R.string.dialog_action_confirm, null)
            .create()

        alertDialog.setOnShowListener {
            binding.editTextNameOf.apply {
                requestFocus()
                showKeyboard(this)
            }

            // getButton returns the button only after the dialog is shown, which is why this
            // lookup sits inside the show listener.
            val confirmButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)

            // Set here so that an empty name keeps the dialog open
            confirmButton.setOnClickListener {
                val nameOf = binding.editTextNameOf.text.toString()

                // isBlank rejects whitespace-only input such as three spaces, as well as empty
                // text.
                if (nameOf.isBlank()) {
                    binding.editTextNameOf.error = getString(R.string.empty_name)
                    return@setOnClickListener
                }

                parentFragmentManager.setFragmentResult(
                    requestKey,
                    bundleOf(KEY_NAME_RESPONSE to nameOf)
                )
                alertDialog.dismiss()
            }
        }

        alertDialog.setOnDismissListener {
            hideKeyboard(binding.editTextNameOf)
        }

        return alertDialog
    }

    private fun showKeyboard(view: View) {
        // Posting delays the request until the view is attached and focused, because the input
        // method may ignore a request made earlier.
        view.post {
            getInputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun hideKeyboard(view: View) {
        getInputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun getInputMethodManager(view: View): InputMethodManager {
        return view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
