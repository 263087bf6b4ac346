package com.garviren.spac_pro.base;

import androidx.lifecycle.ViewModel;

/**
 * The base {@link ViewModel} which helps to dispose disposables automatically.
 *
 */
public class BaseViewModel extends ViewModel {

    // Disposable helper
    private final f.a.b.a_2 disposables = new f.a.b.a_2();

    public final void addDisposable(f.a.b.b_2 disposable) {
        disposables.b(disposable);
    }

    /**
     * Executes on Vms onCleared method.
     *
     */
    @Override
    protected void onCleared() {
        // Runs before super.onCleared, so every disposable passed to addDisposable is handled
        // while the view model is cleared.
        disposables.a();
        super.onCleared();
    }
}
