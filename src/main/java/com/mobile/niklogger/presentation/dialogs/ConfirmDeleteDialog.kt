/*
 * Asks the user to confirm a deletion and sends back the Long id of the object through the
 * Fragment Result API. show stores the id in the arguments. The positive button posts that id
 * under REQUEST_KEY to parentFragmentManager, and setupListener registers a callback for that key.
 * The callback must be registered on the same FragmentManager that was passed to show, or it will
 * not receive the result.
 */
package com.mobile.niklogger.presentation.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.mobile.niklogger.R

class ConfirmDeleteDialog : DialogFragment() {
	/**
	 * The id is read from the arguments so that it is still available after the framework
	 * recreates the dialog.
	 */
	private val objectId: Long
		get() = requireArguments().getLong(ARG_OBJECT_ID)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		return AlertDialog.Builder(requireContext())
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(getString(R.string.delete_entry_dialog_text))
			.setMessage(getString(R.string.delete_message_dialog_text))
			.setPositiveButton(getString(R.string.dialog_confirm)) { _, _ ->
				parentFragmentManager.setFragmentResult(
					REQUEST_KEY,
					bundleOf(KEY_RESPONSE to objectId)
				)
			}
			.setNegativeButton(getString(R.string.dialog_cancel), null)
			.setCancelable(true)
			.create()
	}

	companion object {
		private const val TAG = "ConfirmDeleteDialog"
		private const val ARG_OBJECT_ID = "ARG_OBJECT_ID"
		@JvmStatic
		val REQUEST_KEY = "${TAG}:defaultRequestKey"
		@JvmStatic
		val KEY_RESPONSE = "RESPONSE"

		fun show(manager: FragmentManager, id: Long) {
			val dialog = ConfirmDeleteDialog()

			dialog.arguments = bundleOf(ARG_OBJECT_ID to id)
			dialog.show(manager, TAG)
		}

		fun setupListener(
			manager: FragmentManager,
			lifecycleOwner: LifecycleOwner,
			listener: (id: Long) -> Unit
		) {
			// Cancelling or dismissing the dialog posts no result, so the listener runs only when
			// the user confirms.
			manager.setFragmentResultListener(
				REQUEST_KEY,
				lifecycleOwner
			) { _, result ->
				listener.invoke(result.getLong(KEY_RESPONSE))
			}
		}
	}
}
