/*
 * Runs a parts search only when the query is submitted, passing the text to the view model's
 * loadParts; typing alone does nothing.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    final HomeActivity activity;
    
    
    SearchQueryListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onQueryTextChange(final String s) {
        return false;
    }
    
    @Override
    public boolean onQueryTextSubmit(final String query) {
        HomeActivity.getViewModel(this.activity).loadParts(query);
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }
}
