// Stand-in for CarouselView (com.synnapps:carouselview, not served): a ViewPager of pageCount pages,
// each made by the app's ViewListener or, without one, an ImageView filled by its ImageListener.
// While the view is on screen and has more than one page it slides to the next page (back to the
// first after the last) every slide interval; an interval of 0 stops the sliding.
package com.synnapps.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout {
    private static final long DEFAULT_SLIDE_INTERVAL = 3000;

    private final ViewPager containerViewPager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ImageListener imageListener;
    private ViewListener viewListener;
    private int pageCount;
    private long slideInterval = DEFAULT_SLIDE_INTERVAL;
    private boolean attached;

    private final Runnable slide = new Runnable() {
        @Override public void run() {
            if (pageCount > 1) containerViewPager.setCurrentItem((containerViewPager.getCurrentItem() + 1) % pageCount, true);
            scheduleSlide();
        }
    };

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        containerViewPager = new ViewPager(context);
        containerViewPager.setId(View.generateViewId());
        addView(containerViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewPager getContainerViewPager() {
        return containerViewPager;
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        containerViewPager.setAdapter(new Pages());
        scheduleSlide();
    }

    public int getSlideInterval() {
        return (int) slideInterval;
    }

    public void setSlideInterval(int slideInterval) {
        setSlideInterval((long) slideInterval);
    }

    public void setSlideInterval(long slideInterval) {
        this.slideInterval = slideInterval;
        scheduleSlide();
    }

    public int getCurrentItem() {
        return containerViewPager.getCurrentItem();
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        containerViewPager.setCurrentItem(item, smoothScroll);
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        containerViewPager.addOnPageChangeListener(listener);
    }

    private void scheduleSlide() {
        main.removeCallbacks(slide);
        if (attached && slideInterval > 0 && pageCount > 1) main.postDelayed(slide, slideInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        scheduleSlide();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        main.removeCallbacks(slide);
        super.onDetachedFromWindow();
    }

    private final class Pages extends PagerAdapter {
        @Override public int getCount() {
            return pageCount;
        }

        @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page;
            // When both listeners are set, the ViewListener wins here; CarouselView's adapter asks
            // the ImageListener first.
            if (viewListener != null) {
                page = viewListener.setViewForPosition(position);
                // A null page becomes an empty View here, where CarouselView throws a
                // RuntimeException for that position.
                if (page == null) page = new View(getContext());
            } else {
                // With neither listener set, this stub shows a blank ImageView, where CarouselView
                // throws a RuntimeException asking for an ImageListener or a ViewListener.
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageListener != null) imageListener.setImageForPosition(position, image);
                page = image;
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
