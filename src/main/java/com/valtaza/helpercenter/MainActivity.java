/*
 * Shows a full-screen, landscape run of help images in a MyViewPager, stepped with previous and
 * next buttons and closed with a third button. onCreate calls initView, prepareResource and
 * loadImageView in that order. The buttons must be found before prepareResource sets their
 * backgrounds, and views must be filled before the adapter is built over it. Button clicks change
 * curPosition and pass it to setCurView, which moves the pager and picks which buttons are
 * visible.
 */
package com.valtaza.helpercenter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	
	/**
	 * bt_ikown finishes the activity, and setCurView shows it only on the last page.
	 */
	private Button bt_next_page,bt_previous,bt_ikown;
	private MyViewPager viewPager ;
	private List<View> views ;  
	private ViewPagerAdapter viewPagerAdapter ;
	/**
	 * Drawable ids, one per page; their count sets the page count and the bounds checked in
	 * setCurView.
	 */
	private int[] pics ;
	
	/**
	 * Index of the page the buttons last asked for, starting at the first page.
	 */
	private int curPosition = 0;
	
	private void initView() {
		
		viewPager = (MyViewPager) this.findViewById(R.id.viewpager);
		bt_next_page = (Button) this.findViewById(R.id.bt_next_page);
		bt_previous = (Button) this.findViewById(R.id.bt_previous_page);
		bt_ikown  = (Button) this.findViewById(R.id.bt_ikown);
		
		bt_next_page.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPageNextClick(v);
			}
		});
		
		bt_previous.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onPagePreviousClick(v);
			}
		});
		bt_ikown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onExitAppClick(v);
			}
		});
			
	}
	
	private void loadImageView() {
		viewPagerAdapter = new ViewPagerAdapter(views);  
		viewPager.setAdapter(viewPagerAdapter);
		Log.e(">>>", ">>>"+viewPagerAdapter.getCount() );
		
	}
	
	private void prepareResource() {
		views = new ArrayList<View>();
		// Nine ids, so pages run from index 0 to 8.
		pics = new int[]{
				R.drawable.help1,
				R.drawable.help2,
				R.drawable.help3,
				R.drawable.help4,
				R.drawable.help5,
				R.drawable.help6,
				R.drawable.help7,
				R.drawable.help8,
				R.drawable.help10
				};
		
		bt_next_page.setBackgroundResource(R.drawable.next);
		bt_previous.setBackgroundResource(R.drawable.previous);
		bt_ikown.setBackgroundResource(R.drawable.ikonw);
		
		// Each image gets its own ImageView, stretched with FIT_XY to fill the page and kept in
		// the same order as pics.
		for (int i = 0; i < pics.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setImageResource(pics[i]);
			views.add(imageView);
			
		}
	}
	
   private void setCurView(int position) {
		// An out-of-range position leaves the pager and the buttons unchanged.
		if (position<0||position>=pics.length) {
			return ;
		}
		
		// With nine pages, position 8 hides next and shows previous and exit, position 0 hides
		// previous and exit, and positions 1 to 7 show only previous and next.
		if (position == pics.length-1) {
			bt_previous.setVisibility(View.VISIBLE);
			bt_next_page.setVisibility(View.INVISIBLE);
			bt_ikown.setVisibility(View.VISIBLE);
		}else if(position == 0) {
			bt_previous.setVisibility(View.INVISIBLE);
			bt_next_page.setVisibility(View.VISIBLE);
			bt_ikown.setVisibility(View.INVISIBLE);
		}else{
			bt_previous.setVisibility(View.VISIBLE);
			bt_next_page.setVisibility(View.VISIBLE);
			bt_ikown.setVisibility(View.INVISIBLE);
		}
		viewPager.setCurrentItem(position);
		
	}

   /**
    * 强制横屏
    */
    @Override
    protected void onResume() {
    	// The orientation is requested only when it is not already landscape.
    	if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){     
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);     
         }   
    	super.onResume();
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//隐藏掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		//隐藏掉状态栏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// The title and fullscreen window settings are applied before the layout is set, because
		// window features must be requested before content is added.
		setContentView(R.layout.activity_main);  
		//初始化控件
		initView(); 
		//准备资源图片等一系列
		prepareResource();
		//加载启动页
		loadImageView();
	}
	/**
	 * 响应Button的一系列事件，主要是 点击按钮滑动ViewPager
	 */
	
	public void onExitAppClick(View v) {
		finish();
	}
	
	public void onPageNextClick(View v) {
		curPosition++;
		setCurView(curPosition);
	}
	
	public void onPagePreviousClick(View v) {
		curPosition--;
		setCurView(curPosition);
	}



}
