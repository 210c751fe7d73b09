// Stand-in for Firebase Authentication's credential.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
