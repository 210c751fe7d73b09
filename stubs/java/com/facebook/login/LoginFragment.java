// Stand-in for Facebook Login's login screen: a login that completes ends cancelled.
package com.facebook.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class LoginFragment extends Fragment {
    public static void o(LoginFragment fragment, LoginClient.Result result) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }
}
