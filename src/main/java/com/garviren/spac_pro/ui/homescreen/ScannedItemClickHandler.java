package com.garviren.spac_pro.ui.homescreen;

import com.garviren.spac_pro.model.Data;

final class ScannedItemClickHandler extends g.f.b.l_2 implements g.f.a.b_2<Data.Scanned, g.s> {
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
        g.f.b.k_2.b(scanned, "it");
        g.k_2[] extras = {g.o.a("kanban_no", scanned.getKanban_no()),
                g.o.a("part_no", scanned.getPart_no()),
                g.o.a("part_name", scanned.getPart_name()),
                g.o.a("is_valid", scanned.is_valid()),
                g.o.a("reason", scanned.getReason()),
                g.o.a("image_url", scanned.getImage_url())};
        androidx.fragment.app.j_2 activity = this.owner.ia();
        g.f.b.k_2.a(activity, "requireActivity()");
        k.a.a.a.a_2.b(activity, ScannedDataDetailsActivity.class, extras);
    }

    @Override
    public g.s a(Data.Scanned scanned) {
        openDetails(scanned);
        return g.s.a;
    }
}
