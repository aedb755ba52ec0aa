/*
 * Shows a list model in a vertically stacked RecyclerView inside the base fragment's view. The
 * adapter is made once in onCreate, onCreateView inflates the list layout into the base view and
 * pads it so rows clear the bars, and onViewCreated attaches a layout manager and the adapter.
 * Each model passed to bindModel goes on to that same adapter.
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

public class ListFragment extends AbsBaseFragment<MvpListModel>
{
	/* LIFECYCLE-METHODS */

	private ListAdapter mAdapter;

	protected FragmentListBinding mListBinding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Created before any view exists, so bindModel can reach the adapter whenever a model
		// arrives, and the same instance is reattached every time the view is rebuilt.
		mAdapter = new ListAdapter();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		// The base view is cast to ViewGroup and used as the parent with attach set to true, so
		// the list layout becomes its child and the base view is what gets returned.
		mListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, (ViewGroup) view, true);

		// Sub pages get only half the content padding at the top, while other pages add the
		// LaolaUtils.getActionbarSize value: with 56 px and an 8 px half padding the top is 64 px.
		int top = (mIsSubPage ? getResources().getDimensionPixelSize(R.dimen.content_padding_half) : LaolaUtils.getActionbarSize(getContext()) + getResources().getDimensionPixelSize(R.dimen.content_padding_half));
		int bottom = getResources().getDimensionPixelSize(R.dimen.menu_size_with_logo) + getResources().getDimensionPixelSize(R.dimen.content_padding_half);
		int left = getResources().getDimensionPixelSize(R.dimen.content_padding);
		int right = getResources().getDimensionPixelSize(R.dimen.content_padding);

		// With clipping off, rows scroll through the padded area instead of being cut off at its
		// edge.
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
		// The model only reaches the adapter while the fragment is not destroyed and the adapter
		// exists.
		if (!isDestroyed() && mAdapter != null)
		{
			mAdapter.setModel(pModel);
		}
	}
}
