/*
 * Keeps the home screen's options menu and current data type in step with the selected tab. Tab 0
 * hides search, add, both clear buttons and CSV download. Tab 1 shows all of them except
 * clear-scanned, sets the type to parts and fetches all parts. Tab 2 shows only clear-scanned and
 * CSV download, sets the type to scanned and fetches all scanned records. Reselect and unselect do
 * nothing, and other positions leave the menu as it is.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.view.Menu;
import android.view.MenuItem;

import com.garviren.spac_pro.R;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener
{
    final HomeActivity activity;
    
    
    TabSelectedListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onTabReselected(final TabLayout.Tab tab) {
    }
    
    // Shows the menu items that belong to the chosen tab.
    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        // A null tab, or a menu that does not exist yet, ends the call with nothing changed, so an
        // early tab event neither updates visibility nor starts a fetch.
        if (tab == null) {
            return;
        }
        final Menu menu = HomeActivity.getMenu(this.activity);
        if (menu == null) {
            return;
        }
        // Positions count from 0 in the tab strip, so adding or reordering tabs means updating
        // these cases to match.
        switch (tab.getPosition()) {
            default: {
                return;
            }
            case 2: {
                // findItem returns null for an id missing from the menu, and setVisible would then
                // throw, so the inflated menu has to contain all five ids.
                final MenuItem item = menu.findItem(R.id.item_search);
                item.setVisible(false);
                final MenuItem item2 = menu.findItem(R.id.btn_add);
                item2.setVisible(false);
                final MenuItem item3 = menu.findItem(R.id.btn_clear_parts);
                item3.setVisible(false);
                final MenuItem item4 = menu.findItem(R.id.btn_clear_scanned);
                item4.setVisible(true);
                final MenuItem item5 = menu.findItem(R.id.btn_download_csv);
                item5.setVisible(true);
                HomeActivity.setSelectedDataType(this.activity, "scanned");
                HomeActivity.getViewModel(this.activity).fetchAllScanned();
                break;
            }
            case 1: {
                final MenuItem item6 = menu.findItem(R.id.item_search);
                item6.setVisible(true);
                final MenuItem item7 = menu.findItem(R.id.btn_add);
                item7.setVisible(true);
                final MenuItem item8 = menu.findItem(R.id.btn_clear_parts);
                item8.setVisible(true);
                final MenuItem item9 = menu.findItem(R.id.btn_clear_scanned);
                item9.setVisible(false);
                final MenuItem item10 = menu.findItem(R.id.btn_download_csv);
                item10.setVisible(true);
                HomeActivity.setSelectedDataType(this.activity, "parts");
                HomeActivity.getViewModel(this.activity).fetchAllParts();
                break;
            }
            // Tab 0 starts no fetch and leaves the data type untouched, so the type set by the
            // last parts or scanned tab stays in place.
            case 0: {
                final MenuItem item11 = menu.findItem(R.id.item_search);
                item11.setVisible(false);
                final MenuItem item12 = menu.findItem(R.id.btn_add);
                item12.setVisible(false);
                final MenuItem item13 = menu.findItem(R.id.btn_clear_parts);
                item13.setVisible(false);
                final MenuItem item14 = menu.findItem(R.id.btn_clear_scanned);
                item14.setVisible(false);
                final MenuItem item15 = menu.findItem(R.id.btn_download_csv);
                item15.setVisible(false);
            }
        }
    }
    
    @Override
    public void onTabUnselected(final TabLayout.Tab tab) {
    }
}
