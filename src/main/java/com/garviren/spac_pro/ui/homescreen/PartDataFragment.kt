/*
 * Shows parts in a swipe-to-refresh RecyclerView and keeps the list in step with both the parts
 * view model and the host HomeActivity. onCreateView inflates the root, registers the fragment as
 * the activity's parts listener, builds the progress dialog and adapter, then observes the
 * loading, error and parts LiveData. Helper observer and action classes reach this fragment's
 * private state through the companion accessors. So the lateinit fields must be set by
 * onCreateView before any of those helpers runs.
 */
package com.garviren.spac_pro.ui.homescreen

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviren.spac_pro.R
import com.garviren.spac_pro.model.Data
import app.parts.PartsViewModel as ScanViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartDataFragment: Fragment(), HomeActivity.OnPartsLoadedListener{

    /**
     * Resolved lazily through Koin on first access and scoped to this fragment.
     */
    private val vm by viewModel<ScanViewModel>()
    private lateinit var partDataAdapter: PartDataAdapter

    private lateinit var dialog: AlertDialog
    private lateinit var vv: View

    private fun observeViewModel(){
        // Observers are bound to the view lifecycle, so they stop delivering once the view is
        // destroyed and are registered afresh on each onCreateView.
        vm.loading.observe(viewLifecycleOwner, LoadingObserver2<Boolean>(this))
        vm.errorMessage.observe(viewLifecycleOwner, RefreshErrorObserver<String>(this))
        vm.partsList.observe(viewLifecycleOwner, PartsRefreshObserver<Any>(this))
    }

    @SuppressLint("InflateParams")
    private fun createProgressDialog(){
        // The dialog is built but not shown here, and the back button cannot close it once it is
        // shown.
        val builder = AlertDialog.Builder(activity!!)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.progress_dialog, null)
        val message = dialogView.findViewById<TextView>(R.id.message)
        message.text = getString(R.string.please_wait)
        builder.setView(dialogView)
        builder.setCancelable(false)
        dialog = builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Inflate the layout for this fragment
        vv = inflater.inflate(R.layout.fragment_part_data, container, false)
        (activity as HomeActivity).setOnPartsLoadedListener(this)

        createProgressDialog()

        // The adapter starts empty, and onPartsLoaded replaces its whole contents with each list
        // the activity delivers.
        partDataAdapter = PartDataAdapter(ArrayList(), OpenPartDetailsAction(this))
        vv.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_part).setOnRefreshListener(RefreshListener(ResetDataAction(this)))

        vv.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
            adapter = partDataAdapter
        }

        observeViewModel()

        return vv
    }

    override fun onPartsLoaded(data: List<Data.Parts>) {
        partDataAdapter.replaceData(data)
    }

    companion object {
        /**
         * Calling any of the first three accessors before onCreateView throws
         * UninitializedPropertyAccessException, because they read lateinit fields.
         */
        @JvmStatic fun getProgressDialog(fragment: PartDataFragment) = fragment.dialog
        @JvmStatic fun getRootView(fragment: PartDataFragment) = fragment.vv
        @JvmStatic fun getPartDataAdapter(fragment: PartDataFragment) = fragment.partDataAdapter
        @JvmStatic fun getViewModel(fragment: PartDataFragment) = fragment.vm
    }

}
