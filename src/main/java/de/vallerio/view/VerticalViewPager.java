package de.vallerio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages vertically: pages are laid out on top of each other by a transformer
 * and vertical swipes are handed to the pager as horizontal ones.
 */
public class VerticalViewPager extends ViewPager
{
	public VerticalViewPager(Context context)
	{
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setPageTransformer(true, new VerticalPageTransformer());
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
		// The event goes on to the children with its own coordinates.
		swapXY(ev);
		return intercepted;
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
