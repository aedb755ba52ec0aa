/*
 * Shows one match ticker as a collapsing score header over tabbed pages, with a pull-to-refresh
 * wrapper and a timer in the toolbar. onCreate builds the page fragments from the configured sub
 * content keys. onCreateView wires the pager, tabs and app bar listener, and onViewCreated
 * installs a custom toolbar view and starts the timer. bindModel fills the header and toolbar with
 * the score and passes each part of the model to its page. Collapsing the app bar fades between
 * the main toolbar and the custom view, and both a finished timer and a manual refresh reload the
 * data.
 */
package de.vallerio.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import at.cyvovio.lib.config.model.LaolaContentPage;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.databinding.FragmentTickerBinding;
import de.vallerio.databinding.LayoutTickerToolbarBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.helper.ToolbarHelper;
import de.vallerio.mvp.model.ticker.MvpTickerMainModel;
import de.vallerio.mvp.view.adapter.PagerAdapter;
import de.vallerio.mvp.view.viewholder.OddsBigViewHolder;
import de.vallerio.utils.FragmentUtils;
import de.vallerio.view.Timer;

import java.util.ArrayList;
import java.util.List;

public class TickerFragment extends AbsRefreshFragment<MvpTickerMainModel> implements com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener, Timer.TimerCallback
{
	private FragmentTickerBinding mBinding;
	private LayoutTickerToolbarBinding mToolbarBinding;
	private PagerAdapter mAdapter;
	/**
	 * Binds the odds block inside the header; it is created in onCreateView and reused for every
	 * model.
	 */
	private OddsBigViewHolder oddsViewHolder;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mAdapter = new PagerAdapter(getChildFragmentManager(), getContext());

		LaolaContentPage contentPage = Config.getContentPage(getContentKey());
		if (contentPage != null)
		{
			List<String> contentKeys = contentPage.getSubContentKeys();
			List<AbsBaseFragment> fragments = new ArrayList<>();
			for (String contentKey : contentKeys)
			{
				// Keys for which buildFragment returns null are skipped, so there can be fewer
				// pages than keys.
				AbsBaseFragment fragment = FragmentUtils.buildFragment(contentKey);
				if (fragment != null)
				{
					fragments.add(fragment);
				}
			}

			mAdapter.setFragments(fragments);
		}
	}

	@Override
	public void onResume()
	{
		// The shared scroll behavior is switched off only while this fragment is resumed, and
		// onPause turns it back on.
		ContentHelper.get().setScrollBehaviorEnabled(false);
		super.onResume();
	}

	@Override
	public void onPause()
	{
		ContentHelper.get().setScrollBehaviorEnabled(true);
		super.onPause();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		final ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticker, mRefreshBinding.swipeRefreshLayout, true);

		// The fragment itself receives offset changes; see onOffsetChanged.
		mBinding.appBarLayout.addOnOffsetChangedListener(this);

		mBinding.viewPager.setAdapter(mAdapter);
		mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
		// The adapter also listens to tab selection, which lets it update the custom tab views.
		mBinding.tabLayout.addOnTabSelectedListener(mAdapter);

		oddsViewHolder = new OddsBigViewHolder(mBinding.header.odds.getRoot());

		if (mBinding.tabLayout.getChildCount() > 0)
		{
			View viewTabGroup = mBinding.tabLayout.getChildAt(0);
			int padding = viewTabGroup.getPaddingStart();
			// Keeps the tab strip's own start padding on both sides and drops its vertical
			// padding.
			ViewCompat.setPaddingRelative(viewTabGroup, padding, 0, padding, 0);
		}

		for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++)
		{
			TabLayout.Tab tab = mBinding.tabLayout.getTabAt(i);
			if (tab != null)
			{
				tab.setCustomView(mAdapter.createTab(inflater, i).getRoot());
				// Calling the adapter's callbacks directly gives every custom tab a starting
				// state, with the first tab shown as selected and the rest as unselected.
				if (i == 0)
				{
					mAdapter.onTabSelected(tab);
				}
				else
				{
					mAdapter.onTabUnselected(tab);
				}
			}
		}

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Inflated with no parent, because ToolbarHelper places the root view into the toolbar.
		mToolbarBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_ticker_toolbar, null, false);
		ToolbarHelper.get().setCustomView(mToolbarBinding.getRoot());
		// Passing this registers the fragment as the timer callback, so timerFinished runs when
		// the timer ends.
		ToolbarHelper.get().showTimer(this);
	}

	@Override
	public void bindModel(MvpTickerMainModel pModel)
	{
		super.bindModel(pModel);

		// The base binding always sees the model, but the views are only touched for a live
		// fragment and a non-null model.
		if (isDestroyed() || pModel == null)
		{
			return;
		}

		if (pModel.score != null)
		{
			if (pModel.score.odds != null)
			{
				mBinding.header.odds.getRoot().setVisibility(View.VISIBLE);
				oddsViewHolder.bind(pModel.score.odds);
			}
			else
			{
				// Without odds the block is removed from the layout, not just hidden.
				mBinding.header.odds.getRoot().setVisibility(View.GONE);
			}

			mBinding.header.setScoreModel(pModel.score);
			// Both bindings are flushed right away, so the header and the toolbar show the new
			// score in the same frame. mToolbarBinding comes from onViewCreated, so this path
			// expects the view to exist.
			mBinding.header.executePendingBindings();
			mToolbarBinding.setScoreModel(pModel.score);
			mToolbarBinding.executePendingBindings();
		}

		// Each sub-model goes to the adapter under a literal content key; if the model has no
		// score, the pages are still updated.
		mAdapter.bindModelByContentKey("ticker_messages", pModel.messages);
		mAdapter.bindModelByContentKey("ticker_lineup", pModel.lineup);
		mAdapter.bindModelByContentKey("ticker_stats", pModel.statistic);
		mAdapter.bindModelByContentKey("ticker_matchday", pModel.matchday);
	}

	@Override
	public void onOffsetChanged(com.google.android.material.appbar.AppBarLayout pAppBarLayout, int pVerticalOffset)
	{
		// Pull-to-refresh works only when the app bar is fully expanded, that is, when the offset
		// is 0.
		mRefreshBinding.swipeRefreshLayout.setEnabled(pVerticalOffset == 0);

		// Example: an offset of -150 with a total scroll range of 300 gives 0.5, so the main
		// toolbar and the custom view are both at half alpha; when fully collapsed the custom view
		// is fully opaque.
		final float percentage = Math.abs((float) pVerticalOffset / (float) mBinding.appBarLayout.getTotalScrollRange());
		ToolbarHelper.get().setMainAlpha(1f - percentage);
		ToolbarHelper.get().setCustomViewAlpha(percentage);
	}

	@Override
	public void timerFinished()
	{
		// Calls the base refresh directly and skips the resetTimer step in the onRefresh override.
		super.onRefresh();
	}

	@Override
	public void onRefresh()
	{
		// A manual refresh restarts the toolbar timer before loading, so the automatic refresh
		// counts again from that moment.
		ToolbarHelper.get().resetTimer();
		super.onRefresh();
	}
}
