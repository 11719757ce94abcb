/*
 * Hosts a ViewPager of five HistoryOrderFragment pages, one for each order status, under a row of
 * five title texts and a sliding indicator. initDatas builds the pages once. initViewData runs
 * from onCreateAnimation and again from onResume; it binds the views and installs a new pager
 * adapter and page listener. A title tap or a finished search stores new criteria in orderS with
 * pageIndex -1. The child pages read these through their context field, and then this fragment
 * either switches pages or asks the current page to reload.
 */
package com.mc.app.mshotel.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;
import com.mc.app.mshotel.bean.SearchOrder;
import com.mc.app.mshotel.common.view.DialogPublishOrderTabSearch;
import com.mc.app.mshotel.view.VpSimpleIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderManageFragment extends Fragment implements View.OnClickListener {
    View view;
    LinearLayout ll_setting;
    TextView tv_header_title;
    ImageView img_right_icon;

    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;


    private VpSimpleIndicator mIndicator;
    private ViewPager mViewPager;
    /**
     * The five titles follow the same order as tv1 to tv5 and as the pages from initDatas.
     */
    private List<String> mTitles = Arrays.asList("全部", "未接单", "已接单", "待审核", "待评价");
    /**
     * A page's index in this list is its pager position, and getItem returns the page stored at
     * that index.
     */
    private List<HistoryOrderFragment> mContents = new ArrayList<>();
    HistoryOrderFragment allFragment;
    HistoryOrderFragment wjdFragment;
    HistoryOrderFragment yjdFragment;
    HistoryOrderFragment dshFragment;
    HistoryOrderFragment dpjFragment;

    /**
     * newInstance sets both fields to the same activity.
     */
    public MainTabActivity a, mainTabActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_publish_order_lst, container, false);
        // This list is empty only when the fragment was not built through newInstance, for example
        // when the system recreated it; in that case the pages are built here.
        if (mContents.isEmpty()) {
            initDatas();
        }

        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Views and the adapter are wired whenever the fragment manager asks for a transition
        // animation, and onResume wires them again.
        initViewData();

        return super.onCreateAnimation(transit, enter, nextAnim);

    }

    public static OrderManageFragment newInstance(MainTabActivity mainTabActivity) {
        OrderManageFragment orderManageFragment = new OrderManageFragment();
        orderManageFragment.a = orderManageFragment.mainTabActivity = mainTabActivity;
        // The five pages are made once, with the tab: the pager finds the pages that it has shown
        // by their tags, so the fields keep naming those when onResume runs initViewData again.
        orderManageFragment.initDatas();

        return orderManageFragment;
    }

    public void initViewData() {

        setView(view);

        mViewPager.setAdapter(mAdapter);

        // Each run of initViewData sets a new listener in place of the last one.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // position plus positionOffset gives the place between titles; for example, 1 and
                // 0.5 means halfway from the second title to the third.
                mIndicator.titleCount = mTitles.size();
                mIndicator.scroll(position, positionOffset);

            }

            @Override
            public void onPageSelected(int position) {
                // The selected title turns orange and the other four dim. Their order as arguments
                // does not matter, since they all get the same colour. Any position outside 0 to 4
                // changes nothing.
                switch (position) {
                    case 0:
                        setFocusTextColor(tv1, tv2, tv3, tv4, tv5);
                        break;
                    case 1:
                        setFocusTextColor(tv2, tv1, tv3, tv4, tv5);
                        break;
                    case 2:
                        setFocusTextColor(tv3, tv2, tv1, tv4, tv5);
                        break;
                    case 3:
                        setFocusTextColor(tv4, tv3, tv2, tv1, tv5);
                        break;
                    case 4:
                        setFocusTextColor(tv5, tv4, tv3, tv2, tv1);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        initViewData();
    }

    private void setFocusTextColor(TextView tvFocus, TextView tvOther1, TextView tvOther2, TextView tvOther3, TextView tvOther4) {
        // Color.parseColor reads "#CCFFFFFF" as white with alpha 0xCC, about 80% opacity.
        tvFocus.setTextColor(Color.parseColor("#fc5f12"));
        tvOther1.setTextColor(Color.parseColor("#CCFFFFFF"));
        tvOther2.setTextColor(Color.parseColor("#CCFFFFFF"));
        tvOther3.setTextColor(Color.parseColor("#CCFFFFFF"));
        tvOther4.setTextColor(Color.parseColor("#CCFFFFFF"));
    }

    /**
     * Holds the search criteria shared with the child pages. A pageIndex of -1 tells
     * HistoryOrderFragment.update to restart at page 1 and, on the "all" page, to use these
     * criteria.
     */
    SearchOrder orderS;

    @Override
    public void onClick(View v) {
        // A title tap replaces any search with empty criteria. Tapping the shown title reloads
        // that page. Tapping another title only switches pages, and the switching itself never
        // calls update.
        orderS = new SearchOrder();
        orderS.setPageIndex(-1);
        switch (v.getId()) {
            case R.id.id_tv1:
                if (mViewPager.getCurrentItem() == 0) {
                    allFragment.update();
                } else {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.id_tv2:
                if (mViewPager.getCurrentItem() == 1) {
                    wjdFragment.update();
                } else {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.id_tv3:
                if (mViewPager.getCurrentItem() == 2) {
                    yjdFragment.update();
                } else {
                    mViewPager.setCurrentItem(2);
                }
                break;
            case R.id.id_tv4:
                if (mViewPager.getCurrentItem() == 3) {
                    dshFragment.update();
                } else {
                    mViewPager.setCurrentItem(3);
                }
                break;
            case R.id.id_tv5:
                if (mViewPager.getCurrentItem() == 4) {
                    dpjFragment.update();
                } else {
                    mViewPager.setCurrentItem(4);
                }
                break;
        }
    }

    /**
     * Runs on every initViewData, so the listeners, the first-title highlight and a new adapter
     * are all set again each time.
     */
    private void setView(View view) {
        ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
        tv_header_title = (TextView) view.findViewById(R.id.tv_header_title);
        img_right_icon = (ImageView) view.findViewById(R.id.img_right_icon);

        mIndicator = (VpSimpleIndicator) view.findViewById(R.id.id_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.id_viewpager);
        tv1 = (TextView) view.findViewById(R.id.id_tv1);
        tv2 = (TextView) view.findViewById(R.id.id_tv2);
        tv3 = (TextView) view.findViewById(R.id.id_tv3);
        tv4 = (TextView) view.findViewById(R.id.id_tv4);
        tv5 = (TextView) view.findViewById(R.id.id_tv5);

        tv_header_title.setText("订单管理");
        ll_setting.setVisibility(View.VISIBLE);
        img_right_icon.setVisibility(View.VISIBLE);

        img_right_icon.setImageResource(R.drawable.seek);
        img_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        setFocusTextColor(tv1, tv2, tv3, tv4, tv5);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv5.setOnClickListener(this);
        // viewpager初始化
        mAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mContents.get(position);
            }

            @Override
            public int getCount() {
                return mContents.size();
            }
        };

    }

    DialogPublishOrderTabSearch dialog;

    private void showDialog() {
        // Kept in a field because searchData reads its criteria from it, so showDialog must have
        // run before searchData is called.
        dialog = new DialogPublishOrderTabSearch(this);
        dialog.setCanceledOnTouchOutside(true);
    }

    public void searchData(SearchOrder Info) {
        // A pageIndex of -1 makes the "all" page restart at page 1 using the dialog's criteria.
        orderS = dialog.getSearchInfo();
        orderS.setPageIndex(-1);
        // Only a page past those that the pager keeps beside the shown one is built again, and so
        // loads the search itself; a kept "all" page is told to.
        if (mViewPager.getCurrentItem() > mViewPager.getOffscreenPageLimit()) {
            mViewPager.setCurrentItem(0);
        } else {
            mViewPager.setCurrentItem(0);
            allFragment.update();
        }
    }

    private FragmentPagerAdapter mAdapter;

    /*****
     * 初始化订单列表
     */
    private void initDatas() {
        // Clearing first stops a second call from adding a second set of five pages. The status
        // codes go in title order, and only "-1" is the one that HistoryOrderFragment.update lets
        // use the search criteria.
        mContents.clear();
        allFragment = HistoryOrderFragment.getInstance(this, "-1");
        mContents.add(allFragment);

        wjdFragment = HistoryOrderFragment.getInstance(this, "1");
        mContents.add(wjdFragment);

        yjdFragment = HistoryOrderFragment.getInstance(this, "2");
        mContents.add(yjdFragment);

        dshFragment = HistoryOrderFragment.getInstance(this, "4");
        mContents.add(dshFragment);

        dpjFragment = HistoryOrderFragment.getInstance(this, "10");
        mContents.add(dpjFragment);
    }
}
