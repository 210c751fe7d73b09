// Stand-in for an AppLovin SDK type, named by merged lambdas only.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
}
