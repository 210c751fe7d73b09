// Stand-in for Fast Android Networking's error (the library's request code is inlined in the app).
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(Throwable throwable) {
        super(throwable);
    }
}
