/*
 * When a part record is posted, stores it on the production scan activity and writes its part
 * number into the current-kanban label through the title_current_part format string; null values
 * leave both unchanged.
 */
package com.garviren.spac_pro.ui.production;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.resources.ViewIds;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import kotlin.jvm.internal.Intrinsics;

final class PartObserver<T> implements Observer<Data.Parts> {
	final ProductionScanActivity activity;

	PartObserver(ProductionScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Data.Parts it) {
		if (it != null) {
			// Stored before the label is changed, so the activity holds the part that the label
			// names.
			ProductionScanActivity.setPartData(activity, it);
			TextView textView = (TextView) activity.findCachedView(ViewIds.tv_current_kanban);
			Intrinsics.checkNotNullExpressionValue(textView, "tv_current_kanban");
			textView.setText(activity.getString(R.string.title_current_part, it.getPart_no()));
		}
	}
}
