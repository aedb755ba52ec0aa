/*
 * Base for content-page fragments: inflates a shared layout with a hidden progress overlay, reads
 * behavior flags and a presenter name from the page's content extras, and builds that presenter by
 * reflection. The presenter is created in onCreate after a kill-switch check that may swap in a
 * dialog presenter, started once the view exists, and released with it. Subclasses add their
 * content to the base root and call super in bindModel so the model can be rebound later.
 */
package de.vallerio.mvp.view.fragment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.CallSuper;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import at.cyvovio.lib.config.provider.LaolaSystemConfigData;
import at.elralix.misc.LaolaConversion;

import de.vallerio.R;
import de.vallerio.VfbApp;
import de.vallerio.config.Config;
import de.vallerio.config.PresenterKey;
import de.vallerio.content.ContentType;
import de.vallerio.databinding.FragmentBaseBinding;
import de.vallerio.databinding.LayoutProgressBinding;
import de.vallerio.helper.ContentHelper;
import de.vallerio.mvp.model.IMvpModel;
import de.vallerio.mvp.presenter.AbsMvpPresenter;
import de.vallerio.mvp.view.IMvpView;
import de.vallerio.utils.UiUtils;
import de.vallerio.utils.VfbLog;

import java.util.Locale;
import java.util.Map;

public abstract class AbsBaseFragment<MODEL extends IMvpModel> extends Fragment implements IMvpView<MODEL>
{
	protected FragmentBaseBinding mBaseBinding;
	protected LayoutProgressBinding mProgressBinding;
	protected AbsMvpPresenter mPresenter;
	protected MODEL mModel;
	protected boolean mIsSubPage;
	/**
	 * True from attach until onViewCreated finishes, and again from onDestroyView; isDestroyed
	 * exposes it.
	 */
	protected boolean mIsViewDestroyed;
	protected boolean mLockContentOnRefresh;
	private boolean mBindModelOnResume;

	@CallSuper
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		mIsViewDestroyed = true;
		Map<String, String> map = getContentExtras();
		if(map != null)
		{
			// Flags use false as the fallback value and stay false when the page has no extras.
			mLockContentOnRefresh = LaolaConversion.makeSafeBooleanConversion(map.get("lockOnRefresh"), false);
			mBindModelOnResume = LaolaConversion.makeSafeBooleanConversion(map.get("bindModelOnResume"), false);
			mIsSubPage = LaolaConversion.makeSafeBooleanConversion(map.get("isSubPage"), false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Must precede createPresenter so the kill-switch presenter name is already in the extras;
		// passing null to super ignores any saved state.
		showKillSwitchDialog();
		super.onCreate(null);
		mPresenter = createPresenter();
	}

	@CallSuper
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
		return mBaseBinding.getRoot();
	}

	@CallSuper
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		if(this.getContentType() == ContentType.OVERLAY)
		{
			mBaseBinding.background.setImageResource(R.color.white_transparent_95p);
			mBaseBinding.background.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ContentHelper.get().removeLastFragment();
				}
			});
		}

		// The progress overlay is attached to the base root and starts hidden; setRefreshing shows
		// it.
		mProgressBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_progress, mBaseBinding.root, true);
		mProgressBinding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.vfb_red), PorterDuff.Mode.SRC_ATOP);
		mProgressBinding.getRoot().setVisibility(View.GONE);
		mIsViewDestroyed = false;
		// The presenter starts only after the view exists, which is why the destroyed flag is
		// cleared just before.
		if(mPresenter != null)
			mPresenter.create();
	}

	@CallSuper
	@Override
	public void onResume()
	{
		super.onResume();
		if(mBindModelOnResume)
			rebindModel();
	}

	@CallSuper
	@Override
	public void onDestroyView()
	{
		mIsViewDestroyed = true;
		if(mPresenter != null)
			mPresenter.release();
		super.onDestroyView();
	}

	public void rebindModel()
	{
		// Re-pushes the last bound model, e.g. on resume or when a pager page becomes primary;
		// does nothing before the first bind.
		if(mModel != null)
			bindModel(mModel);
	}

	@CallSuper
	@Override
	public void bindModel(MODEL model)
	{
		mModel = model;
	}

	@Override
	public boolean isDestroyed()
	{
		return mIsViewDestroyed;
	}

	@Override
	public VfbApp getVfbApp()
	{
		return (VfbApp) super.getActivity().getApplication();
	}

	@Override
	public void setRefreshing(final boolean refresh)
	{
		// Posted to the overlay view so the change runs on the UI thread, whatever thread calls
		// this.
		mProgressBinding.getRoot().post(new Runnable()
		{
			@Override
			public void run()
			{
				mProgressBinding.getRoot().setVisibility(refresh ? View.VISIBLE : View.GONE);
				if(mLockContentOnRefresh)
					lockContent(refresh);
			}
		});
	}

	@CallSuper
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if(mPresenter != null)
			mPresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	private AbsMvpPresenter createPresenter()
	{
		try
		{
			// The presenter extra is upper-cased to a PresenterKey name, e.g. kill_switch_dialog
			// to KILL_SWITCH_DIALOG, whose class needs a constructor taking IMvpView; any failure
			// leaves the fragment with no presenter.
			return PresenterKey.valueOf(getContentExtras().get("presenter").toUpperCase(Locale.ROOT)).presenterClass.getConstructor(IMvpView.class).newInstance(this);
		}
		catch (Exception e)
		{
			VfbLog.i(this.getClass().getSimpleName(), "No Presenter");
			return null;
		}
	}

	public void showKillSwitchDialog()
	{
		// A page without extras has no presenter to replace.
		Map<String, String> extras = getContentExtras();
		if(shouldShowDialog() && extras != null)
			extras.put("presenter", PresenterKey.KILL_SWITCH_DIALOG.name());
	}

	private boolean shouldShowDialog()
	{
		int deviceOsVersion = Build.VERSION.SDK_INT;
		// Checks apply only with a valid system config: an end-of-life kill flag, an OS level
		// below the required one, or an app update deemed necessary.
		if (LaolaSystemConfigData.getInstance().isConfigValid())
		{
			if (LaolaSystemConfigData.getInstance().getAppHealth("end_of_life").isKill())
			{
				return true;
			}
			// The required version is parsed as an API level; e.g. a value of 24 on a device at
			// level 23 shows the dialog.
			if (deviceOsVersion < Integer.parseInt(LaolaSystemConfigData.getInstance().getAppHealth("device_update").getVersion()))
			{
				return true;
			}
			if (Config.isAppUpdateNecessary("2.0.4.6", LaolaSystemConfigData.getInstance().getAppHealth("app_update").getVersion()))
			{
				return true;
			}
		}
		return false;
	}

	public String getCustomTitle()
	{
		// These getters require the fragment arguments to be set.
		return getArguments().getString("title");
	}

	public String getContentKey()
	{
		return getArguments().getString("content_key");
	}

	public ContentType getContentType()
	{
		return (ContentType) getArguments().getSerializable("content_type");
	}

	public Map<String, String> getContentExtras()
	{
		try
		{
			// Any failure along the lookup, such as an unknown page or missing extras, yields
			// null.
			return Config.getContentPage(getContentKey()).getExtras().get("contentExtras");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
	{
		Animation anim = new Animation() {};
		anim.setDuration(0);
		return anim;
	}

	protected void lockContent(final boolean lock)
	{
		// The child at index 1 of the base root is treated as the content; with fewer children
		// nothing is locked.
		if(mBaseBinding.root.getChildCount() > 1)
		{
			final View contentView = mBaseBinding.root.getChildAt(1);
			contentView.post(new Runnable()
			{
				@Override public void run()
				{
					UiUtils.enableDisableView(contentView, !lock);
					// Locked content is disabled and dimmed to 30 percent opacity.
					contentView.setAlpha(lock ? 0.3f : 1);
				}
			});
		}
	}
}
