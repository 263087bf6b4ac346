/*
 * Handles the listing of the "scanned" storage folder. When files are present, it requests each
 * file's download URL and hands the result to a DeleteItemListener, along with one shared counter
 * and the whole listing. When there are none, it closes the loading dialog, sets the activity's
 * scanned list to empty and shows a confirmation that only its button can dismiss.
 */
package com.garviren.spac_pro.ui.homescreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.ListResult;
import com.google.firebase.storage.StorageReference;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import org.jetbrains.anko.AndroidDialogsKt;

final class DeleteAllSuccessListener<TResult> implements OnSuccessListener<ListResult> {
	final StorageListListener outer;

	DeleteAllSuccessListener(StorageListListener outer) {
		this.outer = outer;
	}

	@Override
	public final void onSuccess(final ListResult listResult) {
		// One counter object, starting at zero, shared by every DeleteItemListener created below.
		final Ref.IntRef counter = new Ref.IntRef();
		counter.element = 0;
		if (listResult.getItems().size() > 0) {
			Iterable items = listResult.getItems();
			Iterator iterator = items.iterator();

			while (iterator.hasNext()) {
				StorageReference item = (StorageReference) iterator.next();
				item.getDownloadUrl().addOnSuccessListener(new DeleteItemListener(this, counter, listResult));
			}
		} else {
			HomeActivity.getLoadingDialog(this.outer.activity).dismiss();
			this.outer.activity.setScanned(CollectionsKt.emptyList());
			AndroidDialogsKt.alert(this.outer.activity, "All Scanned data has been removed successfully.",
					null, NonCancelableDismissConfigurator.INSTANCE).show();
		}

	}
}
