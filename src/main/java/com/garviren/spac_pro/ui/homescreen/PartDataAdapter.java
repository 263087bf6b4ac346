/*
 * RecyclerView adapter that lists parts. Each row is inflated from the part-list layout and bound
 * by PartViewHolder with its part and the click listener that all rows share. The list passed in
 * is stored directly, and replaceData swaps its contents in place.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.content.Context;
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

public final class PartDataAdapter extends RecyclerView.Adapter<PartViewHolder> {
    /**
     * This is the same list object the caller passed, so the caller's direct edits change the rows
     * but are not announced to the view.
     */
    private final ArrayList<Data.Parts> items;
    private final Function1<Data.Parts, Unit> listener;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        Object obj = this.items.get(position);
        // Every row gets the same listener, which PartViewHolder calls with that row's part.
        holder.bind((Data.Parts) obj, this.listener);
    }

    public final void replaceData(List<Data.Parts> list) {
        this.items.clear();
        this.items.addAll(list);
        // A full refresh that rebinds every visible row.
        notifyDataSetChanged();
    }

    public PartDataAdapter(ArrayList<Data.Parts> data, Function1<? super Data.Parts, Unit> listener) {
        this.items = data;
        // Unchecked cast from a listener of any supertype of parts to one of parts; it is only
        // ever invoked with parts.
        this.listener = (Function1<Data.Parts, Unit>) listener;
    }

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // With attachToRoot false, RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_part_data, viewGroup, false);
        return new PartViewHolder(inflate);
    }
}
