/*
 * ViewPager2 adapter backed by a list of fragments. addFragment appends to the list, page n
 * returns the fragment at index n, and the page count is the list size.
 */
package app.browse;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class SectionPagerAdapter extends FragmentStateAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public SectionPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * No change notification is sent, so fragments added after the pager has asked for its pages
     * are not announced to it.
     */
    public final void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int n) {
        // Returns the stored instance instead of creating a new one, and an index past the end
        // throws.
        return this.fragments.get(n);
    }

    @Override
    public final int getItemCount() {
        return this.fragments.size();
    }
}
