/*
 * Entry page inside the pager that binds its model into a header image and a smart-action area
 * sized from the screen, and keeps its data fresh with a one-shot reload timer. Each bind starts
 * the timer; when it fires, it cancels pending callbacks and asks the presenter to reload, so the
 * cycle continues only while reloads lead to new binds. Being selected in the pager reloads at
 * once, and being unselected stops the timer.
 */
package de.vallerio.mvp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;

import at.elralix.misc.LaolaUtils;

import de.vallerio.R;
import de.vallerio.databinding.FragmentEntryPageBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.model.entrypage.MvpEntryPageModel;
import de.vallerio.mvp.view.adapter.PagerAdapter;
import de.vallerio.utils.BrustRingUtils;

public class EntryPageFragment extends AbsBaseFragment<MvpEntryPageModel> implements PagerAdapter.Selectable
{
	private FragmentEntryPageBinding mBinding;
	private Handler mReloader;
	private Runnable mReloaderTask;
	/**
	 * Delay in milliseconds, 30 seconds.
	 */
	private static final int mRelaoderInterval = 30000;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mReloader = new Handler();
		mReloaderTask = new Runnable()
		{
			@Override
			public void run()
			{
				// Clears every pending callback on this handler first, so extra tasks posted by
				// repeated binds do not fire too.
				stopReloader();
				if(mPresenter != null && !isDestroyed())
				{
					mPresenter.reload();
				}
			}
		};
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		ViewGroup rootView = (ViewGroup)super.onCreateView(inflater, container, savedInstanceState);
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_entry_page, rootView, true);

		// Sizes are set once, on the first draw pass, after the root has a height.
		mBinding.getRoot().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
		{
			@Override public boolean onPreDraw()
			{
				mBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
				// The image reaches the bottom of the BrustRing area (its Y plus height) minus the
				// action bar; the smart-action area gets the root height minus the image and the
				// status bar.
				int imageHeight = Math.round(BrustRingUtils.getBrustRingY(getContext()) + BrustRingUtils.getBrustRingHeight(getContext())) - LaolaUtils.getActionbarSize(getContext());
				mBinding.image.getLayoutParams().height = imageHeight;
				int smartactionHeight = mBinding.getRoot().getHeight() - imageHeight - LaolaUtils.getStatusbarSize(getContext());
				mBinding.smartActionContainer.setMinimumHeight(smartactionHeight);
				return true;
			}
		});

		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		ContentHelper.get().setEnableCustomView(isVisibleToUser);
	}

	@Override
	public void bindModel(MvpEntryPageModel model)
	{
		mBinding.setModel(model);
		super.bindModel(model);
		startReloader();
	}

	@Override
	public void selected()
	{
		if(mPresenter != null)
		{
			mPresenter.reload();
		}
	}

	@Override
	public void unselected()
	{
		stopReloader();
	}

	private void startReloader()
	{
		if(mReloader != null && mReloaderTask != null)
		{
			mReloader.postDelayed(mReloaderTask, mRelaoderInterval);
		}
	}

	private void stopReloader()
	{
		if(mReloader != null)
		{
			mReloader.removeCallbacksAndMessages(null);
		}
	}
}
