/*
 * Adds pull-to-refresh to the base fragment: the refresh layout is inflated into the base root, a
 * pull asks the presenter to reload, and loading state is shown by the swipe spinner instead of
 * the base progress overlay. Content extras can disable pulling, and locking targets the content
 * inside the swipe layout.
 */
package de.vallerio.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.elralix.misc.LaolaConversion;

import de.vallerio.R;
import de.vallerio.databinding.FragmentRefreshBinding;
import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.utils.UiUtils;

import java.util.Map;

public abstract class AbsRefreshFragment<MODEL extends IMvpModel> extends AbsBaseFragment<MODEL> implements SwipeRefreshLayout.OnRefreshListener
{
	protected FragmentRefreshBinding mRefreshBinding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// The swipe layout is added to the base root here, before the base class appends its
		// progress overlay in onViewCreated.
		ViewGroup rootView = (ViewGroup)super.onCreateView(inflater, container, savedInstanceState);
		mRefreshBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_refresh, rootView, true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		// For top-level pages the spinner is shifted down by half the content's top padding; e.g.
		// padding 200 and end offset 64 give start 100 and end 164.
		if (!mIsSubPage && mRefreshBinding.swipeRefreshLayout.getChildCount() > 1)
		{
			int offsetTop = mRefreshBinding.swipeRefreshLayout.getChildAt(1).getPaddingTop();
			int offsetLoader = mRefreshBinding.swipeRefreshLayout.getProgressViewEndOffset();
			mRefreshBinding.swipeRefreshLayout.setProgressViewOffset(true, (offsetTop / 2), (offsetTop / 2) + offsetLoader);
		}
		mRefreshBinding.swipeRefreshLayout.setOnRefreshListener(this);
		mRefreshBinding.swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.vfb_red));
		
		Map<String, String> map = getContentExtras();
		// A true disableRefresh extra turns off the pull gesture.
		if(map != null && LaolaConversion.makeSafeBooleanConversion(map.get("disableRefresh"), false))
			mRefreshBinding.swipeRefreshLayout.setEnabled(false);
	}

	@Override
	public void onDestroyView()
	{
		// The spinner is stopped and cleared before the base class releases the presenter.
		mRefreshBinding.swipeRefreshLayout.setRefreshing(false);
		mRefreshBinding.swipeRefreshLayout.destroyDrawingCache();
		mRefreshBinding.swipeRefreshLayout.clearAnimation();
		super.onDestroyView();
	}

	@Override
	public void onRefresh()
	{
		if (mPresenter != null)
			mPresenter.reload();
	}

	@Override
	public void setRefreshing(final boolean refresh)
	{
		// Replaces the base overlay with the swipe spinner; posted so it runs on the UI thread.
		mRefreshBinding.swipeRefreshLayout.post(new Runnable()
		{
			@Override
			public void run()
			{
				mRefreshBinding.swipeRefreshLayout.setRefreshing(refresh);
				if(mLockContentOnRefresh)
					lockContent(refresh);
			}
		});
	}

	@Override
	protected void lockContent(final boolean lock)
	{
		// Here the content is the swipe layout's child 1, after its spinner view.
		if(mRefreshBinding.swipeRefreshLayout.getChildCount() > 1)
		{
			final View contentView = mRefreshBinding.swipeRefreshLayout.getChildAt(1);
			contentView.post(new Runnable()
			{
				@Override
				public void run()
				{
					UiUtils.enableDisableView(contentView, !lock);
					contentView.setAlpha(lock ? 0.3f : 1);
				}
			});
		}
	}
}
