// Stand-in for Vungle AdConfig.
package com.vungle.warren;

public class AdConfig {
}
