package com.garviren.spac_pro.base;

import androidx.lifecycle.ViewModel;

/**
 * The base {@link ViewModel} which helps to dispose disposables automatically.
 *
 */
public class BaseViewModel extends ViewModel {

    // Disposable helper
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Executes on Vms onCleared method.
     *
     */
    @Override
    protected void onCleared() {
        // Runs before super.onCleared, so every disposable passed to addDisposable is handled
        // while the view model is cleared.
        disposables.clear();
        super.onCleared();
    }
}
