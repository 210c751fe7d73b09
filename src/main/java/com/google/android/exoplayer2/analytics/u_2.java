package com.google.android.exoplayer2.analytics;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.bookmarks.BrowserBookmarkItem;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.Executable;
import io.reactivex.rxjava3.functions.Function;
import util.RoundingMath;

/**
 * A stateless helper whose instance methods fill several unrelated callback roles, and whose
 * static methods build ints and strings from their arguments.
 */
public final class u_2 implements ListenerSet.Event, Function, Executable, TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only positions 0 and 1 get a title, and any other tab is left with no text.
        if (position == 0) {
            tab.setText(R.string.fragment_title_queued);
        } else if (position == 1) {
            tab.setText(R.string.fragment_title_completed);
        }
    }
    public static int b(int first, int second, int third, int fourth, int fifth) {
        // Sums the first three arguments before combining the total with the fourth, so b(1, 2, 3,
        // 4, 5) is combine(6, 4) + 5, and int sums wrap on overflow.
        return RoundingMath.combine(first + second + third, fourth) + fifth;
    }
    public static String c(int first, int second, String prefix, String middle, String suffix) {
        // A null prefix throws NullPointerException, while a null middle or suffix appends the
        // text null, so c(3, 7, "a", "-", "b") gives a3-7b.
        return new StringBuilder(prefix)
                .append(first)
                .append(middle)
                .append(second)
                .append(suffix)
                .toString();
    }
    public static String d(String prefix, String suffix) {
        return new StringBuilder(prefix).append(suffix).toString();
    }
    @Override
    public Object apply(Object bookmarkItem) {
        return ((BrowserBookmarkItem) bookmarkItem).url;
    }

    @Override
    public void execute(Object callback) {
        ((AdProcessCallback) callback).processDestroy();
    }

    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }

}
