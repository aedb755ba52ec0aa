/*
 * Shows the user overlay: a ring animation plays first, then a content container grows and fades
 * in over it, filled with whatever view the model creates. The toolbar is put into its overlay
 * state while the fragment is attached. onCreateView hides the container and places it at the
 * ring's position and height, and onViewCreated starts the entrance animation.
 */
package de.vallerio.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import de.vallerio.R;
import de.vallerio.databinding.FragmentUserBinding;
import de.vallerio.helper.ToolbarHelper;
import de.vallerio.listener.SimpleAnimatorListener;
import de.vallerio.mvp.model.user.MvpUserModel;
import de.vallerio.utils.BrustRingUtils;
import de.vallerio.utils.UiUtils;

public class UserFragment extends AbsBaseFragment<MvpUserModel>
{
	private FragmentUserBinding mBinding;

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		// Set while attached and cleared in onDetach, so the toolbar's overlay state follows the
		// fragment's attachment.
		ToolbarHelper.get().setUserOverlayState(true);
	}

	@Override
	public void onDetach()
	{
		ToolbarHelper.get().setUserOverlayState(false);
		super.onDetach();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		final ViewGroup view = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, view, true);

		BrustRingUtils.setUp(mBinding.brustRing);

		// The container starts invisible and at zero scale, so the animation in start() can grow
		// it to full size.
		mBinding.container.setAlpha(0f);
		mBinding.container.setScaleX(0f);
		mBinding.container.setScaleY(0f);
		mBinding.container.setY(BrustRingUtils.getBrustRingY(getContext()));

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.container.getLayoutParams();
		// The container takes the ring's height, rounded to whole pixels, and losing the vertical
		// centering rule keeps the parent from re-centering it away from the Y set above.
		layoutParams.height = Math.round(BrustRingUtils.getBrustRingHeight(getContext()));
		layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);

		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		start();
	}

	@Override
	public void onDestroyView()
	{
		// The soft keyboard is hidden before the view goes away, since input fields in the overlay
		// may still hold it.
		UiUtils.hideSoftInput(getActivity());
		super.onDestroyView();
	}

	@Override
	public void bindModel(MvpUserModel pModel)
	{
		// Unlike the other fragments here, the base class is not given the model once the fragment
		// is destroyed.
		if (!isDestroyed())
		{
			super.bindModel(pModel);

			if (pModel != null)
			{
				// The model builds its own content view using the container as parent; a null
				// result leaves whatever the container already shows.
				View contentView = pModel.createView(LayoutInflater.from(getContext()), mBinding.container);
				if (contentView != null)
				{
					mBinding.container.removeAllViews();
					// Replaces all earlier content with the new view, sized to fill the container.
					mBinding.container.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
		}
	}

	private void start()
	{
		// Fades the base background in from 0 to full alpha; it is handed to toggleBrustRing
		// together with the ring animation.
		final Animator backgroundAnim = ObjectAnimator.ofFloat(mBaseBinding.background, "alpha", 0f, 1f);

		BrustRingUtils.toggleBrustRing(mBinding.brustRing, true, true, new SimpleAnimatorListener()
		{
			@Override
			public void onAnimationStart(Animator animation)
			{
				// The root's tag holds the animator currently running, first the ring animation
				// and then the reveal set that replaces it.
				mBinding.getRoot().setTag(animation);
			}

			@Override
			public void onAnimationEnd(Animator animation)
			{

				// Animating from the current alpha and scale, which start at 0, up to 1 means the
				// reveal runs smoothly even if those values have already changed.
				AnimatorSet animSet = new AnimatorSet();
				animSet.playTogether(
						ObjectAnimator.ofFloat(mBinding.container, "alpha", mBinding.container.getAlpha(), 1f),
						ObjectAnimator.ofFloat(mBinding.container, "scaleX", mBinding.container.getScaleX(), 1f),
						ObjectAnimator.ofFloat(mBinding.container, "scaleY", mBinding.container.getScaleY(), 1f)
				);
				animSet.setInterpolator(new AccelerateInterpolator());
				animSet.setDuration(300);
				mBinding.getRoot().setTag(animSet);
				animSet.start();
			}
		}, backgroundAnim);
	}
}
