// Stand-in for Appodeal LoadingError.
package com.appodeal.ads.networking;

public enum LoadingError {
    NoFill,
    InternalError
}
