/*
 * Item-click callback for a part in PartDataFragment's list. It opens PartDataDetailsActivity and
 * passes the part's kanban number as an intent extra.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garviren.spac_pro.model.Data;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.anko.internals.AnkoInternals;

final class OpenPartDetailsAction extends Lambda<Unit> implements Function1<Data.Parts, Unit>
{
    final PartDataFragment fragment;
    
    
    OpenPartDetailsAction(final PartDataFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public Unit invoke(final Data.Parts o) {
        this.openPartDetails((Data.Parts)o);
        return Unit.INSTANCE;
    }
    
    public final void openPartDetails(final Data.Parts parts) {
        final Fragment owner = this.fragment;
        // The single pair becomes one intent extra under the key kanban_no, holding the clicked
        // part's value.
        final Pair[] array = { TuplesKt.to("kanban_no", parts.getKanban_no()) };
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // click has to arrive while the fragment is still attached to its activity.
        final FragmentActivity activity = owner.requireActivity();
        AnkoInternals.internalStartActivity(activity, PartDataDetailsActivity.class, array);
    }
}
