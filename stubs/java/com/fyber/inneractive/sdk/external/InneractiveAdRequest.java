// Stand-in for DT Exchange (Fyber) InneractiveAdRequest.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {
}
