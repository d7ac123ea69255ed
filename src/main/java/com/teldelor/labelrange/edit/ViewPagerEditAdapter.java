/*
 * Pager adapter for the label edit screen that can swap fragments while it runs. Each swap removes
 * the old fragments from the FragmentManager and runs the pending transactions at once, before the
 * list changes and notifyDataSetChanged is called, and getItemPosition makes the pager drop and
 * rebuild every page.
 */
package com.teldelor.labelrange.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/*
    标签编辑适配器
*/
public class ViewPagerEditAdapter extends ViewPagerAdapter {


    public ViewPagerEditAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    /**
     * Needs at least two fragments, as index 1 is removed; the new one is appended, so with
     * exactly two it takes index 1 and with more it goes last.
     */
    public void setFragment(Fragment fragment)
    {
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(mFragments.get(1));
            mFragments.remove(1);
            ft.commit();
            fm.executePendingTransactions();
            mFragments.add(fragment);
            notifyDataSetChanged();
        }
    }


    /**
     * Removes every old fragment from the manager first, then takes the given list itself as the
     * new pages.
     */
    public void setFragments(List<Fragment> fragments)
    {
        if (mFragments != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : mFragments) {
                ft.remove(f);
            }
            ft.commit();
            fm.executePendingTransactions();
        }

        mFragments = fragments;
        notifyDataSetChanged();
    }

    // 总是返回 POSITION_NONE，使数据变化时所有页面重新创建
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
