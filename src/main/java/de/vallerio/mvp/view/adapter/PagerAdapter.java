/*
 * Pager adapter that shows a replaceable list of content fragments, labels tabs from each
 * fragment's content page title, and recolors tabs on selection. setPrimaryItem tracks the current
 * page, so the leaving fragment is told it is unselected and the entering one is rebound and
 * selected. Models can be pushed into fragments by content key.
 */
package de.vallerio.mvp.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import at.cyvovio.lib.config.model.LaolaContentPage;

import com.google.android.material.tabs.TabLayout;

import de.vallerio.R;
import de.vallerio.config.Config;
import de.vallerio.databinding.ItemPagerTabBinding;
import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.mvp.view.fragment.AbsBaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter implements TabLayout.OnTabSelectedListener
{
	public interface Selectable
	{
		void selected();
		void unselected();
	}

	/**
	 * Held weakly; tab recoloring needs the context to still be alive.
	 */
	private WeakReference<Context> mContext;
	private List<AbsBaseFragment> mFragments = null;
	/**
	 * Position last made primary; it starts at 0, so a first page at 0 gets no selected() call.
	 */
	private int mCurrent = 0;

	public PagerAdapter(FragmentManager fm, Context context)
	{
		super(fm);
		mContext = new WeakReference<>(context);
	}

	@Override
	public AbsBaseFragment getItem(int position)
	{
		return (mFragments == null || position >= mFragments.size() ? null : mFragments.get(position));
	}

	@Override
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes the pager drop and recreate every page after notifyDataSetChanged.
		return POSITION_NONE;
	}

	@Override
	public int getCount()
	{
		return (mFragments == null ? 0 : mFragments.size());
	}

	public void setFragments(List<AbsBaseFragment> fragments)
	{
		// Always replaces the list; null input gives an empty pager, and null entries are skipped.
		mFragments = new ArrayList<>();
		if(fragments != null)
		{
			for (AbsBaseFragment fragment : fragments)
			{
				if (fragment != null)
					mFragments.add(fragment);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		// Only pages past the current count are removed from the fragment manager; the superclass
		// is not called.
		if(position >= getCount())
		{
			Fragment f = (Fragment) object;
			FragmentManager manager = f.getFragmentManager();
			FragmentTransaction trans = manager.beginTransaction();
			trans.remove(f);
			trans.commit();
		}
	}

	public ItemPagerTabBinding createTab(LayoutInflater inflater, int position)
	{
		ItemPagerTabBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pager_tab, null, false);
		// Requires setFragments first; the title comes from the page's titleExtras map, and the
		// tab stays blank if the page is not found.
		LaolaContentPage contentPage = Config.getContentPage(mFragments.get(position).getContentKey());
		if(contentPage != null)
			binding.text.setText(contentPage.getExtras().get("titleExtras").get("title"));
		return binding;
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object)
	{
		super.setPrimaryItem(container, position, object);

		// Runs on every primary update, so work happens only on a change; e.g. moving from 0 to 2
		// unselects page 0, then rebinds and selects page 2.
		if(mCurrent != position)
		{
			AbsBaseFragment old = getItem(mCurrent);
			if(old instanceof Selectable)
				((Selectable)old).unselected();
			mCurrent = position;
			AbsBaseFragment newFragment = (AbsBaseFragment) object;
			newFragment.rebindModel();
			if(newFragment instanceof Selectable)
				((Selectable)newFragment).selected();
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab)
	{
		if(tab != null)
		{
			View customView = tab.getCustomView();
			if(customView != null)
				DataBindingUtil.<ItemPagerTabBinding>bind(customView).text.setTextColor(ContextCompat.getColor(mContext.get(), R.color.vfb_red));
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab)
	{
		if(tab != null)
		{
			View customView = tab.getCustomView();
			if(customView != null)
				DataBindingUtil.<ItemPagerTabBinding>bind(customView).text.setTextColor(ContextCompat.getColor(mContext.get(), R.color.vfb_gray_dark));
		}
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab)
	{

	}

	public void bindModelByContentKey(String contentKey, IMvpModel model)
	{
		if (mFragments != null)
		{
			for (AbsBaseFragment fragment : mFragments)
			{
				// Content keys match ignoring case, and every matching fragment receives the
				// model.
				if (fragment != null && fragment.getContentKey().equalsIgnoreCase(contentKey))
				{
					fragment.bindModel(model);
				}
			}
		}
	}
}
