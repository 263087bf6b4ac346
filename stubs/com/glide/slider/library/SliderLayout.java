// Stand-in for GlideSlider's SliderLayout: a ViewPager of slides with dot indicators that cycles
// to the next slide every duration ms until stopAutoCycle.
package com.glide.slider.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.animations.DescriptionAnimation;
import com.glide.slider.library.slidertypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    public enum Transformer {
        Default
    }

    public enum PresetIndicators {
        Center_Bottom(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        final int gravity;

        PresetIndicators(int gravity) {
            this.gravity = gravity;
        }
    }

    private final List<BaseSliderView> sliders = new ArrayList<>();
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (sliders.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % sliders.size());
            }
            handler.postDelayed(this, duration);
        }
    };
    private DescriptionAnimation animation;
    private long duration = 4000L;
    private boolean cycling = true;

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new SliderAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
                if (animation == null) {
                    return;
                }
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View page = pager.getChildAt(i);
                    if (page.getTag() == sliders.get(position)) {
                        animation.onNextItemAppear(page);
                    }
                }
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                PresetIndicators.Center_Bottom.gravity));
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        sliders.add(slider);
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public void removeSliderAt(int position) {
        sliders.remove(position);
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public void removeAllSliders() {
        sliders.clear();
        pager.getAdapter().notifyDataSetChanged();
        showIndicator();
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public void setPresetTransformer(Transformer transformer) {
        // The transformer argument is ignored and the pager is left with no page transformer,
        // whereas in GlideSlider this method installs the transformer that the preset names.
        pager.setPageTransformer(false, null);
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        ((LayoutParams) indicator.getLayoutParams()).gravity = presetIndicator.gravity;
        indicator.requestLayout();
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        this.animation = animation;
    }

    public void setDuration(long duration) {
        this.duration = duration;
        if (cycling) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, duration);
        }
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            handler.removeCallbacks(cycle);
            handler.postDelayed(cycle, duration);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    // One dot per slide, the current one white.
    private void showIndicator() {
        indicator.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < sliders.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? 0xffffffff : 0x88ffffff);
            View view = new View(getContext());
            view.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicator.addView(view, params);
        }
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return sliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BaseSliderView slider = sliders.get(position);
            View page = slider.getView();
            page.setTag(slider);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
