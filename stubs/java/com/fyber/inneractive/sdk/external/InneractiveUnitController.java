// Stand-in for DT Exchange (Fyber) InneractiveUnitController.
package com.fyber.inneractive.sdk.external;

public interface InneractiveUnitController {
    void destroy();
}
