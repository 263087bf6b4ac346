/*
 * Acts as the click callback for scanned-item rows in ScannedDataFragment. It copies six fields of
 * the clicked item into intent extras and starts ScannedDataDetailsActivity from the fragment's
 * activity.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.garviren.spac_pro.model.Data;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.internals.AnkoInternals;

final class ScannedItemClickHandler extends Lambda<Unit> implements Function1<Data.Scanned, Unit> {
    final ScannedDataFragment owner;

    ScannedItemClickHandler(ScannedDataFragment scannedDataFragment) {
        super(1);
        this.owner = scannedDataFragment;
    }

    public final void openDetails(Data.Scanned scanned) {
        Intrinsics.checkNotNullParameter(scanned, "it");
        // Each pair becomes one intent extra, and Anko picks the putExtra overload from the
        // runtime type of the value. For example, is_valid is stored with whatever type is_valid()
        // returns.
        Pair[] extras = {TuplesKt.to("kanban_no", scanned.getKanban_no()),
                TuplesKt.to("part_no", scanned.getPart_no()),
                TuplesKt.to("part_name", scanned.getPart_name()),
                TuplesKt.to("is_valid", scanned.is_valid()),
                TuplesKt.to("reason", scanned.getReason()),
                TuplesKt.to("image_url", scanned.getImage_url())};
        // requireActivity throws if the fragment is detached when the click arrives.
        AnkoInternals.internalStartActivity(this.owner.requireActivity(), ScannedDataDetailsActivity.class, extras);
    }

    @Override
    public Unit invoke(Data.Scanned scanned) {
        openDetails(scanned);
        return Unit.INSTANCE;
    }
}
