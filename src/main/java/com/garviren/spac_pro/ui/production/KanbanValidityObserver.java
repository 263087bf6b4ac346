/*
 * Reacts to a kanban validity result from the observed LiveData. It plays the activity's valid or
 * invalid tone and opens a ResultBottomSheet with the matching text, always passing
 * PRODUCTION_KANBAN as the scan state. A null value does nothing.
 */
package com.garviren.spac_pro.ui.production;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.barcode.overlay.ResultBottomSheet;
import app.workflow.ScanState;

import com.garviren.spac_pro.R;

import kotlin.jvm.internal.Intrinsics;

final class KanbanValidityObserver<T> implements Observer<Boolean> {
	final ProductionScanActivity activity;

	KanbanValidityObserver(ProductionScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Boolean it) {
		if (it != null) {
			// true plays the valid tone and shows kanban_valid; false plays the invalid tone and
			// shows kanban_invalid.
			if (it) {
				ProductionScanActivity.getValidTone(this.activity).start();
				ResultBottomSheet.Launcher launcher = ResultBottomSheet.Companion;
				ProductionScanActivity productionScanActivity = this.activity;
				FragmentManager supportFragmentManager = productionScanActivity.getSupportFragmentManager();
				Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
				String string = this.activity.getString(R.string.kanban_valid);
				Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.kanban_valid)");
				// The boolean passed here is the validity itself, so the sheet gets the same true
				// that chose this branch.
				launcher.show(supportFragmentManager, string, true, ScanState.PRODUCTION_KANBAN);
			} else {
				ProductionScanActivity.getInvalidTone(this.activity).start();
				ResultBottomSheet.Launcher launcher2 = ResultBottomSheet.Companion;
				ProductionScanActivity productionScanActivity2 = this.activity;
				FragmentManager supportFragmentManager2 = productionScanActivity2.getSupportFragmentManager();
				Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
				String string2 = this.activity.getString(R.string.kanban_invalid);
				Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.kanban_invalid)");
				// Mirrors the valid branch, with false passed as the validity.
				launcher2.show(supportFragmentManager2, string2, false, ScanState.PRODUCTION_KANBAN);
			}
		}
	}
}
