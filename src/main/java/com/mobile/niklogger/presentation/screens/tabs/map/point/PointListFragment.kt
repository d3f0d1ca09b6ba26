/*
 * Shows the points of one route, whose id comes from the navigation arguments, and keeps the list
 * in step with the ViewModel's LiveData. Before each list goes to the adapter, every point is
 * given its device count and its received-device count. Adding, renaming and deleting a point each
 * open a dialog on the parent fragment manager. The listeners registered in onViewCreated turn
 * each dialog result into a ViewModel call, and name results are routed by request key. Tapping a
 * point opens its device list, passing the point id, point name and route id.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.point

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.databinding.FragmentPointListBinding
import com.mobile.niklogger.presentation.adapters.point.IPointActionListener
import com.mobile.niklogger.presentation.adapters.point.PointAdapter
import com.mobile.niklogger.presentation.dialogs.ConfirmDeleteDialog
import com.mobile.niklogger.presentation.dialogs.EnterNameDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PointListFragment : Hilt_PointListFragment(R.layout.fragment_point_list) {

    private var _binding: FragmentPointListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    // Using 'by viewModels()' delegate - implicitly uses Hilt to provide ViewModel
    // It retrieves an instance of PointViewModel provided by Hilt.
    private val pointViewModel: PointViewModel by viewModels()
    private val args: PointListFragmentArgs by navArgs()
    /**
     * Copied from the navigation arguments in onViewCreated and read later by the listeners and by
     * navigation.
     */
    private var routeId = 0L
    /**
     * Holds the point chosen for renaming until the edit dialog returns its result, because the
     * result carries only the entered name. It is kept across recreation.
     */
    private var pointId = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPointListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        routeId = args.routeId
        // If the fragment is recreated while the edit dialog is open, the result arrives after
        // recreation, so the id chosen earlier is read back here.
        savedInstanceState?.let { pointId = it.getLong(KEY_POINT_ID) }

        binding.actionAddPoint.setOnClickListener {
            val dialogTitle = getString(R.string.dialog_set_point_name)
            // A new point starts with an empty name in the dialog.
            showDialogFragmentInputName(KEY_ADD_POINT_NAME, dialogTitle, "")
        }

        // Initialize Adapter with the point action callbacks
        val pointAdapter = PointAdapter(
            object : IPointActionListener {
                override fun onPointDelete(point: PointRoomModel) {
                    // Only the id goes to the dialog, and the confirm listener deletes by the id
                    // it gets back.
                    showConfirmDeleteDialog(point.id)
                }

                override fun onPointEdit(point: PointRoomModel) {
                    // Set before the dialog opens so the edit listener can read it when the name
                    // comes back.
                    pointId = point.id

                    val dialogTitle = getString(R.string.dialog_edit_point_name)
                    val pointName = point.name
                    showDialogFragmentInputName(KEY_EDIT_POINT_NAME, dialogTitle, pointName)
                }

                override fun onPointDetails(point: PointRoomModel) {
                    val action =
                        PointListFragmentDirections.actionPointListFragmentToDeviceListFragment(
                            pointId = point.id,
                            pointName = point.name,
                            routeId = routeId
                        )
                    findNavController().navigate(action)
                }
            }
        )
        binding.pointListRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = pointAdapter
        }

        // Observed with viewLifecycleOwner, so updates stop when the view and its binding are torn
        // down.
        pointViewModel.getAllPointsWithDeviceDetails(routeId)
            .observe(viewLifecycleOwner) { pointWithDeviceDetailsList ->
                // The list has changed in the database, update the adapter
                pointWithDeviceDetailsList.forEach { pointWithDetailsList ->
                    pointWithDetailsList.point.totalDevices =
                        pointWithDetailsList.deviceDetailsList.size.toLong()
                    // The counts are written into the point objects themselves, because only the
                    // points reach the adapter. For example, 5 devices with 2 received gives
                    // totalDevices 5 and amountReceivedDevices 2.
                    pointWithDetailsList.point.amountReceivedDevices =
                        pointWithDetailsList.deviceDetailsList.filter { it.isReceived }.size.toLong()
                }
                pointAdapter.submitList(pointWithDeviceDetailsList.map { it.point })
            }

        // A toast appears only when contentIfNotHandled returns a message.
        pointViewModel.toastMessage.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { message ->
                // Show the Toast
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }

        // Registered on every view creation and bound to the view lifecycle, so results delivered
        // after recreation still reach this view.
        setupDialogFragmentPointNameListeners()
        setupConfirmDeleteDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets onViewCreated restore the point being renamed.
        outState.putLong(KEY_POINT_ID, pointId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not held while the fragment lives
        // on.
        _binding = null
    }
    private fun showConfirmDeleteDialog(pointId: Long) {
        ConfirmDeleteDialog.show(
            parentFragmentManager,
            pointId
        )
    }

    private fun setupConfirmDeleteDialog() {
        // The deleted id comes from the dialog result, not from any field of this fragment.
        ConfirmDeleteDialog.setupListener(
            parentFragmentManager,
            viewLifecycleOwner
        ) { id ->
            pointViewModel.deletePointById(id)
        }
    }

    private fun showDialogFragmentInputName(
        key: String,
        dialogTitle: String,
        pointName: String
    ) {
        EnterNameDialog.show(
            parentFragmentManager,
            dialogTitle,
            pointName,
            key,
        )
    }

    private fun setupDialogFragmentPointNameListeners(){
        // Shared listener for both dialogs, dispatched by the request key
        val listener: (String, String) -> Unit = { requestKey, enteredData ->
            when (requestKey) {
                KEY_ADD_POINT_NAME ->
                    pointViewModel.createPointByNameForSelectedRoute(enteredData, routeId)
                // Reads pointId at the moment the result arrives, so it uses the point saved in
                // onPointEdit or restored from the saved state.
                KEY_EDIT_POINT_NAME ->
                    pointViewModel.updatePointByNameForSelectedRoute(pointId, enteredData, routeId)
            }
        }

        // The same lambda is registered under both keys, and the request key passed back selects
        // the action.
        EnterNameDialog.setupListener(
            parentFragmentManager,
            viewLifecycleOwner,
            KEY_ADD_POINT_NAME,
            listener
        )

        EnterNameDialog.setupListener(
            parentFragmentManager,
            viewLifecycleOwner,
            KEY_EDIT_POINT_NAME,
            listener
        )
    }

    companion object {
        private const val KEY_ADD_POINT_NAME = "KEY_ADD_POINT_NAME"
        private const val KEY_EDIT_POINT_NAME = "KEY_EDIT_POINT_NAME"
        /**
         * Bundle key for pointId in the saved instance state, separate from the two dialog request
         * keys.
         */
        private const val KEY_POINT_ID = "KEY_POINT_ID"
    }
}
