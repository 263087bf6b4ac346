/*
 * A Runnable that calls HomeActivity.setRefreshing with false for its activity, so the refresh
 * reset can be handed to anything that accepts a Runnable.
 */
package com.garviren.spac_pro.ui.homescreen;

final class StopRefreshRunnable implements Runnable {
    final HomeActivity activity;
    
    
    StopRefreshRunnable(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        HomeActivity.setRefreshing(this.activity, false);
    }
}
