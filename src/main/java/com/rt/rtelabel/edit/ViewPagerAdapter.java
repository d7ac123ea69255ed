package com.rt.rtelabel.edit;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the fragments of mFragments, in order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    protected List<Fragment> mFragments;
    protected FragmentManager fm;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fm = fm;
        this.mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment for the position
        // yet, and returns the same list instance.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages; positions must stay below this count.
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * A page that was already removed from the fragment manager (ViewPagerEditAdapter replaces
     * pages that way) is not detached again: detaching it would leave it marked detached, and it
     * would show no view when added back later.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (((Fragment) object).isAdded()) {
            super.destroyItem(container, position, object);
        }
    }
}
