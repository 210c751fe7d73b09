// Stand-in for Firebase's qualified component key.
package com.google.firebase.components;

public final class Qualified<T> {
}
