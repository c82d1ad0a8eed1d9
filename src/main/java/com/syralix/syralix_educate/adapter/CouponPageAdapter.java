/*
 * A tab's position plus one gives its coupon status, so position 0 builds
 * CouponFragment.newInstance(1). TITLES sets both the tab labels and the page count.
 */
package com.syralix.syralix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syralix.syralix_educate.ui.fragment.CouponFragment;

/**
 * Three coupon tabs: unused, used and expired, for coupon status 1, 2 and 3.
 */
public class CouponPageAdapter extends FragmentPagerAdapter {
    /**
     * The order here must follow the status numbering that getItem derives from the position.
     */
    private static final String[] TITLES = {"未使用", "已使用", "已过期"};

    public CouponPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return CouponFragment.newInstance(position + 1);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
