/*
 * Shows two complaint lists on swipeable pages under a triangle tab indicator. initViewData
 * creates two ComplainLstFragmen pages with the arguments "0",0 and "1",1, links the indicator to
 * the ViewPager, and serves the pages from mFragments. mTitles labels the tabs in the same order,
 * so index 0 of each list belongs together.
 */
package com.mc.app.mshotel.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mc.app.mshotel.Fragment.ComplainLstFragmen;
import com.mc.app.mshotel.R;
import com.mc.app.mshotel.view.ViewPagerTriangleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 投诉列表的界面
 */
public class ComplainLstActivity extends BaseActivity {
    @BindView(R.id.vpti_main_tab)
    ViewPagerTriangleIndicator vpti_main_tab;
    @BindView(R.id.vp_main_content)
    ViewPager vp_main_content;
    private List<Fragment> mFragments;
    ComplainLstFragmen  toFragment,fromFragment;
    /**
     * Tab labels by page index; they must match mFragments in length and order.
     */
    private List<String> mTitles = Arrays.asList("我投诉的", "投诉我的");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain_lst);
        ButterKnife.bind(this);
        initViewData();
        buckButton(true);
    }

    public void initViewData() {
        setTitle("投诉列表");
        mFragments = new ArrayList<>();
        toFragment=ComplainLstFragmen.getInstance(ComplainLstActivity.this,"0",0);
        mFragments.add(toFragment);
        fromFragment=ComplainLstFragmen.getInstance(ComplainLstActivity.this,"1",1);
        mFragments.add(fromFragment);

        vpti_main_tab.setPageTitle(mTitles);
        vpti_main_tab.setViewPagerWithIndicator(vp_main_content);
        // Pages come straight from mFragments, so the page count is fixed at the two fragments
        // added above.
        vp_main_content.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
    }

}
