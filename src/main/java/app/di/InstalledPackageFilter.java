/*
 * A predicate that keeps an ApplicationInfo only when its packageName is in the given list.
 * RootAppProvider uses it to filter installed applications.
 */
package app.di;

import android.content.pm.ApplicationInfo;

import java.util.List;
import java.util.function.Predicate;

public final class InstalledPackageFilter implements Predicate {
    public final List packageNames;

    public InstalledPackageFilter(List packageNames) {
        this.packageNames = packageNames;
    }

    @Override
    public final boolean test(Object object) {
        // Throws ClassCastException for any object that is not an ApplicationInfo. List membership
        // is decided by equals.
        return this.packageNames.contains(((ApplicationInfo) object).packageName);
    }
}
