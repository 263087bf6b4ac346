package com.garviren.spac_pro.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The base {@link ViewModel} which helps to dispose disposables automatically.
 *
 */
public class BaseViewModel extends ViewModel {

    // Disposable helper
    private final CompositeDisposable disposables = new CompositeDisposable();

    public final void addDisposable(Disposable disposable) {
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
