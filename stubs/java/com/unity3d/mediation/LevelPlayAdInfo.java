// Stand-in for LevelPlay's LevelPlayAdInfo, named by merged lambdas only.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
