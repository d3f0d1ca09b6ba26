/*
 * Shows the devices of one point in a list and lets the user delete a device, view its details or,
 * from the default point only, send its devices to another point. Navigation args supply the route
 * id, point id and point name. The point id keys the device query in the fragment-scoped
 * DeviceViewModel, and the route id starts a point-name load on the activity-scoped MainViewModel.
 * Adapter callbacks open dialogs on the parent fragment manager, and their results come back
 * through listeners registered in onViewCreated, which call DeviceViewModel to delete or copy
 * devices.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.device

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.databinding.FragmentDeviceListBinding
import com.mobile.niklogger.presentation.adapters.device.DeviceAdapter
import com.mobile.niklogger.presentation.adapters.device.IDeviceActionListener
import com.mobile.niklogger.presentation.dialogs.ConfirmDeleteDialog
import com.mobile.niklogger.presentation.dialogs.DeviceDetailsDialog
import com.mobile.niklogger.presentation.dialogs.PointNameListDialog
import com.mobile.niklogger.presentation.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint(Fragment::class)
class DeviceListFragment : Hilt_DeviceListFragment(R.layout.fragment_device_list) {

    /**
     * Scoped to the activity, so its state is shared beyond this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val deviceViewModel: DeviceViewModel by viewModels()

    private var _binding: FragmentDeviceListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: DeviceListFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDeviceListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.e("onViewCreated fragment device")
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.getPointNameListForSelectedRouteId(args.routeId)

        // Devices can only be moved to another point from the default point
        if (args.pointName == this.getString(R.string.point_name_by_default)) {
            // For any other point name no listener is set, so tapping the button does nothing.
            binding.actionMoveToPoint.setOnClickListener {
                showDialogFragmentListDetails()
            }
        }

        val adapter =
            DeviceAdapter(object : IDeviceActionListener {
                override fun onDeviceDelete(device: DeviceDetailsRoomModel) {
                    showConfirmDeleteDialog(device.id)
                }

                override fun onDeviceDetails(device: DeviceDetailsRoomModel) {
                    showDialogFragmentDeviceDetails(device)
                }
            })

        binding.deviceListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.deviceListRecyclerView.adapter = adapter

        // Observed with the view lifecycle, so list updates stop once the view is destroyed.
        deviceViewModel.getDeviceLive(args.pointId).observe(viewLifecycleOwner) { devices ->
            adapter.submitList(devices)
        }

        deviceViewModel.toastMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { message ->
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
            }
        }
        // Listeners are tied to the view lifecycle, so they are registered again each time the
        // view is created.
        setupDialogFragmentListDetailsListeners()
        setupConfirmDeleteDialog()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    private fun showConfirmDeleteDialog(deviceId: Long) {
        ConfirmDeleteDialog.show(parentFragmentManager, deviceId)
    }

    private fun setupConfirmDeleteDialog() {
        // Receives the device id that showConfirmDeleteDialog passed in.
        ConfirmDeleteDialog.setupListener(parentFragmentManager, viewLifecycleOwner) { deviceId ->
            deviceViewModel.deleteDeviceDetailsById(deviceId)
        }
    }

    private fun showDialogFragmentDeviceDetails(deviceDetails: DeviceDetailsRoomModel) {
        DeviceDetailsDialog.show(parentFragmentManager, deviceDetails)
    }

    private fun showDialogFragmentListDetails() {
        PointNameListDialog.show(parentFragmentManager)
    }

    private fun setupDialogFragmentListDetailsListeners() {
        // The current point from the args is the source, and the point picked in the dialog is the
        // target.
        PointNameListDialog.setupListener(parentFragmentManager, viewLifecycleOwner) { targetPointId ->
            deviceViewModel.copyAllDevicesToSelectedPointById(args.pointId, targetPointId)
        }
    }

}
