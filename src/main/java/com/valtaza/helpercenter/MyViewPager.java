package com.valtaza.helpercenter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The help pager. MainActivity keeps the page number and moves the pager through setCurrentItem
 * alone, so a swipe must not page: touch is not taken.
 */
public class MyViewPager extends ViewPager {
	
	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}
}
