/*
 * Shows the refreshable list on the video background image, which is set on the base background
 * before the list's layout manager and adapter are attached.
 */
package de.vallerio.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import de.vallerio.R;

public class VideoFragment extends RefreshListFragment
{
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		mBaseBinding.background.setImageResource(R.drawable.video_background);
		super.onViewCreated(view, savedInstanceState);
	}
}
