/*
 * Extension form of DataRequestFactory.initialize, with the same defaults as create.
 */
package com.zenvovel.ads

import android.content.Context
import android.location.Location

internal suspend fun DataRequest.initialize(context: Context, location: Location? = null, collectApps: Boolean = true) =
    DataRequestFactory.initialize(this, context, location, collectApps)
