/*
 * Keeps a "current / total" page counter in the media_counter text view in step with a ViewPager.
 * The counter is written once at construction and again on every page selection. The pager must
 * already have an adapter, because its count is read at construction.
 */
package com.dalnoren.two.view.objectdetail;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalnoren.two.R;

import java.util.Locale;

class MediaPagerIndicatorPresenter {

    public MediaPagerIndicatorPresenter(ViewGroup parentView, ViewPager viewPager) {
        final TextView textView = parentView.findViewById(R.id.media_counter);

        updatePageIndicator(textView, viewPager.getCurrentItem(), viewPager.getAdapter().getCount());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            public void onPageSelected(int position) {
                // The count is read again here, so pages added or removed after construction show
                // up in the total.
                updatePageIndicator(textView, position, viewPager.getAdapter().getCount());
            }

            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void updatePageIndicator(final TextView textView, int currentPagePosition, int totalNumberOfPages) {
        // Positions are zero-based: position 0 of 5 pages shows "1 / 5". Locale.ROOT keeps the
        // digits Western on any device locale.
        int pageNumberForDisplay = currentPagePosition + 1;
        textView.setText(String.format(Locale.ROOT, "%d / %d", pageNumberForDisplay, totalNumberOfPages));
    }

}
