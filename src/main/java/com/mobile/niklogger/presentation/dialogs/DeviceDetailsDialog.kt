/*
 * Shows the read-only details of one DeviceDetailsRoomModel in an alert dialog with no buttons.
 * show puts the model into the arguments as a Serializable. onCreateDialog reads it back, builds a
 * labelled line for each field, and writes those lines into the text views of the inflated layout.
 */
package com.mobile.niklogger.presentation.dialogs

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.databinding.DialogDeviceDetailsBinding

class DeviceDetailsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = DialogDeviceDetailsBinding.inflate(layoutInflater)
        // API 33 and higher use the typed getSerializable overload. Older versions use the
        // deprecated untyped one with a cast. Either path throws if the argument is missing.
        val deviceDetails = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getSerializable(ARG_DEVICE, DeviceDetailsRoomModel::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getSerializable(ARG_DEVICE) as DeviceDetailsRoomModel
        }
        // Each line is a label followed by the value, so an RSSI of -70 is shown as "RSSI: -70".
        val serialNo = "Serial No: " + deviceDetails.deviceId.serialNo
        val type = "Type: " + deviceDetails.deviceId.type
        val manu = "Manufacture: " + deviceDetails.deviceId.manufacture
        val version = "Version: " + deviceDetails.deviceId.version
        // The status field is shown under the "Error" label.
        val error = "Error: " + deviceDetails.status
        val rssi = "RSSI: " + deviceDetails.rssi

        binding.textDeviceSerialNumber.text = serialNo
        binding.textDeviceType.text = type
        binding.textDeviceManufacture.text = manu
        binding.textDeviceVersion.text = version
        binding.textDeviceError.text = error
        binding.textDeviceRssi.text = rssi


        // The inflated layout becomes the dialog's content view, so it is inflated without a
        // parent.
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_device_details)
            .setView(binding.root)
            .create()
    }

    companion object {
        private const val TAG = "DeviceDetailsDialog"
        private const val ARG_DEVICE = "ARG_DEVICE"

        fun show(
            manager: FragmentManager,
            deviceDetails: DeviceDetailsRoomModel
        ) {
            val dialog = DeviceDetailsDialog()

            // bundleOf accepts the model only because it is Serializable, and that is also why the
            // model can be read back above.
            dialog.arguments = bundleOf(
                ARG_DEVICE to deviceDetails
            )
            // Every instance uses the same TAG, so the fragment can be found again by that tag.
            dialog.show(manager, TAG)
        }
    }
}
