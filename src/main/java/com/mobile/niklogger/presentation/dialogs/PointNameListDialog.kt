/*
 * Lets the user pick one point from the main view model's point list and returns that point's id
 * through the FragmentManager result API. A caller registers setupListener and then calls show.
 * The dialog lists the names from pointListWithoutAllDevice and maps the checked position back
 * into that same list to find the id. The request key is fixed, so the listener receives only the
 * id.
 */
package com.mobile.niklogger.presentation.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.ListView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import com.mobile.niklogger.R
import com.mobile.niklogger.presentation.viewmodels.MainViewModel

class PointNameListDialog : DialogFragment() {

    companion object {
        private const val TAG = "PointNameListDialog"
        @JvmStatic
        val REQUEST_KEY = "$TAG:defaultRequestKey"
        private const val KEY_LIST_ID_RESPONSE = "KEY_LIST_ID_RESPONSE"

        fun show(manager: FragmentManager) {
            PointNameListDialog().show(manager, TAG)
        }

        fun setupListener(
            manager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            listener: (id: Long) -> Unit
        ) {
            manager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val pointId = bundle.getLong(KEY_LIST_ID_RESPONSE)

                listener(pointId)
            }
        }
    }

    /**
     * This view model is scoped to the activity, so the dialog gets the same instance as the
     * activity's other fragments.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val pointNames = mainViewModel.pointListWithoutAllDevice

        val pointNamesArr = pointNames.map { it.name }

        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_point_list)
            .setSingleChoiceItems(pointNamesArr.toTypedArray(), -1, null)
            .setPositiveButton(R.string.dialog_action_confirm) { dialog, _ ->
                val selectPosition = (dialog as AlertDialog).listView.checkedItemPosition

                // The list starts with -1 as its initial selection, so nothing is checked.
                // Confirming without a choice closes the dialog and sends no result.
                if (selectPosition != ListView.INVALID_POSITION) {
                    val point = pointNames[selectPosition]

                    parentFragmentManager.setFragmentResult(
                        REQUEST_KEY,
                        bundleOf(KEY_LIST_ID_RESPONSE to point.id)
                    )
                }
            }
            .create()
    }
}
