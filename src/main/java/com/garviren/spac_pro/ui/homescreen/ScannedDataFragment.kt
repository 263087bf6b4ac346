/*
 * Shows scanned items in a RecyclerView with swipe-to-refresh and a blocking progress dialog.
 * onCreateView inflates the layout, registers the fragment as its HomeActivity's scan listener,
 * builds the dialog and adapter, and only then observes the view model, because the callbacks use
 * both. List updates from the host go straight to the adapter. The loading flag shows or hides the
 * dialog, while the error and list streams are handed to helper observers.
 */
package com.garviren.spac_pro.ui.homescreen

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garviren.spac_pro.R
import com.garviren.spac_pro.model.Data
import app.parts.PartsViewModel as ScanViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScannedDataFragment : Fragment(), HomeActivity.HomeScanListener {

    private lateinit var rootView: View
    private val viewModel: ScanViewModel by viewModel()

    private lateinit var scannedAdapter: ScannedAdapter
    private lateinit var progressDialog: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.fragment_scanned_data, container, false)
        (activity as HomeActivity).registerHomeScanListener(this)

        // The dialog must exist before any loading value reaches the observer that shows it.
        createProgressDialog()
        // The adapter starts empty and gets its rows only through later updates.
        scannedAdapter = ScannedAdapter(ArrayList(), ScannedItemClickHandler(this))

        val swipeRefreshLayout: SwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_scanned)
        swipeRefreshLayout.setOnRefreshListener(RefreshListener2(RetryAction(this)))

        val recyclerView: RecyclerView = rootView.findViewById(R.id.rv_scanned)
        // activity!! throws if the fragment is detached at this point.
        recyclerView.layoutManager = LinearLayoutManager(activity!!, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
        recyclerView.adapter = scannedAdapter

        observeViewModel()

        return rootView
    }

    /**
     * The host calling this before onCreateView has set scannedAdapter throws
     * UninitializedPropertyAccessException.
     */
    override fun onScannedListChanged(data: List<Data.Scanned>) {
        scannedAdapter.updateData(data)
    }

    private fun observeViewModel() {
        // The loading observer below is bound to the fragment, which outlives its view: the one of
        // an earlier view goes first.
        viewModel.loading.removeObservers(this)
        viewModel.loading.observe(this, Observer { isLoading ->
            if (isLoading) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        })

        // Both stop the refresh spinner; a non-null message is shown in an alert.
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorMessageObserver2<String>(this))

        viewModel.scannedList.observe(viewLifecycleOwner, ScannedListObserver2<Any>(this))
    }

    @SuppressLint("InflateParams")
    private fun createProgressDialog() {
        val builder = AlertDialog.Builder(activity!!)
        val dialogView = layoutInflater.inflate(R.layout.progress_dialog, null)
        dialogView.findViewById<TextView>(R.id.message).text = getString(R.string.please_wait)
        builder.setView(dialogView)
        // Back press and outside touches do not close the dialog, so it stays until loading turns
        // false.
        builder.setCancelable(false)
        progressDialog = builder.create()
    }

    /**
     * Static accessors expose private state to code outside the class. The first three throw if
     * used before onCreateView has set their fields.
     */
    companion object {
        @JvmStatic fun getRootView(fragment: ScannedDataFragment) = fragment.rootView
        @JvmStatic fun getScannedAdapter(fragment: ScannedDataFragment) = fragment.scannedAdapter
        @JvmStatic fun getDialog(fragment: ScannedDataFragment) = fragment.progressDialog
        @JvmStatic fun viewModelOf(fragment: ScannedDataFragment) = fragment.viewModel
    }

}
