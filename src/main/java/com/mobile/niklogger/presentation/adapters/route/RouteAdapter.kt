/*
 * Displays a list of RouteRoomModel rows, marks active routes with a background colour, and
 * forwards taps to the IRouteActionListener. Each holder's row and buttons share the adapter as
 * their click listener. bind writes the route into each view's tag, and onClick reads the tag back
 * and chooses delete, edit or details by view id. DiffUtil matches rows by id and compares their
 * contents with equals.
 */
package com.mobile.niklogger.presentation.adapters.route

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.RouteRoomModel
import com.mobile.niklogger.databinding.ItemRouteListBinding

class RouteAdapter(private val actionListener: IRouteActionListener):
    ListAdapter<RouteRoomModel, RouteAdapter.RouteViewHolder>(RouteItemCallback), View.OnClickListener {

    companion object {
        private val RouteItemCallback = object : DiffUtil.ItemCallback<RouteRoomModel>() {
            override fun areItemsTheSame(oldItem: RouteRoomModel, newItem: RouteRoomModel): Boolean {
                // Rows are matched by id, so a renamed route keeps its row and is only rebound.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: RouteRoomModel, newItem: RouteRoomModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onClick(view: View) {
        // The tag is set in bind, so the click always acts on the route currently shown in that
        // row.
        val route = view.tag as RouteRoomModel

        // Taps on the row root or the next button reach the else branch and open the details.
        when (view.id) {
            R.id.delete_image_button -> actionListener.onRouteDelete(route)
            R.id.edit_image_button -> actionListener.onRouteEdit(route)
            else -> actionListener.onRouteDetails(route)
        }
    }

    inner class RouteViewHolder(private val binding: ItemRouteListBinding):
        RecyclerView.ViewHolder(binding.root) {
        fun bind(route: RouteRoomModel) {
            with(binding) {
                itemView.tag = route
                editImageButton.tag = route
                deleteImageButton.tag = route
                nextImageViewButton.tag = route
                textNamePoint.text = route.name

                // Both colours are set explicitly so that a recycled holder does not keep the
                // active highlight of an earlier route.
                if (route.isActive) {
                    cardViewRoute.setBackgroundResource(R.color.category)
                } else {
                    cardViewRoute.setBackgroundResource(R.color.point_list)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteViewHolder {
        val binding = ItemRouteListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter serves as the one listener for all three buttons and the row, and view ids
        // tell them apart in onClick.
        binding.root.setOnClickListener(this)
        with(binding) {
            editImageButton.setOnClickListener(this@RouteAdapter)
            deleteImageButton.setOnClickListener(this@RouteAdapter)
            nextImageViewButton.setOnClickListener(this@RouteAdapter)
        }

        return RouteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        holder.bind(getItem(position) ?: return)
    }
}
