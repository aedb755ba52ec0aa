/*
 * Requests runtime permissions from an Activity or a Fragment and reports the outcome through a
 * PermissionCallback. Construction first checks that each permission is declared in the manifest
 * and throws if any is not. request asks only for permissions not yet granted and records whether
 * a rationale could be shown. The host must pass its result to onRequestPermissionsResult, which
 * compares that record with a fresh check to tell a plain denial from a permanent one. Only the
 * callback from the latest request call is kept.
 */
package de.vallerio.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.vallerio.R;

import java.util.ArrayList;

public class PermissionHelper {

	private static final String TAG = "PermissionHelper";

	public static final int PERMISSIONS_REQUEST_LOCATION = 452;

	/**
	 * Rationale state taken just before the system request and read again when the result arrives.
	 */
	private boolean showRational;
	private String[] permissions;
	private Activity activity;
	private Fragment fragment;
	/**
	 * Each helper answers only results for its own request code.
	 */
	private int REQUEST_CODE;
	private PermissionCallback mPermissionCallback;

	public interface PermissionCallback {
		void onPermissionGranted();
		void onPermissionDenied();
		void onPermissionDeniedBySystem();
	}

	/**
	 * When activity is non-null it is used for requests, rationale checks and context; fragment is
	 * used only when activity is null.
	 */
	private PermissionHelper(Activity activity, Fragment fragment, String[] permissions, int request_code){
		this.activity = activity;
		this.fragment = fragment;
		this.permissions = permissions;
		REQUEST_CODE = request_code;
		// hasPermission checks the manifest declaration, not a grant, so this throws for a
		// permission missing from the manifest or a failed package lookup.
		this.checkIfPermissionPresentInAndroidManifest();
	}

	public PermissionHelper(Activity activity, String[] permissions, int request_code){
		this.activity = activity;
		this.permissions = permissions;
		REQUEST_CODE = request_code;
		this.checkIfPermissionPresentInAndroidManifest();
	}

	public PermissionHelper(Fragment fragment, String[] permissions, int request_code){
		this.fragment = fragment;
		this.permissions = permissions;
		REQUEST_CODE = request_code;
		this.checkIfPermissionPresentInAndroidManifest();
	}

	public static void showLocationDescription(Context context, DialogInterface.OnDismissListener dismissListener) {
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setTitle(R.string.location_permission_dialog_title);
		alert.setMessage(R.string.location_permission_dialog_message);
		alert.setOnDismissListener(dismissListener);
		alert.create().show();
	}

	private void checkIfPermissionPresentInAndroidManifest(){
		for(String permission: permissions) {
			if(!hasPermission(permission)){
				throw new RuntimeException("Permission ("+ permission+") Not Declared in manifest");
			}
		}
	}

	public void request(PermissionCallback permissionCallback) {
		this.mPermissionCallback = permissionCallback;
		// When all are already granted, the callback fires at once without a system dialog.
		if(!checkSelfPermission(permissions)) {
			showRational = shouldShowRational(permissions);
			if(activity != null) {
				// Example: for permissions {A, B} with A already granted, only {B} is requested.
				ActivityCompat.requestPermissions(activity, filterNotGrantedPermission(permissions), REQUEST_CODE);
			} else {
				fragment.requestPermissions(filterNotGrantedPermission(permissions), REQUEST_CODE);
			}
		} else {
			Log.i(TAG, "PERMISSION: Permission Granted");
			if(mPermissionCallback != null) {
				mPermissionCallback.onPermissionGranted();
			}
		}
	}

	/**
	 * The host must forward its own result callback here. An empty grantResults, as on an
	 * interrupted or cancelled request, calls no callback.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		if (requestCode == REQUEST_CODE && grantResults.length > 0)
		{
			// Checking if any permission denied
			boolean isDenied = false;
			// One non-granted result marks the whole request as denied.
			for(int grantResult: grantResults)
			{
				if(grantResult != PackageManager.PERMISSION_GRANTED)
				{
					isDenied = true;
					break;
				}
			}

			if (isDenied)
			{
				// Checked on the permissions passed to this method, which shadow the field of the
				// same name.
				boolean showRationalAfterResponse = shouldShowRational(permissions);
				if(showRational || showRationalAfterResponse)
				{
					// User clicks deny these time
					// Note: when user checks never ask again, this value is false
					Log.i(TAG, "PERMISSION: Permission Denied");
					if(mPermissionCallback != null) {
						mPermissionCallback.onPermissionDenied();
					}
				}
				else
				{
					// User clicked never ask again
					Log.d(TAG, "PERMISSION: Permission Denied By System");
					if(mPermissionCallback != null) {
						mPermissionCallback.onPermissionDeniedBySystem();
					}
				}
			}
			else
			{
				Log.i(TAG, "PERMISSION: Permission Granted");
				if(mPermissionCallback != null) {
					mPermissionCallback.onPermissionGranted();
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends Context> T getContext() {
		// Unchecked cast: T is whatever the caller expects; every use in this class takes it as a
		// plain Context. fragment.getContext() is null while the fragment is detached.
		return (T) (activity != null? activity: fragment.getContext());
	}

	private String[] filterNotGrantedPermission(String[] permissions) {
		ArrayList<String> filteredPermissions = new ArrayList<>();
		for(String permission: permissions) {
			if(ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
				filteredPermissions.add(permission);
			}
		}
		// Returns an empty array when every permission is already granted.
		return filteredPermissions.toArray(new String[filteredPermissions.size()]);
	}

	/**
	 * True only when every permission is granted, and true for an empty array.
	 */
	public boolean checkSelfPermission(String[] permissions) {
		for(String permission: permissions) {
			if(!checkSelfPermission(permission)) {
				return false;
			}
		}
		return true;
	}

	public boolean checkSelfPermission(String permission) {
		return ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * True as soon as any one permission would show a rationale.
	 */
	private boolean shouldShowRational(String[] permissions) {
		boolean showRational = false;
		for(String permission: permissions) {
			if((!showRational) && (activity != null? ActivityCompat.shouldShowRequestPermissionRationale(activity, permission): fragment.shouldShowRequestPermissionRationale(permission))) {
				showRational = true;
				break;
			}
		}
		return showRational;
	}

	public boolean hasPermission(String permission){
		try {
			// Uses the fragment's activity when no activity was given; if that is null, the
			// resulting exception is caught and false is returned.
			Context context = activity != null? activity : fragment.getActivity();
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);

			// Matches the exact permission string among the permissions the package requests in
			// its manifest.
			if(info.requestedPermissions != null){
				for(String pInfo : info.requestedPermissions){
					if(pInfo.equals(permission)){
						return true;
					}
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}

		// Any lookup failure counts as not declared, which makes the constructor throw.
		return false;
	}
}
