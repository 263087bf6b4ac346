/*
 * Brings back the full parts list when the search action view collapses, by asking the view model
 * to fetch all parts. Both callbacks return true, so the item may expand and collapse.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.view.MenuItem;

public final class SearchCollapseListener implements MenuItem.OnActionExpandListener {
    final HomeActivity activity;
    
    
    SearchCollapseListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public boolean onMenuItemActionCollapse(final MenuItem menuItem){
        HomeActivity.getViewModel(this.activity).fetchAllParts();
        return true;
    }
    
    @Override
    public boolean onMenuItemActionExpand(final MenuItem menuItem){
        return true;
    }
}
