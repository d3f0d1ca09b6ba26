/*
 * Shows device details in a RecyclerView list and forwards taps to an IDeviceActionListener. The
 * adapter itself is the click listener for every row and every delete button. Each bind stores the
 * row's DeviceDetailsRoomModel in the view tags, and onClick reads it back and picks the callback
 * by view id. List updates go through ListAdapter with DeviceItemCallback, which matches rows by
 * id and redraws them when the models differ.
 */
package com.mobile.niklogger.presentation.adapters.device

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.DeviceDetailsRoomModel
import com.mobile.niklogger.databinding.ItemDeviceListBinding

/**
 * Адаптер для списка устройств.
 */
class DeviceAdapter(private val actionListener: IDeviceActionListener) :
    ListAdapter<DeviceDetailsRoomModel, DeviceAdapter.DeviceViewHolder>(DeviceItemCallback),
    View.OnClickListener {

    override fun onClick(view: View) {
        // Relies on bind having stored the model in this view's tag, so the cast fails on a null
        // or different tag.
        val device = view.tag as DeviceDetailsRoomModel
        when (view.id) {
            R.id.delete_image_button -> {
                actionListener.onDeviceDelete(device)
            }

            else -> {
                // Any other view, which here is the row root, opens the details.
                actionListener.onDeviceDetails(device)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DeviceViewHolder {

        val binding = ItemDeviceListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // One shared listener serves all rows. The row is identified at click time through its tag
        // rather than captured here, so recycled holders report the model they currently show.
        binding.root.setOnClickListener(this)
        binding.deleteImageButton.setOnClickListener(this)
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device: DeviceDetailsRoomModel? = getItem(position)
        if (device != null) {
            holder.bind(device)
        }
    }

    class DeviceViewHolder(private val binding: ItemDeviceListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(device: DeviceDetailsRoomModel) {
            with(binding) {
                itemView.tag = device
                deleteImageButton.tag = device
                textManufactureName.text = device.deviceId.manufacture
                textDeviceNumber.text = "SN: ${device.deviceId.serialNo}"
                textTypeMeter.text = "(type = ${device.deviceId.type})"

                // Any nonzero status shows the error icon.
                if (device.status != 0L) {
                    imageError.visibility = View.VISIBLE
                } else {
                    imageError.visibility = View.GONE
                }
                if (device.isReceived) {
                    cardViewDevice.setBackgroundResource(R.color.color_item_received_device)
                } else {
                    cardViewDevice.setBackgroundResource(R.color.color_item_no_received_device)
                }

                // The ranges are checked in order and share their end values, so a boundary value
                // goes to the stronger bar: -65 gives 4 bars, -75 gives 3, -85 gives 2 and -100
                // gives 1. Positive values, or values below -100 such as -101, give 0 bars.
                when (device.rssi) {
                    in -65..0 -> {
                        imageSignalRssi.setImageResource(R.drawable.signal_rssi_4_bar)
                    }

                    in -75..-65 -> {
                        imageSignalRssi.setImageResource(R.drawable.signal_rssi_3_bar)
                    }

                    in -85..-75 -> {
                        imageSignalRssi.setImageResource(R.drawable.signal_rssi_2_bar)
                    }

                    in -100..-85 -> {
                        imageSignalRssi.setImageResource(R.drawable.signal_rssi_1_bar)

                    }

                    else -> {
                        imageSignalRssi.setImageResource(R.drawable.signal_rssi_0_bar)
                    }
                }
            }
        }
    }

    companion object {
        private val DeviceItemCallback =
            object : DiffUtil.ItemCallback<DeviceDetailsRoomModel>() {
                override fun areItemsTheSame(
                    oldItem: DeviceDetailsRoomModel,
                    newItem: DeviceDetailsRoomModel
                ): Boolean {
                    // Identity is the database id, so an edited row is treated as the same item
                    // rather than as a removal plus an insertion.
                    return oldItem.id == newItem.id
                }

                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(
                    oldItem: DeviceDetailsRoomModel,
                    newItem: DeviceDetailsRoomModel
                ): Boolean {
                    // Compares with equals, so a matching item is rebound only when equals reports
                    // a difference.
                    return oldItem == newItem
                }
            }
    }
}
