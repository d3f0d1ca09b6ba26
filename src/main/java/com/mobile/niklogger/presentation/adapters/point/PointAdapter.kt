/*
 * Displays a list of PointRoomModel rows and forwards taps to the IPointActionListener given to
 * the constructor. onCreateViewHolder registers the adapter itself as the click listener on each
 * row and its three buttons. bind then stores the current point in the tag of each of those views,
 * and onClick reads the tag back and picks the callback by view id. DiffUtil matches rows by name
 * and compares their contents with equals.
 */
package com.mobile.niklogger.presentation.adapters.point

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.PointRoomModel
import com.mobile.niklogger.databinding.ItemPointListBinding

/**
 * Simple ListAdapter that supports point item actions, like:
 * [Details, Edit, Delete]
 *
 * The Adapter use DiffUtil for smart listUpdating.
 */
class PointAdapter(private val actionListener: IPointActionListener):
    ListAdapter<PointRoomModel, PointAdapter.PointViewHolder>(PointItemCallback), View.OnClickListener {

    companion object {
        private val PointItemCallback = object : DiffUtil.ItemCallback<PointRoomModel>() {
            override fun areItemsTheSame(oldItem: PointRoomModel, newItem: PointRoomModel): Boolean {
                // Rows are matched by name, so renaming a point is treated as removing one row and
                // inserting another, not as changing a row in place.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: PointRoomModel, newItem: PointRoomModel): Boolean {
                // Any difference reported by PointRoomModel's equals causes the matched row to be
                // bound again.
                return oldItem == newItem
            }
        }
    }

    override fun onClick(view: View) {
        // The tag holds the point most recently bound to this holder, so a recycled row still acts
        // on its current data.
        val point = view.tag as PointRoomModel

        // The row root and the next button have no matching id here, so they fall through to the
        // details callback.
        when (view.id) {
            R.id.delete_image_button -> actionListener.onPointDelete(point)
            R.id.edit_image_button -> actionListener.onPointEdit(point)
            else -> actionListener.onPointDetails(point)
        }
    }

    class PointViewHolder(private val binding: ItemPointListBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(point: PointRoomModel) {
            with(binding) {
                // Putting the point on all four clickable views lets the single shared onClick
                // find the point, whichever view was tapped.
                itemView.tag = point
                nextImageViewButton.tag = point
                deleteImageButton.tag = point
                editImageButton.tag = point
                textNamePoint.text = point.name
                var textCount = point.amountReceivedDevices.toString()

                // A point whose name equals the localized default name cannot be edited or deleted
                // and shows only its received count. Other points show received over total, so 3
                // of 5 devices gives "3 / 5".
                if (point.name != root.resources.getString(R.string.point_name_by_default)) {
                    editImageButton.visibility = View.VISIBLE
                    deleteImageButton.visibility = View.VISIBLE
                    textCount += " / " + point.totalDevices
                } else {
                    // Both branches set visibility because holders are recycled, and a row could
                    // otherwise keep the buttons of the point shown before.
                    editImageButton.visibility = View.GONE
                    deleteImageButton.visibility = View.GONE
                }

                textCountDevices.text = textCount
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
        val binding = ItemPointListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Listeners are attached once when the holder is created, not on every bind, because the
        // tags supply the per-row data.
        binding.root.setOnClickListener(this)
        with(binding) {
            nextImageViewButton.setOnClickListener(this@PointAdapter)
            editImageButton.setOnClickListener(this@PointAdapter)
            deleteImageButton.setOnClickListener(this@PointAdapter)
        }

        return PointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bind(item)
    }
}
