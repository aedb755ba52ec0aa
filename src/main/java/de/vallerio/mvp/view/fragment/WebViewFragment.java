/*
 * Shows a model's URL in a WebView inside the refreshable base and handles back presses through
 * the page history. It registers with ObserverProvider as a back-press observer only while
 * resumed. onCreateView sets up the WebView and its padded scroll view and gives that scroll view
 * to the presenter. bindModel loads the URL, refresh reloads the page, and the WebView is
 * destroyed along with the view.
 */
package de.vallerio.mvp.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import at.elralix.misc.LaolaUtils;

import de.vallerio.R;
import de.vallerio.databinding.FragmentWebViewBinding;
import de.vallerio.mvp.model.MvpWebViewModel;
import de.vallerio.mvp.presenter.MvpWebViewPresenter;
import de.vallerio.observer.BackPressedObserver;
import de.vallerio.observer.ObserverProvider;

public class WebViewFragment extends AbsRefreshFragment<MvpWebViewModel> implements BackPressedObserver
{
	private FragmentWebViewBinding mBinding;

	@Override
	public void onResume()
	{
		final ObserverProvider observerProvider = ObserverProvider.getInstance();
		// Registered in onResume and removed in onPause, so back presses reach this fragment only
		// while it is in the foreground.
		observerProvider.add(this);
		super.onResume();
	}

	@Override
	public void onPause()
	{
		final ObserverProvider observerProvider = ObserverProvider.getInstance();
		observerProvider.remove(this);
		super.onPause();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
	{
		final View view = super.onCreateView(inflater, container, savedInstanceState);
		mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_web_view, mRefreshBinding.swipeRefreshLayout, true);

		// A transparent background lets whatever is drawn behind the WebView show through.
		mBinding.webView.setBackgroundColor(Color.TRANSPARENT);

		mBinding.webView.getSettings().setJavaScriptEnabled(true);
		mBinding.webView.getSettings().setDomStorageEnabled(true);
		CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView, true);
		mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		int top = LaolaUtils.getActionbarSize(getContext());
		int bottom = getResources().getDimensionPixelSize(R.dimen.menu_size_with_logo);

		mBinding.scrollView.setClipToPadding(false);
		// The padding sits on the scroll view around the WebView, and with clipping off the
		// content scrolls under the padded areas.
		mBinding.scrollView.setPadding(0, top, 0, bottom);

		// Only a presenter of this type gets the scroll view; any other presenter is left alone.
		if (mPresenter instanceof MvpWebViewPresenter)
		{
			((MvpWebViewPresenter) mPresenter).setNestedScrollView(mBinding.scrollView);
		}

		return view;
	}

	@Override
	public void bindModel(MvpWebViewModel pModel)
	{
		super.bindModel(pModel);

		if (!isDestroyed())
		{
			if (pModel == null || pModel.getUrl() == null)
			{
				// Without a model or URL there is nothing to load, so the refresh indicator is
				// stopped here, since no page load will follow.
				setRefreshing(false);
				return;
			}

			// The client and the download listener come from the model and are set before loadUrl,
			// so the first load already uses them.
			mBinding.webView.setWebViewClient(pModel.getWebViewClient());
			mBinding.webView.setDownloadListener(pModel.getDownloadListener());
			mBinding.webView.loadUrl(pModel.getUrl());
		}
	}

	@Override
	public void onDestroyView()
	{
		// The WebView is destroyed before the base class tears down the view.
		mBinding.webView.destroy();
		super.onDestroyView();
	}

	@Override
	public void onRefresh()
	{
		// Reloading the current page takes the place of the base refresh.
		mBinding.webView.reload();
	}

	@Override
	public boolean onBackPressed()
	{
		// Returns true when the WebView went back a page and so used up the press; false leaves
		// the back press to the caller.
		if (mBinding.webView.canGoBack())
		{
			mBinding.webView.goBack();
			return true;
		}

		return false;
	}
}
