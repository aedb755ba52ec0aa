package de.vallerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: pages are laid out on top of each other by a transformer
 * and vertical swipes are handed to the pager as horizontal ones.
 */
public class VerticalViewPager extends ViewPager
{
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;

	public VerticalViewPager(Context context)
	{
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setPageTransformer(true, new VerticalPageTransformer());
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	/**
	 * Children take a vertical gesture once it has moved the platform's touch slop, before the
	 * pager's larger paging slop. So from that same slop on, the pager takes a mainly vertical
	 * gesture itself as soon as canScroll finds no view that can still scroll that way.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
		{
			mDownX = ev.getX();
			mDownY = ev.getY();
		}
		float dx = ev.getX() - mDownX;
		float dy = ev.getY() - mDownY;
		boolean turn = ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)
				&& !canScroll(this, false, (int) dy, (int) ev.getX(), (int) ev.getY());
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		// The event goes on to the children with its own coordinates.
		swapXY(ev);
		return intercepted || turn;
	}

	/**
	 * A child's request is passed on to the parents, but here canScroll decides instead, so a
	 * child scrolled to its end hands the gesture on.
	 */
	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept)
	{
		if (getParent() != null)
		{
			getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		return super.onTouchEvent(swapXY(ev));
	}

	/**
	 * dx is the vertical movement here. The pager finds the page under the touch as usual; within
	 * that page, any view that can still scroll vertically that way (e.g. the news list) keeps the
	 * gesture, so the pager only turns the page at the list's ends.
	 */
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y)
	{
		if (v == this)
		{
			return super.canScroll(v, checkV, dx, x, y);
		}
		if (checkV && v.canScrollVertically(-dx))
		{
			return true;
		}
		if (v instanceof ViewGroup)
		{
			ViewGroup group = (ViewGroup) v;
			for (int i = 0; i < group.getChildCount(); i++)
			{
				View child = group.getChildAt(i);
				if (child.getVisibility() == VISIBLE && canScroll(child, true, dx, x, y))
				{
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Maps the vertical movement onto the horizontal axis, scaled to the pager's width.
	 */
	private MotionEvent swapXY(MotionEvent ev)
	{
		float width = getWidth();
		float height = getHeight();
		if (width > 0 && height > 0)
		{
			float newX = (ev.getY() / height) * width;
			float newY = (ev.getX() / width) * height;
			ev.setLocation(newX, newY);
		}
		return ev;
	}

	/**
	 * Undoes the horizontal slide and moves each page by its position along the y axis instead.
	 */
	private static class VerticalPageTransformer implements PageTransformer
	{
		@Override
		public void transformPage(View page, float position)
		{
			if (position < -1 || position > 1)
			{
				page.setAlpha(0);
			}
			else
			{
				page.setAlpha(1);
				page.setTranslationX(page.getWidth() * -position);
				page.setTranslationY(page.getHeight() * position);
			}
		}
	}
}
