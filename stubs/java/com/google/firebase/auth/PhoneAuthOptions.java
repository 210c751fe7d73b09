// Stand-in for Firebase Authentication's phone verification options and their builder.
package com.google.firebase.auth;

import android.app.Activity;

/**
 * Builds phone-verification options; a() checks nothing and keeps only the number and callbacks,
 * whereas Firebase's builder rejects missing required fields.
 */
public class PhoneAuthOptions {
    public final String phoneNumber;
    public final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;

    PhoneAuthOptions(Builder builder) {
        phoneNumber = builder.b;
        callbacks = builder.d;
    }

    public static class Builder {
        public final FirebaseAuth a;
        public String b;
        public Long c;
        public PhoneAuthProvider.OnVerificationStateChangedCallbacks d;
        public Activity f;
        public PhoneAuthProvider.ForceResendingToken g;

        public Builder(FirebaseAuth auth) {
            a = auth;
        }

        public PhoneAuthOptions a() {
            return new PhoneAuthOptions(this);
        }
    }
}
