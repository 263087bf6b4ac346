/*
 * Hosts the tabbed home screen and relays parts and scanned data from the shared view model to
 * whichever fragment registered as listener. Each LiveData observer set up in onCreate either
 * toggles the shared wait dialog, shows an error, forwards a list to one of two single-slot
 * listeners, or starts saving a CSV. Menu actions search, download, add, open settings, or clear
 * database nodes after a confirmation dialog. Downloaded CSV bodies are saved under SPAC on
 * external storage named after csvBaseName, which the fetch, save and open steps all share. The
 * companion object exposes private state and actions to code that holds the activity.
 */
package com.garviren.spac_pro.ui.homescreen

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.garviren.spac_pro.R
import com.garviren.spac_pro.base.BaseActivity
import com.garviren.spac_pro.model.Data
import com.garviren.spac_pro.ui.settings.SettingsActivity
import app.barcode.scan.CameraUtils
import app.parts.PartsViewModel as ScanViewModel
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.storage.FirebaseStorage
import okhttp3.ResponseBody as P
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class HomeActivity : BaseActivity() {

    /**
     * Koin-provided view model; every data load and CSV fetch on this screen goes through it, and
     * its LiveData drive the observers in onCreate.
     */
    private val vm: ScanViewModel by viewModel()
    private lateinit var pagerAdapter: HomePagerAdapter
    /**
     * Set on the first back press at the root; a second press while it is still true exits. Also
     * written through setRefreshing.
     */
    private var exitPressed: Boolean = false
    /**
     * Kept from onCreateOptionsMenu so getMenu can hand it out; null until the menu is first
     * created.
     */
    private var optionsMenu: Menu? = null
    /**
     * One dialog shared by all loads: shown by the view model's loading flag or by the clear
     * actions, and dismissed when data, an error or a failure arrives.
     */
    private lateinit var loading: AlertDialog
    /**
     * Base name passed to fetchCsv, used as the saved file name and as the file opened; it starts
     * as parts and changes through setSelectedDataType, so a type of scanned gives scanned.csv.
     */
    private var csvBaseName = "parts"
    private lateinit var storage: FirebaseStorage
    private lateinit var firebaseDb: FirebaseDatabase

    /**
     * Only one listener of each kind is kept; registering again replaces the previous one.
     */
    private var mSearchListener: OnPartsLoadedListener? = null
    private var mScannedListener: HomeScanListener? = null

    interface OnPartsLoadedListener {
        fun onPartsLoaded(parts: List<Data.Parts>)
    }

    interface HomeScanListener {
        fun onScannedListChanged(scanned: List<Data.Scanned>)
    }

    fun setOnPartsLoadedListener(listener: OnPartsLoadedListener) {
        mSearchListener = listener
    }

    fun registerHomeScanListener(listener: HomeScanListener) {
        mScannedListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        supportActionBar?.elevation = 0f

        loading = createLoadingDialog(this)
        storage = FirebaseStorage.getInstance()
        firebaseDb = FirebaseDatabase.getInstance()

        pagerAdapter = HomePagerAdapter(supportFragmentManager)
        view_pager.adapter = pagerAdapter
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) { /* unused */ }

            override fun onTabUnselected(tab: TabLayout.Tab?) { /* unused */ }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // TabSelectedListener sets the menu and the data type and loads the tab's list; the
                // tab at index 1 also pushes the current parts list to the search listener.
                TabSelectedListener(this@HomeActivity).onTabSelected(tab)
                if (tab.position == 1) {

                    // Neither the fragment's listener nor a parts list may be there yet.
                    vm.partsList.value?.let { mSearchListener?.onPartsLoaded(it) }
                }
            }
        })

        // True shows the shared dialog and false dismisses it.
        vm.loading.observe(this, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean?) {
                if (isLoading!!) {
                    loading.show()
                } else {
                    loading.dismiss()
                }
            }
        })
        vm.errorMessage.observe(this, object : Observer<String?> {
            override fun onChanged(s: String?) {
                // Null or empty messages are ignored, so resetting the error shows no blank toast.
                if (s != null && s.isNotEmpty()) {
                    Toast.makeText(baseContext, s, Toast.LENGTH_LONG).show()
                    loading.dismiss()
                }
            }
        })
        vm.partData.observe(this, object : Observer<Data.Parts?> {
            override fun onChanged(partData: Data.Parts?) {

                // A single part found by search replaces the listener's list with a one-item list.
                if (partData != null) {
                    mSearchListener?.onPartsLoaded(listOf(partData))
                }
            }
        })
        vm.partsList.observe(this, object : Observer<MutableList<Data.Parts>> {
            override fun onChanged(parts: MutableList<Data.Parts>?) {
                // An empty list reaches the listener too, so a cleared server empties the list.
                if (parts != null) {
                    loading.dismiss()

                    mSearchListener?.onPartsLoaded(parts)
                }
            }
        })
        vm.scannedList.observe(this, object : Observer<MutableList<Data.Scanned>> {
            override fun onChanged(scanned: MutableList<Data.Scanned>?) {
                // Unlike parts, an empty scanned list is not forwarded and does not dismiss the
                // dialog, so the listener keeps its previous list.
                if (scanned!!.isNotEmpty()) {
                    loading.dismiss()

                    mScannedListener?.onScannedListChanged(scanned)
                }
            }
        })

        vm.csvData.observe(this, object : Observer<P?> {
            override fun onChanged(result: P?) {

                // A null body means the fetch failed; only a real body is saved.
                if (result == null) {
                    Toast.makeText(baseContext, getString(R.string.html_status_error), Toast.LENGTH_LONG).show()
                    return
                }

                startCsvSave(result)
            }
        })
    }

    // A clear that fails at its first step closes the wait dialog and tells why.
    private val clearFailed = OnFailureListener {
        loading.dismiss()
        Toast.makeText(this, "Failed " + it.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the parts node with the dialog shown; only after that succeeds does
     * DatabaseUpdateListener get the images reference to carry on, and a failure stops here via
     * clearFailed.
     */
    private fun loadParts() {
        val partsReference = firebaseDb.getReference("parts")
        val imagesReference = firebaseDb.getReference("images")

        loading.show()
        partsReference.removeValue()
                .addOnSuccessListener(DatabaseUpdateListener<Void>(this, imagesReference))
                .addOnFailureListener(clearFailed)
    }

    /**
     * Same pattern as loadParts for the scanned node, handing success to StorageListListener.
     */
    private fun loadScanned() {
        val scannedReference = firebaseDb.getReference("scanned")

        loading.show()
        scannedReference.removeValue()
                .addOnSuccessListener(StorageListListener<Void>(this))
                .addOnFailureListener(clearFailed)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        optionsMenu = menu

        val searchItem = menu.findItem(R.id.item_search)
        val searchView = searchItem.actionView as SearchView
        // Lets the expanded search view take the full toolbar width instead of its default limit.
        searchView.maxWidth = Int.MAX_VALUE
        searchView.queryHint = "Search Item by Kanban No"

        searchItem.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
                return true
            }

            // Closing search reloads all parts so the list no longer shows only the last match.
            override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                vm.fetchAllParts()
                return true
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // A null query is searched as an empty string.
                vm.loadParts(query.orEmpty())
                return true
            }

            // Text is acted on only when submitted, not while typing.
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true to mark it consumed; the two clear items only open a
        // confirmation dialog whose builder decides what runs.
        return when (item.itemId) {
            R.id.btn_download_csv -> {
                vm.fetchCsv(csvBaseName)

                true
            }
            R.id.btn_add -> {
                startActivity<AddItemActivity>()

                true
            }
            R.id.btn_setting -> {
                startActivity<SettingsActivity>()

                true
            }
            R.id.btn_clear_parts -> {
                alert("This will delete all parts and images data on the database, are you sure?",
                        init = ClearDataDialogBuilder(this)).show()

                true
            }
            R.id.btn_clear_scanned -> {
                alert("This will delete all scanned data on the database, are you sure?",
                        init = HomeClearDataDialogBuilder(this)).show()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked on every resume, so a denied camera permission is asked for again when the user
        // returns.
        if (!CameraUtils.hasPermissions(this)) {
            CameraUtils.requestPermissions(this)
        }
    }

    override fun onBackPressed() {
        // At the root the first press only arms exit and shows a hint, and a second press while
        // armed exits; with fragments on the back stack, back pops one instead.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (exitPressed) {
                super.onBackPressed()
                finish()
                return
            }

            exitPressed = true
            val snackbar = Snackbar.make(home_activity_layout,
                    "Click BACK again to exit SPAC App", Snackbar.LENGTH_SHORT)
            snackbar.show()

            val handler = Handler()
            // Runs StopRefreshRunnable with this activity after 2000 ms on this thread's looper.
            handler.postDelayed(StopRefreshRunnable(this), 2000)
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    private fun toContentUri(file: File): Uri {
        // From Android N, file URIs cannot be shared with other apps, so a content URI is built;
        // the authority must match a FileProvider declared for the app.
        return FileProvider.getUriForFile(this, "com.garviren.spac.fileprovider", file)
    }

    private fun openCsv() {
        val folder = File(Environment.getExternalStorageDirectory().absolutePath + "/SPAC/")
        val csvFile = File(folder, "$csvBaseName.csv")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Using interface via FileProvider
            val intent = Intent(Intent.ACTION_VIEW)
                    .setDataAndType(toContentUri(csvFile), "text/csv")
            // Grants the viewer app read access to this one URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } else {
            // Legacy method with File object
            val intent = Intent(Intent.ACTION_VIEW)
            val uri = Uri.fromFile(csvFile)
            intent.setDataAndType(uri, "text/csv")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    @SuppressLint("StaticFieldLeak")
    private fun startCsvSave(source: P) {
        // The save runs in CsvDownloadTask rather than inline in the observer.
        CsvDownloadTask(this, source).execute()
    }

    /**
     * Streams the response body into SPAC/<csvBaseName>.csv on external storage, overwriting any
     * earlier file, and returns true on success. It reads in 4096-byte chunks, so a 10,000-byte
     * body is written as 4096, 4096 and 1808 bytes. Any IOException, including one thrown by close
     * in the finally block, yields false.
     */
    private fun writeCsvFile(source: P): Boolean {
        return try {
            val baseDir = Environment.getExternalStorageDirectory()

            val newFolder = File(baseDir.absolutePath + "/SPAC/")
            // The result is ignored: an existing folder is fine, and a missing one makes
            // FileOutputStream fail into the catch.
            newFolder.mkdir()
            val file = File(newFolder, "$csvBaseName.csv")

            var inStream: InputStream? = null
            var outStream: FileOutputStream? = null

            try {
                val buf = ByteArray(1024 * 4)
                var len: Int
                inStream = source.byteStream()

                outStream = FileOutputStream(file)
                while (true) {
                    len = inStream!!.read(buf)
                    // Read returns -1 only at end of stream.
                    if (len == -1) break
                    outStream.write(buf, 0, len)
                }
                outStream.flush()

                true
            } catch (e: IOException) {
                false
            } finally {
                // Both streams are closed even when copying fails; a close error reaches the outer
                // catch.
                inStream?.close()
                outStream?.close()
            }
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Forward lists supplied from outside the observers to the same single listeners.
     */
    fun setParts(parts: List<Data.Parts>) {
        mSearchListener?.onPartsLoaded(parts)
    }

    fun setScanned(scanned: List<Data.Scanned>) {
        mScannedListener?.onScannedListChanged(scanned)
    }

    /**
     * Static accessors give code holding only the activity reach to its private fields and
     * actions; setRefreshing writes exitPressed, and onDialogConfirmed and clearData run the two
     * clears.
     */
    companion object {
        @JvmStatic fun getLoadingDialog(activity: HomeActivity) = activity.loading
        @JvmStatic fun getStorage(activity: HomeActivity) = activity.storage
        @JvmStatic fun getViewModel(activity: HomeActivity) = activity.vm
        @JvmStatic fun getMenu(activity: HomeActivity) = activity.optionsMenu
        @JvmStatic fun setSelectedDataType(activity: HomeActivity, type: String) { activity.csvBaseName = type }
        @JvmStatic fun getFileName(activity: HomeActivity) = activity.csvBaseName
        @JvmStatic fun saveCsv(activity: HomeActivity, source: P) = activity.writeCsvFile(source)
        @JvmStatic fun openCsv(activity: HomeActivity) = activity.openCsv()
        @JvmStatic fun handleResult(activity: HomeActivity, result: P) = activity.startCsvSave(result)
        @JvmStatic fun setRefreshing(activity: HomeActivity, refreshing: Boolean) { activity.exitPressed = refreshing }
        @JvmStatic fun onDialogConfirmed(activity: HomeActivity) = activity.loadParts()
        @JvmStatic fun clearData(activity: HomeActivity) = activity.loadScanned()
    }

    /**
     * Looked up on each access rather than cached, so they are only valid after setContentView.
     */
    private val view_pager get() = findViewById<ViewPager>(R.id.view_pager)
    private val tab_layout get() = findViewById<TabLayout>(R.id.tab_layout)
    private val home_activity_layout get() = findViewById<View>(R.id.home_activity_layout)
}
