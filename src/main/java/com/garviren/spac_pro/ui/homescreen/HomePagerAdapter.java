/*
 * Feeds the home pager three fixed tabs: home, part data and scanned data. The fragments are
 * created once, with the adapter, and reused. Positions 0 to 2 serve as both the list index and
 * the title key.
 */
package com.garviren.spac_pro.ui.homescreen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomePagerAdapter extends FragmentPagerAdapter {
    /**
     * The order here must match the positions used in getPageTitle.
     */
    private final List<Fragment> fragments = CollectionsKt.listOf(new Fragment[]{new HomeFragment(), new PartDataFragment(), new ScannedDataFragment()});

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public HomePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "HOME";
        }
        if (position == 1) {
            return "PART DATA";
        }
        // Any position outside 0 to 2 gets an empty title instead of an error.
        if (position != 2) {
            return "";
        }
        return "SCANNED DATA";
    }

    @Override
    public Fragment getItem(int position) {
        // Unlike the title, an index outside 0 to 2 throws from the list.
        return this.fragments.get(position);
    }
}
