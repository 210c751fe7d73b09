// Stand-in for the zenvovel ad SDK's ad server response (no ad server here, so none arrives).
package com.zenvovel.ads;

public final class AdResponse {
}
