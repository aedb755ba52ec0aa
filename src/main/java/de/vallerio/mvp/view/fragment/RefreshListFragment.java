/*
 * Shows a list model in a RecyclerView, like ListFragment, but on the refreshable base, so the
 * list layout sits inside the swipe refresh layout. The adapter is built in onCreate, onCreateView
 * pads the list, onViewCreated attaches a linear layout manager and the adapter, and bindModel
 * hands each model to the adapter.
 */
package de.vallerio.mvp.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import at.elralix.misc.LaolaUtils;

import de.vallerio.R;
import de.vallerio.databinding.FragmentListBinding;
import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.view.adapter.ListAdapter;

public class RefreshListFragment extends AbsRefreshFragment<MvpListModel>
{
	/* LIFECYCLE-METHODS */

	private ListAdapter mAdapter;

	protected FragmentListBinding mListBinding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Made once per fragment instance, so the adapter keeps its place across view rebuilds and
		// is ready before the first model arrives.
		mAdapter = new ListAdapter();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// Depends on mRefreshBinding from the base class, which is why super.onCreateView must run
		// first; the list becomes a child of its swipe refresh layout.
		mListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, mRefreshBinding.swipeRefreshLayout, true);

		// Example: on a page that is not a sub page, an action bar size of 56 px plus an 8 px half
		// padding gives a 64 px top; bottom adds menu_size_with_logo to that same half padding.
		int top = (mIsSubPage ? getResources().getDimensionPixelSize(R.dimen.content_padding_half) : LaolaUtils.getActionbarSize(getContext()) + getResources().getDimensionPixelSize(R.dimen.content_padding_half));
		int bottom = getResources().getDimensionPixelSize(R.dimen.menu_size_with_logo) + getResources().getDimensionPixelSize(R.dimen.content_padding_half);
		int left = getResources().getDimensionPixelSize(R.dimen.content_padding);
		int right = getResources().getDimensionPixelSize(R.dimen.content_padding);

		// Turning clipping off lets rows scroll under the padding instead of stopping at it.
		mListBinding.recyclerView.setClipToPadding(false);
		mListBinding.recyclerView.setPadding(left, top, right, bottom);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// First, the RecyclerView requires a LayoutManager.
		// The LinearLayoutManager positions elements linearly
		mListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

		mListBinding.recyclerView.setAdapter(mAdapter);
	}

	/* END LIFECYCLE */

	@Override
	public void bindModel(MvpListModel pModel)
	{
		super.bindModel(pModel);
		// After destruction the model is still given to the base, but the adapter is no longer
		// updated.
		if (!isDestroyed() && mAdapter != null)
		{
			mAdapter.setModel(pModel);
		}
	}
}
