package com.garviren.spac_pro.ui.production;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import g.f.b.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows barcode results. Every row is bound with the same status string.
 */
public final class ResultAdapter extends RecyclerView.Adapter<ResultViewHolder> {
	private String status;
	private final ArrayList<Data.BarcodeData> data;

	public ResultAdapter(String status, ArrayList<Data.BarcodeData> data) {
		k_2.b(status, "status");
		k_2.b(data, "data");
		this.status = status;
		// The list is kept by reference, so updateData also changes the list the caller passed in.
		this.data = data;
	}

	@Override
	public int getItemCount() {
		return this.data.size();
	}

	@Override
	public void onBindViewHolder(ResultViewHolder holder, int position) {
		k_2.b(holder, "holder");
		Data.BarcodeData barcodeData = this.data.get(position);
		k_2.a(barcodeData, "data[position]");
		holder.bind(barcodeData, this.status);
	}

	/**
	 * Empties and refills the existing list instead of replacing it, then passes it to g.a.h_2.d
	 * before the redraw.
	 */
	public final void updateData(String stats, List<Data.BarcodeData> newData) {
		k_2.b(stats, "stats");
		k_2.b(newData, "newData");
		this.data.clear();
		this.data.addAll(newData);
		g.a.h_2.d(this.data);
		this.status = stats;
		// Redraws every row, because the status applies to all of them.
		notifyDataSetChanged();
	}

	@Override
	public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		k_2.b(parent, "parent");
		// The row is not attached to its parent here; RecyclerView adds it.
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_result, parent, false);
		k_2.a(inflate, "LayoutInflater.from(pare…st_result, parent, false)");
		return new ResultViewHolder(inflate);
	}
}
