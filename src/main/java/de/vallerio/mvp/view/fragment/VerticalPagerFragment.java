/*
 * Hosts a vertical pager of child fragments built from the sub content keys configured for this
 * fragment's content key. On the home content, the pager opens on the second page unless a shared
 * flag asks for the first page, and the flag is reset after each use. The adapter and start page
 * are prepared in onCreate and applied in onViewCreated.
 */
package de.vallerio.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import at.cyvovio.lib.config.model.LaolaContentPage;

import de.vallerio.R;
import de.vallerio.config.CmsConfig;
import de.vallerio.config.Config;
import de.vallerio.databinding.FragmentVerticalViewpagerBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.view.adapter.PagerAdapter;
import de.vallerio.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.List;

public class VerticalPagerFragment extends AbsBaseFragment
{

	/**
	 * Index of the page shown first; it stays 0 except on the home content.
	 */
	private int mStartPage = 0;

	private FragmentVerticalViewpagerBinding mBinding;

	private PagerAdapter mAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		mAdapter = new PagerAdapter(getChildFragmentManager(), getContext());

		LaolaContentPage contentPage = Config.getContentPage(getContentKey());
		if (contentPage != null)
		{
			List<String> contentKeys = contentPage.getSubContentKeys();
			if (!CmsConfig.hasLandingPage())
			{
				// Without a landing page, the entry_page key is taken out of the key list before
				// any fragment is built, so no page is made for it.
				contentKeys.remove("entry_page");
			}

			List<AbsBaseFragment> fragments = new ArrayList<>();
			for (String contentKey : contentKeys)
			{
				AbsBaseFragment fragment = FragmentUtils.buildFragment(contentKey);
				if (fragment != null)
				{
					fragments.add(fragment);
				}
			}

			mAdapter.setFragments(fragments);
		}

		if ("home_content".equalsIgnoreCase(getContentKey()))
		{
			// The flag works only once: it picks page 0 for this creation and is then cleared, so
			// the next home pager opens on page 1 unless something sets the flag again.
			mStartPage = (!ContentHelper.mStartHomeWithFirstPage ? 1 : 0);
			ContentHelper.mStartHomeWithFirstPage = false;
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		final ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_vertical_viewpager, view, true);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		mBinding.viewPager.setAdapter(mAdapter);

		// Skips the jump when there are too few pages, for example a start page of 1 with only one
		// page built, and the pager stays on page 0.
		if (mStartPage < mAdapter.getCount())
		{
			mBinding.viewPager.setCurrentItem(mStartPage);
		}
	}

}
