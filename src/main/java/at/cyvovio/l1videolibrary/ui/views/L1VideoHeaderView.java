/*
 * Shows a title bar with a share button over the top of an anchor view group and hides it after a
 * timeout. setAnchorView must run first: it inflates the header layout, looks up the title and
 * share widgets and attaches this view to the anchor at the top, and setTitle, setShareUrl and
 * show rely on those widgets. show makes the bar visible only when it has a title or a visible
 * share button, and when the static shouldHide flag is set it queues a delayed message that the
 * weakly referencing handler turns into hide().
 */
package at.cyvovio.l1videolibrary.ui.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import at.cyvovio.l1videolibrary.R;

import java.lang.ref.WeakReference;

public class L1VideoHeaderView extends FrameLayout {

	private static final int FADE_OUT = 1;
	private static final int DEFAULT_TIMEOUT = 3000;
	private View rootView;
	private ViewGroup anchorView;
	private TextView titleView;
	private ImageButton shareButton;
	private String shareUrl;
	private String shareSubject;
	/**
	 * Static, so setShouldHide on one header changes the auto-hide behaviour of every header.
	 */
	private static boolean shouldHide;

	private Handler mHandler = new MessageHandler(this);
	private Context ctx;

	public L1VideoHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public L1VideoHeaderView(Context context) {
		super(context);
		init(context);
	}

	public L1VideoHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context ctx) {
		this.ctx = ctx;
	}

	public void setAnchorView(ViewGroup view) {
		this.anchorView = view;

		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

		// Clears any header inflated by a previous call so repeated anchoring does not stack
		// layouts.
		removeAllViews();
		addView(makeHeaderView(), frameParams);

		FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT,
			Gravity.TOP
		);

		// A header anchored before leaves its old parent first.
		if (getParent() != null)
			((ViewGroup) getParent()).removeView(this);
		anchorView.addView(this, tlp);
	}

	public void setTitle(String s) {
		titleView.setText(s);
	}

	public void setShareUrl(String url){
		this.shareUrl = url;
		// A null URL leaves the button's current visibility unchanged, so it does not hide a
		// button shown earlier.
		if(shareUrl != null){
			shareButton.setVisibility(View.VISIBLE);
		}
	}

	public void setShareSubject(String shareSubject){
		this.shareSubject = shareSubject;
	}

	public void setShouldHide(boolean shouldHide){
		L1VideoHeaderView.shouldHide = shouldHide;
	}

	/**
	 * Create the view that holds the widgets that control playback.
	 * Derived classes can override this to create their own.
	 *
	 * @return The controller view.
	 */
	protected View makeHeaderView() {
		LayoutInflater inflate = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = inflate.inflate(R.layout.player_header, null);
		initControllerView();
		return rootView;
	}

	protected void initControllerView() {
		titleView = (TextView) rootView.findViewById(R.id.videoTitle);
		shareButton = (ImageButton) rootView.findViewById(R.id.share);
		shareButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.setType("text/plain");
				// Falls back to the library's default subject string when none was set.
				intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject == null ? getContext().getString(R.string.videoShareSubject) : shareSubject);
				intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
				getContext().startActivity(Intent.createChooser(intent, getContext().getString(R.string.shareVia)));
			}
		});
	}

	public void show() {
	    show(DEFAULT_TIMEOUT);
	}

	/**
	 * Show the controller on screen. It will go away
	 * automatically after 'timeout' milliseconds of inactivity.
	 *
	 * @param timeout The timeout in milliseconds. Use 0 to show
	 *                the controller until hide() is called.
	 */
	public void show(int timeout) {
	    // With no title text and no visible share button there is nothing to show, so the header
	    // is set GONE even when shouldHide is false.
	    if((titleView.getText() == null || titleView.getText().toString().isEmpty()) && shareButton.getVisibility() != View.VISIBLE){
		    setVisibility(View.GONE);
	    } else {
		    setVisibility(View.VISIBLE);
		    if (shouldHide) {
                Message msg = mHandler.obtainMessage(FADE_OUT);
                // A timeout of 0 queues no fade, so the header stays until hide(); otherwise any
                // pending fade is dropped first so the latest show restarts the full delay.
                if (timeout != 0) {
                    mHandler.removeMessages(FADE_OUT);
                    mHandler.sendMessageDelayed(msg, timeout);
                }
            }
	    }
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch restarts the 3000 ms timeout and is consumed, while trackball events below
		// restart it but still propagate.
		show(DEFAULT_TIMEOUT);
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		show(DEFAULT_TIMEOUT);
		return false;
	}

	private static class MessageHandler extends Handler {
		/**
		 * The weak reference lets a header with a queued fade message be collected; once it is
		 * gone the message does nothing.
		 */
		private final WeakReference<L1VideoHeaderView> mView;

		MessageHandler(L1VideoHeaderView view) {
			mView = new WeakReference<>(view);
		}
		@Override
		public void handleMessage(Message msg) {
			L1VideoHeaderView view = mView.get();
			if (view == null) {
				return;
			}
			switch (msg.what) {
				case FADE_OUT:
					view.hide();
					break;
			}
		}
	}
}
