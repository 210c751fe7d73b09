// Stand-in for the Facebook SDK's gaming context dialog; it never opens here.
package com.facebook.gamingservices;

import com.facebook.GraphResponse;

public class ContextCreateDialog {
    public static void b(ContextCreateDialog dialog, GraphResponse response) {
    }
}
