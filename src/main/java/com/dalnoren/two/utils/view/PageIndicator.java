/*
 * Contract for an indicator tied to a ViewPager that takes page-change callbacks itself and also
 * accepts a separate page-change listener.
 */
package com.dalnoren.two.utils.view;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
	public void setViewPager(ViewPager view);
	public void setViewPager(ViewPager view, int initialPosition);
	public void setCurrentItem(int item);
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
	public void notifyDataSetChanged();
}
