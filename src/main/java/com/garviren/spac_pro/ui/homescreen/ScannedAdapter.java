/*
 * Backs a RecyclerView of scanned items. It inflates list_scanned rows into ScannedDataViewHolder
 * and binds each position to the matching Data.Scanned, with one click callback shared by all
 * rows. The list passed to the constructor is the adapter's own storage, so updateData replaces
 * its contents in place and then tells the view to redraw everything.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ScannedAdapter extends RecyclerView.Adapter<ScannedDataViewHolder> {

    /**
     * This is the same ArrayList the caller passed in, so any change made to it from outside shows
     * up the next time a row is bound.
     */
    private final ArrayList<Data.Scanned> scannedItems;
    private final Function1<Data.Scanned, Unit> onItemClick;

    public ScannedAdapter(ArrayList<Data.Scanned> data,
            Function1<? super Data.Scanned, Unit> listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.scannedItems = data;
        // The cast narrows the declared wildcard type so the listener can be passed straight to
        // each holder's bind.
        this.onItemClick = (Function1<Data.Scanned, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return this.scannedItems.size();
    }

    @Override
    public void onBindViewHolder(ScannedDataViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Data.Scanned scanned = this.scannedItems.get(i);
        Intrinsics.checkNotNullExpressionValue(scanned, "data[position]");
        holder.bind(scanned, this.onItemClick);
    }

    @Override
    public ScannedDataViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_scanned, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026t_scanned, parent, false)");
        return new ScannedDataViewHolder(inflate);
    }

    public final void updateData(List<Data.Scanned> newData) {
        Intrinsics.checkNotNullParameter(newData, "newData");
        // Clearing first means nothing from the old list survives, and newData is copied in its
        // own order, duplicates included.
        this.scannedItems.clear();
        this.scannedItems.addAll(newData);
        // No per-item change information is computed, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
