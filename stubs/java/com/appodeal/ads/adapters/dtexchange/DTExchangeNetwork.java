// Stand-in for Appodeal's DT Exchange network adapter (only its request parameters are named by the
// in-tree banner adapter).
package com.appodeal.ads.adapters.dtexchange;

import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;

public class DTExchangeNetwork {
    public static class RequestParams {
        public InneractiveAdSpot prepareAdSpot() {
            return new InneractiveAdSpot();
        }

        public InneractiveAdRequest prepareRequest() {
            return new InneractiveAdRequest();
        }
    }
}
