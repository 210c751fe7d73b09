// Stand-in for an AppLovin SDK internal under its obfuscated name, called from a merged lambda: no work here.
package com.applovin.impl;

import android.widget.BaseAdapter;

public abstract class x4_2 extends BaseAdapter {
}
