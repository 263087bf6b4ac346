/*
 * Click handler that opens WarehouseScanActivity through Anko's startActivity on the host
 * activity; requireActivity throws if the fragment is not attached.
 */
package com.garviren.spac_pro.ui.homescreen

import android.view.View
import com.garviren.spac_pro.ui.warehouse.WarehouseScanActivity
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.anko.startActivity

internal val HomeFragment.WarehouseScanClickHandler: suspend CoroutineScope.(View?) -> Unit
    get() = {
        requireActivity().startActivity<WarehouseScanActivity>()
    }
