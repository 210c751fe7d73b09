// Stand-in for Firebase Authentication's phone credential: a verification id and the code typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    public final String verificationId;
    public final String smsCode;

    public PhoneAuthCredential(String verificationId, String smsCode, String phoneNumber, String temporaryProof,
            boolean autoCreate) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
