/*
 * Backs a RecyclerView list of scanned barcodes. Each row is inflated from list_result and bound
 * by ResultViewHolder with its barcode and a status string shared by all rows. The adapter keeps
 * the list passed to its constructor, and updateData refills that same list in place and then
 * redraws every row.
 */
package com.garviren.spac_pro.ui.production;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
	/**
	 * One status for the whole list, passed to every bind call; only updateData changes it after
	 * construction.
	 */
	private String status;
	private final ArrayList<Data.BarcodeData> data;

	public ResultAdapter(String status, ArrayList<Data.BarcodeData> data) {
		Intrinsics.checkNotNullParameter(status, "status");
		Intrinsics.checkNotNullParameter(data, "data");
		this.status = status;
		// Kept by reference, so the caller's list and the adapter's rows are one object, and
		// updateData clears the caller's list too.
		this.data = data;
	}

	@Override
	public int getItemCount() {
		return this.data.size();
	}

	@Override
	public void onBindViewHolder(ResultViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		Data.BarcodeData barcodeData = this.data.get(position);
		Intrinsics.checkNotNullExpressionValue(barcodeData, "data[position]");
		holder.bind(barcodeData, this.status);
	}

	public final void updateData(String stats, List<Data.BarcodeData> newData) {
		Intrinsics.checkNotNullParameter(stats, "stats");
		Intrinsics.checkNotNullParameter(newData, "newData");
		this.data.clear();
		this.data.addAll(newData);
		// Reversed after copying, so the last item of newData is shown first: for newData [A, B,
		// C] the rows read C, B, A.
		CollectionsKt.reverse(this.data);
		this.status = stats;
		// Redraws every row, because both the contents and the shared status may have changed.
		notifyDataSetChanged();
	}

	@Override
	public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because the RecyclerView attaches the row itself.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_result, parent, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…st_result, parent, false)");
		return new ResultViewHolder(inflate);
	}
}
