/*
 * Drives MainActivity under Robolectric and checks the launch window settings, button paging
 * through nine pages with the last page's image and closing, and that a swipe leaves the page
 * unchanged. JUnit 4 builds a new instance for each test, so each test gets a fresh activity.
 */
package com.valtaza.helpercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() takes the activity through its lifecycle to visible, so its views exist before the
	 * pager field below is looked up.
	 */
	private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	private final MyViewPager pager = (MyViewPager) activity.findViewById(R.id.viewpager);

	/** Asserts the page shown and which of Previous, I know and Next are visible. */
	private void assertPage(int page, boolean previous, boolean ikown, boolean next) {
		assertEquals(page, pager.getCurrentItem());
		assertEquals(previous, activity.findViewById(R.id.bt_previous_page).getVisibility() == View.VISIBLE);
		assertEquals(ikown, activity.findViewById(R.id.bt_ikown).getVisibility() == View.VISIBLE);
		assertEquals(next, activity.findViewById(R.id.bt_next_page).getVisibility() == View.VISIBLE);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	@Test
	public void launchShowsTheFirstOfNinePagesFullScreenInLandscape() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(9, pager.getAdapter().getCount());
		assertPage(0, false, false, true);
	}

	@Test
	public void buttonsPageThroughToHelp10AndIKnowCloses() {
		click(R.id.bt_next_page);
		assertPage(1, true, false, true);
		click(R.id.bt_previous_page);
		assertPage(0, false, false, true);
		// Eight clicks from page 0 reach page 8, the last of the nine.
		for (int i = 0; i < 8; i++) {
			click(R.id.bt_next_page);
		}
		assertPage(8, true, true, false);
		// Runs the main looper's pending tasks before the pager's children are read.
		shadowOf(Looper.getMainLooper()).idle();
		boolean help10Shown = false;
		for (int i = 0; i < pager.getChildCount(); i++) {
			ImageView page = (ImageView) pager.getChildAt(i);
			// Pages sit one pager width apart, so index 8 starts at 8 × width; width 480 gives
			// left 3840.
			if (page.getLeft() == 8 * pager.getWidth()) {
				help10Shown = shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.help10;
			}
		}
		assertTrue(help10Shown);
		click(R.id.bt_previous_page);
		assertPage(7, true, false, true);
		click(R.id.bt_next_page);
		assertFalse(activity.isFinishing());
		click(R.id.bt_ikown);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void swipeLeavesThePageAndButtonsAsTheyWere() {
		long now = SystemClock.uptimeMillis();
		float y = pager.getHeight() / 2f;
		int width = pager.getWidth();
		// A zero width would put every x at 0, so no drag would happen.
		assertTrue(width > 0);
		// All events share one downTime. x moves left from 90% to 10% of the width in 10% steps,
		// e.g. 432 to 48 at width 480.
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
		for (int i = 1; i <= 8; i++) {
			pager.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, width * (0.9f - i * 0.1f), y, 0));
		}
		pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
		assertPage(0, false, false, true);
		// A scrollX of 0 shows the pager did not drag part of the way either.
		assertEquals(0, pager.getScrollX());
	}
}
