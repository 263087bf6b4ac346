/*
 * Details screen for one scanned record, filled entirely from the launching intent's extras:
 * part_no, part_name, kanban_no, is_valid, reason and image_url. onCreate inflates the layout,
 * sets up the action bar, fills the text views, shows a progress bar and starts a Picasso load
 * whose outcome goes to ImageLoadCallback. Views are fetched through a per-activity id cache, and
 * the Up arrow finishes the activity.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.garviren.spac_pro.R;
import com.garviren.spac_pro.base.BaseActivity;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;

public final class ScannedDataDetailsActivity extends BaseActivity
{
    /**
     * Maps a view id to its View. It is created lazily on the first lookup and lives as long as
     * this activity.
     */
    private HashMap viewCache;
    
    // Looks a view up by id once and keeps it for later calls.
    public View findCachedView(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view;
        // An id stored with a null view also fails this test, so findViewById runs again on every
        // call for that id.
        if ((view = (View)this.viewCache.get(n)) == null) {
            view = this.findViewById(n);
            this.viewCache.put(n, view);
        }
        return view;
    }

    /**
     * Same lookup under a second name; both names share one cache.
     */
    public View _$_findCachedViewById(int n) { return findCachedView(n); }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_scanned_data_details);
        final ActionBar titleActionBar = this.getSupportActionBar();
        if (titleActionBar != null) {
            titleActionBar.setTitle("Scanned Data Details");
        }
        // getSupportActionBar returns null when the theme has no action bar, which is why each use
        // is guarded.
        final ActionBar homeActionBar = this.getSupportActionBar();
        if (homeActionBar != null) {
            homeActionBar.setDisplayHomeAsUpEnabled(true);
        }
        final TextView textView = (TextView)this.findCachedView(ViewIds.tv_part_no);
        // A missing string extra gives null, which the TextView shows as empty text.
        textView.setText(this.getIntent().getStringExtra("part_no"));
        final TextView textView2 = (TextView)this.findCachedView(ViewIds.tv_part_name);
        textView2.setText(this.getIntent().getStringExtra("part_name"));
        final TextView textView3 = (TextView)this.findCachedView(ViewIds.tv_kanban_no);
        textView3.setText(this.getIntent().getStringExtra("kanban_no"));
        final TextView textView4 = (TextView)this.findCachedView(ViewIds.tv_valid);
        // A missing is_valid extra reads as false, so the view shows the text false rather than
        // staying empty.
        textView4.setText((CharSequence)String.valueOf(this.getIntent().getBooleanExtra("is_valid", false)));
        final TextView textView5 = (TextView)this.findCachedView(ViewIds.tv_reason);
        textView5.setText(this.getIntent().getStringExtra("reason"));
        final ProgressBar progressBar = (ProgressBar)this.findCachedView(ViewIds.img_progress);
        // The bar is made visible before the load starts; ImageLoadCallback receives the load's
        // outcome.
        CameraUtils.showView(progressBar);
        Picasso.get().load(this.getIntent().getStringExtra("image_url")).into((ImageView)this.findCachedView(ViewIds.img_part), new ImageLoadCallback(this));
    }
    
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        this.finish();
        return true;
    }
}
