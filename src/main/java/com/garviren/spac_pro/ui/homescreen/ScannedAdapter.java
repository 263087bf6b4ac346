package com.garviren.spac_pro.ui.homescreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the caller's list itself, not a copy. Changes made through updateData are visible to
 * whoever passed the list in.
 */
public final class ScannedAdapter extends RecyclerView.Adapter<ScannedDataViewHolder> {

    private final ArrayList<Data.Scanned> scannedItems;
    private final kotlin.jvm.functions.Function1<Data.Scanned, kotlin.Unit> onItemClick;

    public ScannedAdapter(ArrayList<Data.Scanned> data,
            kotlin.jvm.functions.Function1<? super Data.Scanned, kotlin.Unit> listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.scannedItems = data;
        // This unchecked cast holds because the listener is only ever given Data.Scanned items.
        this.onItemClick = (kotlin.jvm.functions.Function1<Data.Scanned, kotlin.Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return this.scannedItems.size();
    }

    @Override
    public void onBindViewHolder(ScannedDataViewHolder holder, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        Data.Scanned scanned = this.scannedItems.get(i);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scanned, "data[position]");
        holder.bind(scanned, this.onItemClick);
    }

    @Override
    public ScannedDataViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_scanned, parent, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026t_scanned, parent, false)");
        return new ScannedDataViewHolder(inflate);
    }

    /**
     * Replaces the whole contents in place. Passing the adapter's own list empties it, since clear
     * runs before addAll.
     */
    public final void updateData(List<Data.Scanned> newData) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newData, "newData");
        this.scannedItems.clear();
        this.scannedItems.addAll(newData);
        notifyDataSetChanged();
    }
}
