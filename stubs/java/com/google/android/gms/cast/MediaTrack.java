// Stand-in for Google Cast's MediaTrack (a text, audio or video track of a MediaInfo).
package com.google.android.gms.cast;

public class MediaTrack {
}
