/*
 * Feeds a list model to a RecyclerView, choosing each row's layout and view holder from the item's
 * type and letting the holder bind that item.
 */
package de.vallerio.mvp.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.vallerio.mvp.model.MvpListModel;
import de.vallerio.mvp.model.item.AbsMvpItemModel;
import de.vallerio.mvp.view.viewholder.AbsItemViewHolder;

import java.lang.reflect.InvocationTargetException;

public class ListAdapter extends RecyclerView.Adapter<AbsItemViewHolder>
{
	private MvpListModel mModel;

	public void setModel(MvpListModel model)
	{
		mModel = model;
		notifyDataSetChanged();
	}

	@Override
	public AbsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
	{
		// The view type is the item type id from getItemViewType; an unknown id yields null.
		AbsMvpItemModel.Type type = AbsMvpItemModel.Type.getById(viewType);
		if(type != null)
		{
			View view = LayoutInflater.from(parent.getContext()).inflate(type.layoutId, parent, false);
			try
			{
				// Each holder class needs a public constructor taking a single View; on reflection
				// failure the error is printed and null is returned.
				return type.viewHolderClass.getConstructor(View.class).newInstance(view);
			}
			catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	public void onBindViewHolder(@NonNull AbsItemViewHolder holder, int position)
	{
		holder.bind(mModel.get(position));
	}

	@Override
	public int getItemViewType(int position)
	{
		return mModel.get(position).getType().id;
	}

	@Override
	public int getItemCount()
	{
		// The count is zero until setModel supplies a model.
		return (mModel == null ? 0 : mModel.size());
	}
}
