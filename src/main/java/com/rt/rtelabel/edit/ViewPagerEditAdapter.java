/*
 * Fragment pager adapter whose pages can be swapped at runtime. It removes old fragments from the
 * FragmentManager and updates the inherited list. Because every page reports POSITION_NONE, all
 * pages are then rebuilt.
 */
package com.rt.rtelabel.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class ViewPagerEditAdapter extends ViewPagerAdapter {
    public ViewPagerEditAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm,fragments);
    }

    /**
     * 返回POSITION_NONE，使notifyDataSetChanged时重建所有页面
     * @param object
     * @return
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 替换第二个页面
     * @param fragment
     */
    public void setFragment(Fragment fragment) {
        // Needs at least two pages. The new fragment is appended, so it lands at index 1 only when
        // there were exactly two: [A,B,C] becomes [A,C,X].
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(mFragments.get(1));
            mFragments.remove(1);
            ft.commit();
            // Runs the removal now so the old fragment is gone before the pager rebuilds its
            // pages.
            fm.executePendingTransactions();
            mFragments.add(fragment);
            notifyDataSetChanged();
        }
    }

    /**
     * 替换全部页面
     * @param fragments
     */
    public void setFragments(List<Fragment> fragments) {
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }
        // Stores the caller's list itself; when there was no earlier list, the removal step is
        // skipped.
        mFragments = fragments;
        notifyDataSetChanged();
    }

}
