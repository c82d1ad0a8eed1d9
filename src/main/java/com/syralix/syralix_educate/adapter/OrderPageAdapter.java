/*
 * Supplies the three order tabs to a FragmentPagerAdapter: unpaid, paid and invalid, in that
 * order. getItem, getPageTitle and getCount must agree on positions 0 to 2.
 */
package com.syralix.syralix_educate.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.syralix.syralix_educate.ui.fragment.OrderAlPayFragment;
import com.syralix.syralix_educate.ui.fragment.OrderInvalidFragment;
import com.syralix.syralix_educate.ui.fragment.OrderNoPayFragment;

    public class OrderPageAdapter extends FragmentPagerAdapter {


        public OrderPageAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 得到每个界面
         */
        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment through newInstance; FragmentPagerAdapter calls
            // getItem only when it holds no fragment for that position.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = OrderNoPayFragment.newInstance();
                    break;
                case 1:
                    fragment = OrderAlPayFragment.newInstance();
                    break;
                case 2:
                    fragment = OrderInvalidFragment.newInstance();
                    break;
            }

            return fragment;
        }

        /**
         * 每个界面的title
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same order as getItem: 0 unpaid, 1 paid, 2 invalid.
            switch (position) {
                case 0:
                    return "未付款";
                case 1:
                    return "已付款";
                case 2:
                    return "已失效";
                default:
                    break;
            }
            return null;
        }

        /**
         * 显示界面的数目
         */
        @Override
        public int getCount() {
            // Must equal the number of cases in getItem and getPageTitle.
            return 3;
        }

    }
