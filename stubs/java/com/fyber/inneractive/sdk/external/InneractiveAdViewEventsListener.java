// Stand-in for DT Exchange (Fyber) InneractiveAdViewEventsListener (the stand-in raises no view
// events).
package com.fyber.inneractive.sdk.external;

public interface InneractiveAdViewEventsListener {
}
