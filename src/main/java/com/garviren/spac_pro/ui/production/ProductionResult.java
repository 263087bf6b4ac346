/*
 * Shows the summary of a production scan session. onCreate reads the valid and invalid BarcodeData
 * lists from the launching intent under the keys validList and invalidList and shows their sizes
 * as counts. It also wires the two detail buttons and the close button to coroutine click actions
 * on the main dispatcher. The RecyclerView adapter starts with an empty list. The click actions
 * are given this activity, and the accessors at the end expose the adapter and both lists to them.
 * The up arrow, drawn as a close icon, finishes the activity.
 */
package com.garviren.spac_pro.ui.production;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;
import com.garviren.spac_pro.R;
import com.garviren.spac_pro.base.BaseActivity;
import com.garviren.spac_pro.model.Data;

import java.util.ArrayList;
import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class ProductionResult extends BaseActivity {
    private ResultAdapter resultAdapter;
    private ArrayList<Data.BarcodeData> validList;
    private ArrayList<Data.BarcodeData> invalidList;
    private HashMap viewCache;

    /**
     * Caches views by id after the first findViewById and creates the map on first use. A null
     * lookup is stored but searched again on the next call, because get cannot tell it apart from
     * a miss.
     */
    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_production_result);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Scan Results");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(android.R.drawable.ic_menu_close_clear_cancel);
        }

        // The adapter starts with an empty status string and an empty list, so the view shows no
        // rows until a click action changes it.
        ArrayList<Data.BarcodeData> results = new ArrayList<>();
        this.resultAdapter = new ResultAdapter("", results);
        RecyclerView resultView = (RecyclerView) this._$_findCachedViewById(ViewIds.rv_result);
        // Orientation 1 is LinearLayoutManager's vertical layout, and false keeps items in normal
        // order.
        resultView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        resultView.setAdapter(this.resultAdapter);
        // Both extras are required: getParcelableArrayListExtra gives null for a missing key, and
        // the size calls below would then throw.
        ArrayList validExtra = this.getIntent().getParcelableArrayListExtra("validList");
        this.validList = validExtra;
        ArrayList invalidExtra = this.getIntent().getParcelableArrayListExtra("invalidList");
        this.invalidList = invalidExtra;
        TextView textView = (TextView) this._$_findCachedViewById(ViewIds.tv_valid);
        textView.setText(String.valueOf(this.validList.size()));
        textView = (TextView) this._$_findCachedViewById(ViewIds.tv_invalid);
        textView.setText(String.valueOf(this.invalidList.size()));
        textView = (TextView) this._$_findCachedViewById(ViewIds.btn_valid_details);
        // Each click action runs on the main dispatcher and gets this activity, so it can reach
        // the views and the lists.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(textView, Dispatchers.getMain(), new ProductionResultValidClick(this));
        textView = (TextView) this._$_findCachedViewById(ViewIds.btn_invalid_details);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(textView, Dispatchers.getMain(), new ProductionResultInvalidClick(this));
        Button closeButton = (Button) this._$_findCachedViewById(ViewIds.btn_close);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(closeButton, Dispatchers.getMain(), new ProductionResultCloseClick(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the home item, which shows the close icon, is handled here; every other item goes
        // to the base class.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.finish();
            handled = true;
        }

        return handled;
    }

    /**
     * Static accessors give other package classes read access to the private fields and return the
     * same objects as the instance getters below.
     */
    public static final ResultAdapter access$getResultAdapter$p(ProductionResult $this) {
        return $this.resultAdapter;
    }

    public static final ArrayList access$getValidList$p(ProductionResult $this) {
        return $this.validList;
    }

    public static final ArrayList access$getInvalidList$p(ProductionResult $this) {
        return $this.invalidList;
    }

    // Instance accessors for the Kotlin click actions of this package.
    public final ResultAdapter getResultAdapter() {
        return this.resultAdapter;
    }

    public final ArrayList<Data.BarcodeData> getValidList() {
        return this.validList;
    }

    public final ArrayList<Data.BarcodeData> getInvalidList() {
        return this.invalidList;
    }
}
