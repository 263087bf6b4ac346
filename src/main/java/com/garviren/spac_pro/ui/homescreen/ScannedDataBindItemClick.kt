package com.garviren.spac_pro.ui.homescreen

import android.view.View
import com.garviren.spac_pro.model.Data
import kotlinx.coroutines.CoroutineScope

// Click handler bound to a scanned item row; forwards the item to the listener.
internal fun ScannedItemClickHandler(
    listener: (Data.Scanned) -> Unit,
    scanned: Data.Scanned
): suspend CoroutineScope.(View?) -> Unit = {
    listener(scanned)
}
