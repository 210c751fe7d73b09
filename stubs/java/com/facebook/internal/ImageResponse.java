// Stand-in for the Facebook SDK's image response.
package com.facebook.internal;

public class ImageResponse {
}
