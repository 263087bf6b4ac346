package com.garviren.spac_pro.ui.homescreen;

import com.garviren.spac_pro.model.Data;

final class ScannedItemClickHandler extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Data.Scanned, kotlin.Unit> {
    final ScannedDataFragment owner;

    ScannedItemClickHandler(ScannedDataFragment scannedDataFragment) {
        super(1);
        this.owner = scannedDataFragment;
    }

    /**
     * Opens ScannedDataDetailsActivity with six extras taken from the clicked item. The details
     * screen has to read these same key names.
     */
    public final void openDetails(Data.Scanned scanned) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanned, "it");
        kotlin.Pair[] extras = {kotlin.TuplesKt.to("kanban_no", scanned.getKanban_no()),
                kotlin.TuplesKt.to("part_no", scanned.getPart_no()),
                kotlin.TuplesKt.to("part_name", scanned.getPart_name()),
                kotlin.TuplesKt.to("is_valid", scanned.is_valid()),
                kotlin.TuplesKt.to("reason", scanned.getReason()),
                kotlin.TuplesKt.to("image_url", scanned.getImage_url())};
        androidx.fragment.app.FragmentActivity activity = this.owner.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, ScannedDataDetailsActivity.class, extras);
    }

    @Override
    public kotlin.Unit invoke(Data.Scanned scanned) {
        openDetails(scanned);
        return kotlin.Unit.INSTANCE;
    }
}
