// Stand-in for the Facebook SDK's dialog fragment: a dialog that completes ends cancelled.
package com.facebook.internal;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.facebook.FacebookException;

public class FacebookDialogFragment extends DialogFragment {
    public static void n(FacebookDialogFragment fragment, Bundle values, FacebookException error) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            // Always cancelled here, even when error is null; the real fragment reports success
            // when there is no error.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
