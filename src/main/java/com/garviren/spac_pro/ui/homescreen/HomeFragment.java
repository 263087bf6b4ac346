/*
 * Home tab that inflates the home layout and wires each of its seven menu buttons to its own click
 * handler. Each handler runs on the main dispatcher through Anko's coroutine onClick. Five
 * handlers are built here with the fragment, and two come from factory functions that take the
 * fragment. The view cache is cleared whenever the fragment's view is destroyed.
 */
package com.garviren.spac_pro.ui.homescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.garviren.spac_pro.R;

import java.util.HashMap;

import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class HomeFragment extends Fragment {
    private View rootView;
    /**
     * May be null. _$_clearFindViewByIdCache checks for that before clearing, so a destroy with no
     * cache is a no-op.
     */
    private HashMap viewCache;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent's teardown, so cached views do not outlive the layout they came
        // from.
        _$_clearFindViewByIdCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // With attachToRoot false, the container only supplies layout params; the fragment manager
        // adds the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // Held in a field, so every button lookup below runs against this one inflated layout.
        this.rootView = inflate;
        View view = this.rootView;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.btn_incoming);
        // Each handler is given this fragment, and Dispatchers.getMain() makes the click coroutine
        // run on the UI thread.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout, Dispatchers.getMain(), new HomeMenuUnderDevelopClick1(this));
        View view2 = this.rootView;
        LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(R.id.btn_supply_rack);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout2, Dispatchers.getMain(), new HomeMenuUnderDevelopClick2(this));
        View view3 = this.rootView;
        LinearLayout linearLayout3 = (LinearLayout) view3.findViewById(R.id.btn_shoping_rack);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout3, Dispatchers.getMain(), new HomeMenuUnderDevelopClick3(this));
        View view4 = this.rootView;
        LinearLayout linearLayout4 = (LinearLayout) view4.findViewById(R.id.btn_quality);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout4, Dispatchers.getMain(), new HomeOpenQualityScanClick(this));
        View view5 = this.rootView;
        LinearLayout linearLayout5 = (LinearLayout) view5.findViewById(R.id.btn_packing);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout5, Dispatchers.getMain(), new HomeMenuUnderDevelopClick5(this));
        View view6 = this.rootView;
        LinearLayout linearLayout6 = (LinearLayout) view6.findViewById(R.id.btn_warehouse);
        // Unlike the five handlers above, these two come from factory functions rather than a
        // constructor call.
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout6, Dispatchers.getMain(), WarehouseScanClickHandlerKt.getWarehouseScanClickHandler(this));
        View view7 = this.rootView;
        LinearLayout linearLayout7 = (LinearLayout) view7.findViewById(R.id.btn_finish_good);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(linearLayout7, Dispatchers.getMain(), MenuUnderDevelopClickHandlerKt.getMenuUnderDevelopClickHandler(this));
        View view8 = this.rootView;
        return view8;
    }
}
