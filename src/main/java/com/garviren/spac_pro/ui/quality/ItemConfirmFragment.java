/*
 * Bottom sheet for confirming a scanned item. It shows a slideshow of the item's images and
 * reveals one of two button rows depending on whether the barcode matched. It reports its progress
 * by setting the workflow state on the WorkflowModel scoped to the host activity: DETECTED once
 * its view is built and DETECTING when it is dismissed. Companion.show builds the sheet with its
 * arguments and makes it non-cancelable, and Companion.dismiss finds it again by the same tag.
 * Each of the five buttons gets a click action that is given this fragment.
 */
package com.garviren.spac_pro.ui.quality;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.garviren.spac_pro.R;
import app.resources.ViewIds;
import app.barcode.scan.CameraUtils;
import com.garviren.spac_pro.model.Data;
import app.workflow.ScanState;
import app.workflow.WorkflowModel;
import com.glide.slider.library.SliderLayout;
import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;
import com.glide.slider.library.slidertypes.TextSliderView;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.anko.sdk27.coroutines.Sdk27CoroutinesListenersWithCoroutinesKt;

public final class ItemConfirmFragment extends BottomSheetDialogFragment {
    /**
     * Root view inflated in onCreateView; onDismiss reads the slider from it, so the view must
     * exist before dismissal.
     */
    private View vv;
    private HashMap cachedViews;

    /**
     * Single entry point for showing and dismissing the sheet by its fragment tag.
     */
    public static final ItemConfirmFragment.Companion Companion = new ItemConfirmFragment.Companion((DefaultConstructorMarker) null);

    // Accessor used by the button handlers of this fragment.
    public static final void postState(ItemConfirmFragment fragment, ScanState state) {
        // The instance method is package-private, and this public static route reaches it with the
        // fragment passed in.
        fragment.postState(state);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflated = layoutInflater.inflate(R.layout.item_bottom_sheet, viewGroup);
        this.vv = inflated;
        View root = this.vv;

        SliderLayout slider = (SliderLayout) root.findViewById(ViewIds.slider);
        // Slider setup: default page transformer, indicator centred at the bottom, description
        // animation, and 4000 ms (4 s) per slide.
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(4000L);

        // Marks the workflow as DETECTED as soon as the sheet's view exists; onDismiss later posts
        // DETECTING.
        postState(ScanState.DETECTED);
        ArrayList list;
        Bundle arguments = this.getArguments();
        // IMAGE_LIST is put there by Companion.show. A missing key or a null list both fall back
        // to an empty list, which leaves the slider with no slides.
        if (arguments != null && arguments.containsKey("IMAGE_LIST")) {
            Bundle imageArguments = this.getArguments();
            if (imageArguments == null || (list = imageArguments.getParcelableArrayList("IMAGE_LIST")) == null) {
                list = new ArrayList();
            }
        } else {
            Log.e("ItemConfirmFragment", "No barcode field list passed in!");
            list = new ArrayList();
        }
        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            // Each entry becomes one text slide, with the image loaded from its URL, its
            // description as the caption, and a progress bar shown while it loads.
            Data.Images model = (Data.Images) iterator.next();
            BaseSliderView sliderView = new TextSliderView(this.getActivity());
            sliderView.image(model.getImage_url());
            sliderView.description(model.getDescription());
            sliderView.setProgressBarVisible(true);
            View sliderRoot = this.vv;
            ((SliderLayout) sliderRoot.findViewById(ViewIds.slider)).addSlider(sliderView);
        }

        Bundle matchArguments = this.getArguments();
        // getBoolean yields false when the key is absent, so isMatched is null only when there are
        // no arguments at all.
        Boolean isMatched = matchArguments != null ? matchArguments.getBoolean("is_barcode_match") : null;
        if (isMatched == null) {
            throw new NullPointerException();
        }

        LinearLayout buttonLayout;
        // A matched barcode reveals btn_layout_2, otherwise btn_layout is revealed; the other row
        // stays as the layout defines it.
        if (isMatched.booleanValue()) {
            buttonLayout = (LinearLayout) this.vv.findViewById(ViewIds.btn_layout_2);
        } else {
            buttonLayout = (LinearLayout) this.vv.findViewById(ViewIds.btn_layout);
        }
        CameraUtils.showView(buttonLayout);

        // All five buttons get a click handler, whichever row is visible. Each handler runs on the
        // main dispatcher and receives this fragment.
        TextView clickView = (TextView) this.vv.findViewById(ViewIds.btn_retry);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new ItemConfirmOnCreateViewAction2(this));
        clickView = (TextView) this.vv.findViewById(ViewIds.btn_wrong_part);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new ItemConfirmOnCreateViewAction3(this));
        clickView = (TextView) this.vv.findViewById(ViewIds.btn_wrong_label);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new ItemConfirmOnCreateViewAction4(this));
        clickView = (TextView) this.vv.findViewById(ViewIds.btn_part_ok);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new ItemConfirmOnCreateViewAction5(this));
        clickView = (TextView) this.vv.findViewById(ViewIds.btn_ng);
        Sdk27CoroutinesListenersWithCoroutinesKt.onClick(clickView, Dispatchers.getMain(), new ItemConfirmOnCreateViewAction6(this));
        View result = this.vv;

        return result;
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise it sets the state on the
     * WorkflowModel scoped to the activity, which is shared by everything that asks that activity
     * for it.
     */
    final void postState(ScanState state) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ViewModelProviders.of(activity).get(WorkflowModel.class).setWorkflowState(state);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        View root = this.vv;

        ((SliderLayout) root.findViewById(ViewIds.slider)).stopAutoCycle();
        this.postState(ScanState.DETECTING);
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    public static final class Companion {
        /**
         * Builds a new sheet on each call, with the match flag and the image list as arguments.
         * Because of setCancelable(false), neither back nor a tap outside closes it; only dismiss
         * does.
         */
        public final void show(FragmentManager fragmentManager, boolean isMatched, ArrayList<Data.Images> imageList) {
            ItemConfirmFragment fragment = new ItemConfirmFragment();
            Bundle args = new Bundle();
            args.putBoolean("is_barcode_match", isMatched);
            args.putParcelableArrayList("IMAGE_LIST", imageList);
            fragment.setArguments(args);
            fragment.setCancelable(false);
            fragment.show(fragmentManager, "ItemConfirmFragment");
        }

        public final void dismiss(FragmentManager fragmentManager) {
            // Looks the sheet up by the same tag that show uses; if no sheet is found, nothing
            // happens.
            ItemConfirmFragment fragment = (ItemConfirmFragment) fragmentManager.findFragmentByTag("ItemConfirmFragment");
            if (fragment != null) {
                fragment.dismiss();
            }

        }

        private Companion() {
        }

        /**
         * Public constructor used to build the static Companion field; the marker argument is
         * ignored.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Does nothing when the cache map was never created.
     */
    public void clearCachedViews() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }
}
