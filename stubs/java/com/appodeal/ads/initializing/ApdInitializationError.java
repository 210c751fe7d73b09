// Stand-in for Appodeal ApdInitializationError (the stand-in's initialisation reports none).
package com.appodeal.ads.initializing;

public class ApdInitializationError {
}
