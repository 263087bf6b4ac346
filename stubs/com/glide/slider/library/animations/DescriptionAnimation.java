// Stand-in for GlideSlider's DescriptionAnimation: slides the description of a newly shown slide up
// from the bottom edge.
package com.glide.slider.library.animations;

import android.view.View;

import com.glide.slider.library.slidertypes.BaseSliderView;

public class DescriptionAnimation {
    public void onNextItemAppear(View page) {
        View description = page.findViewWithTag(BaseSliderView.DESCRIPTION_LAYOUT);
        if (description != null) {
            description.setTranslationY(description.getHeight());
            description.animate().translationY(0).setDuration(400).start();
        }
    }
}
