package com.garviren.spac_pro.ui.homescreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garviren.spac_pro.model.Data;

final class OpenPartDetailsAction extends g.f.b.l_2 implements g.f.a.b_2
{
    final PartDataFragment fragment;
    
    
    OpenPartDetailsAction(final PartDataFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Object a(final Object o) {
        this.openPartDetails((Data.Parts)o);
        return g.s.a;
    }
    
    /**
     * parts must be non-null. kanban_no is the only extra passed, so the details screen must read
     * that key; requireActivity throws when the fragment is detached.
     */
    public final void openPartDetails(final Data.Parts parts) {
        final Fragment owner = this.fragment;
        final g.k_2[] array = { g.o.a("kanban_no", parts.getKanban_no()) };
        final FragmentActivity activity = owner.requireActivity();
        k.a.a.a.a_2.b(activity, PartDataDetailsActivity.class, array);
    }
}
