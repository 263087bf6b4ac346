package com.garviren.spac_pro.ui.homescreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garviren.spac_pro.model.Data;

final class OpenPartDetailsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Data.Parts, kotlin.Unit>
{
    final PartDataFragment fragment;
    
    
    OpenPartDetailsAction(final PartDataFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public kotlin.Unit invoke(final Data.Parts o) {
        this.openPartDetails((Data.Parts)o);
        return kotlin.Unit.INSTANCE;
    }
    
    /**
     * parts must be non-null. kanban_no is the only extra passed, so the details screen must read
     * that key; requireActivity throws when the fragment is detached.
     */
    public final void openPartDetails(final Data.Parts parts) {
        final Fragment owner = this.fragment;
        final kotlin.Pair[] array = { kotlin.TuplesKt.to("kanban_no", parts.getKanban_no()) };
        final FragmentActivity activity = owner.requireActivity();
        org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(activity, PartDataDetailsActivity.class, array);
    }
}
