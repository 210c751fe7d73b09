// Stand-in for LevelPlay's LevelPlayAdError, named by merged lambdas only.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
