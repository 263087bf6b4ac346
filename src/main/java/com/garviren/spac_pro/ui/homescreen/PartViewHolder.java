/*
 * Holds the five text views of one part row in a RecyclerView and fills them from a Data.Parts
 * entry. The constructor looks up each view once, so bind only has to set text and the click
 * handler each time the row is shown for a position. The click handler is built from the given
 * listener and the bound part, and it runs on the main coroutine dispatcher.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.model.Data;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class PartViewHolder extends RecyclerView.ViewHolder {
    /**
     * These row views are found once in the constructor, and bind overwrites their text every
     * time.
     */
    private final TextView kanbanNoView;
    private final TextView partNameView;
    private final TextView partNoView;
    private final TextView qtyView;
    private final TextView supplierView;

    public PartViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Each lookup is null-checked, so a layout that lacks one of these ids fails here with an
        // exception rather than later in bind.
        View findViewById = view.findViewById(R.id.tv_part_no);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(id)");
        this.partNoView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_kanban_no);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(id)");
        this.kanbanNoView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_part_name);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(id)");
        this.partNameView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_qty);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(id)");
        this.qtyView = (TextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.tv_supplier);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(id)");
        this.supplierView = (TextView) findViewById5;
    }

    public final void bind(Data.Parts data, Function1<? super Data.Parts, Unit> listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Each field gets a fixed label in front of its value; for example, a quantity of 5 reads
        // Qty : 5. If a getter returns null, Java string concatenation shows it as the text null.
        this.partNoView.setText("Part No : " + data.getPart_no());
        this.kanbanNoView.setText("Kanban No : " + data.getKanban_no());
        this.partNameView.setText("Part Name : " + data.getPart_name());
        this.qtyView.setText("Qty : " + data.getQty());
        this.supplierView.setText("Supplier : " + data.getSupplier());
        // The click handler is replaced on every bind, so a recycled row reports the part it shows
        // now and not the one it showed before.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(this.itemView, Dispatchers.getMain(), new PartDataBindItemClick(listener, data));
    }
}
