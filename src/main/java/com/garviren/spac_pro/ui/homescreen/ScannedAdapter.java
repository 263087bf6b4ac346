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
public final class ScannedAdapter extends RecyclerView.a_2<ScannedDataViewHolder> {

    private final ArrayList<Data.Scanned> scannedItems;
    private final g.f.a.b_2<Data.Scanned, g.s> onItemClick;

    public ScannedAdapter(ArrayList<Data.Scanned> data,
            g.f.a.b_2<? super Data.Scanned, g.s> listener) {
        g.f.b.k_2.b(data, "data");
        g.f.b.k_2.b(listener, "listener");
        this.scannedItems = data;
        // This unchecked cast holds because the listener is only ever given Data.Scanned items.
        this.onItemClick = (g.f.a.b_2<Data.Scanned, g.s>) listener;
    }

    @Override
    public int a() {
        return this.scannedItems.size();
    }

    @Override
    public void b(ScannedDataViewHolder holder, int i) {
        g.f.b.k_2.b(holder, "holder");
        Data.Scanned scanned = this.scannedItems.get(i);
        g.f.b.k_2.a(scanned, "data[position]");
        holder.bind(scanned, this.onItemClick);
    }

    @Override
    public ScannedDataViewHolder b(ViewGroup parent, int i) {
        g.f.b.k_2.b(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_scanned, parent, false);
        g.f.b.k_2.a(inflate, "LayoutInflater.from(pare\u2026t_scanned, parent, false)");
        return new ScannedDataViewHolder(inflate);
    }

    /**
     * Replaces the whole contents in place. Passing the adapter's own list empties it, since clear
     * runs before addAll.
     */
    public final void updateData(List<Data.Scanned> newData) {
        g.f.b.k_2.b(newData, "newData");
        this.scannedItems.clear();
        this.scannedItems.addAll(newData);
        d();
    }
}
