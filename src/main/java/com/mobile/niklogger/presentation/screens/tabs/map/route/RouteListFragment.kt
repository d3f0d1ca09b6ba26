/*
 * Shows the list of routes and lets the user add, rename, delete or open one. Taps on list items
 * reach the adapter's listener, which shows a dialog or navigates. Dialog results come back
 * through listeners on parentFragmentManager, set up in onViewCreated. Each result carries a
 * request key, so one callback can tell an add from a rename. The route being renamed is kept in
 * routeId from the moment its dialog opens until the result arrives, and is saved in the instance
 * state so that a recreated fragment still updates the same route.
 */
package com.mobile.niklogger.presentation.screens.tabs.map.route

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.niklogger.R
import com.mobile.niklogger.data.local.models.RouteRoomModel
import com.mobile.niklogger.databinding.FragmentRouteListBinding
import com.mobile.niklogger.presentation.adapters.route.IRouteActionListener
import com.mobile.niklogger.presentation.adapters.route.RouteAdapter
import com.mobile.niklogger.presentation.dialogs.ConfirmDeleteDialog
import com.mobile.niklogger.presentation.dialogs.EnterNameDialog
import com.mobile.niklogger.presentation.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RouteListFragment : Hilt_RouteListFragment(R.layout.fragment_route_list) {

    private var _binding: FragmentRouteListBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    private val activityViewModel: MainViewModel by activityViewModels()
    private val routeViewModel: RouteViewModel by viewModels()

    /**
     * The two name keys are request keys given to EnterNameDialog and returned with its result;
     * they must differ so that resultCallback can pick create or update. KEY_ROUTE_ID is only the
     * bundle key for routeId.
     */
    companion object {
        private const val KEY_ADD_ROUTE_NAME = "KEY_ADD_ROUTE_NAME"
        private const val KEY_EDIT_ROUTE_NAME = "KEY_EDIT_ROUTE_NAME"
        private const val KEY_ROUTE_ID = "KEY_ROUTE_ID"
    }

    // Id of the route whose name is being edited in the name dialog, kept across recreation
    private var routeId = 0L

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentRouteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores routeId before the name listeners are registered, so an edit result delivered
        // after recreation targets the same route; without saved state it stays 0.
        savedInstanceState?.let { routeId = it.getLong(KEY_ROUTE_ID) }

        // Sets the activity-wide current route id to 0 each time this view is created; only
        // onRouteDetails sets it to a real route again.
        activityViewModel.setCurrentRouteId(0L)

        binding.actionAddRoute.setOnClickListener {
            showRouteDialogFragmentInputName(
                KEY_ADD_ROUTE_NAME,
                getString(R.string.dialog_set_route_name),
                ""
            )
        }

        val routeAdapter = RouteAdapter(
            object : IRouteActionListener {
                override fun onRouteDelete(route: RouteRoomModel) {
                    showConfirmDeleteDialog(route.id)
                }

                override fun onRouteEdit(route: RouteRoomModel) {
                    // Stored before the dialog opens, because the dialog result carries only the
                    // key and the name, not the route id.
                    routeId = route.id
                    showRouteDialogFragmentInputName(
                        KEY_EDIT_ROUTE_NAME,
                        getString(R.string.dialog_edit_route_name),
                        route.name
                    )
                }

                override fun onRouteDetails(route: RouteRoomModel) {
                    // Opens the route only if the view model allows this id; otherwise a short
                    // toast shows the route_already_active string.
                    if (routeViewModel.isValidNavigateIntoRoute(route.id)) {
                        // The shared id is set before navigating, and the id and name are also
                        // passed as navigation arguments.
                        activityViewModel.setCurrentRouteId(route.id)
                        val action =
                            RouteListFragmentDirections.actionRouteListFragmentToPointListFragment(
                                route.id,
                                route.name
                            )
                        findNavController().navigate(action)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.route_already_active),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )

        binding.routeListRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.routeListRecyclerView.adapter = routeAdapter

        routeViewModel.routeLive.observe(viewLifecycleOwner) {
            routeAdapter.submitList(it)
        }
        routeViewModel.toastMessage.observe(viewLifecycleOwner) {
            // A toast appears only when contentIfNotHandled returns a non-null value.
            it.contentIfNotHandled?.let {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
        }

        // Registered on every view creation and tied to viewLifecycleOwner, so dialogs shown
        // before recreation still deliver results to the new view.
        setupDialogFragmentRouteNameListeners()
        setupConfirmDeleteDialog()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the id of the route being renamed, so the edit survives recreation.
        outState.putLong(KEY_ROUTE_ID, routeId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not hold the destroyed view.
        _binding = null
    }

    private fun showConfirmDeleteDialog(routeId: Long) {
        ConfirmDeleteDialog.show(parentFragmentManager, routeId)
    }

    private fun setupConfirmDeleteDialog() {
        ConfirmDeleteDialog.setupListener(
            parentFragmentManager,
            viewLifecycleOwner
        ) { routeId -> routeViewModel.deleteRouteById(routeId) }
    }

    /**
     * The key becomes the request key that the dialog's result returns under.
     */
    private fun showRouteDialogFragmentInputName(key: String, title: String, routeName: String) {
        EnterNameDialog.show(parentFragmentManager, title, routeName, key)
    }

    private fun setupDialogFragmentRouteNameListeners() {
        // Example: editing route 5 sets routeId to 5, the dialog answers under
        // KEY_EDIT_ROUTE_NAME, and updateRoute(5, name) runs; results under any other key are
        // ignored.
        val resultCallback: (String, String) -> Unit = { resultKey, routeName ->
            when (resultKey) {
                KEY_ADD_ROUTE_NAME -> routeViewModel.createRoute(routeName)
                KEY_EDIT_ROUTE_NAME -> routeViewModel.updateRoute(routeId, routeName)
            }
        }

        // One listener is registered per request key, both sharing the same callback.
        EnterNameDialog.setupListener(
            parentFragmentManager,
            viewLifecycleOwner,
            KEY_ADD_ROUTE_NAME,
            resultCallback
        )

        EnterNameDialog.setupListener(
            parentFragmentManager,
            viewLifecycleOwner,
            KEY_EDIT_ROUTE_NAME,
            resultCallback
        )
    }
}
