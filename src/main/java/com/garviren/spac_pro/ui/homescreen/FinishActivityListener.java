package com.garviren.spac_pro.ui.homescreen;

import android.content.DialogInterface;

/**
 * "Ok" button after an item is added. It reaches AddItemActivity through FinishOkDialogBuilder and
 * ItemAddedObserver, then finishes it.
 */
final class FinishActivityListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<DialogInterface, kotlin.Unit> {
    final FinishOkDialogBuilder owner;

    FinishActivityListener(FinishOkDialogBuilder finishOkDialogBuilder) {
        super(1);
        this.owner = finishOkDialogBuilder;
    }

    public final void onDialogClick(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogInterface, "it");
        this.owner.owner.activity.finish();
    }

    @Override
    public kotlin.Unit invoke(DialogInterface dialogInterface) {
        onDialogClick(dialogInterface);
        return kotlin.Unit.INSTANCE;
    }
}
