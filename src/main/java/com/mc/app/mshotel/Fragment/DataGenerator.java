/*
 * Supplies the four bottom tabs of the main screen: their fragments, their two icon sets, their
 * titles, and a tab view built from an icon and a title. Every array is indexed by tab position, 0
 * to 3, and getTabView reads mTabRes and mTabTitle at the same index. The arrays and the slots
 * filled in getFragments must therefore keep the same order.
 */
package com.mc.app.mshotel.Fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.app.mshotel.R;
import com.mc.app.mshotel.activity.MainTabActivity;

public class DataGenerator {

    /**
     * 每个Tab对应的Fragment
     *
     * @param activity 主页Activity
     * @return 返回Fragment数组
     */
    public static Fragment[] getFragments(MainTabActivity activity) {

        // Each call builds four new fragments; the slot numbers match the tab positions used by
        // the arrays below.
        Fragment[] fragments = new Fragment[4];
        fragments[0] = RoomStatusFragment.newInstance(activity);
        fragments[1] = RoomManageFragment.getInstance(activity);
        fragments[2] = OrderManageFragment.newInstance(activity);
        // Clears the static view field of PersonCenterFragment each time the tab fragments are
        // built, before its new instance is made.
        PersonCenterFragment.view=null;
        fragments[3] = PersonCenterFragment.newInstance(activity);

        return fragments;
    }

    /**
     * 底部图标选中
     */
    public static final int[] mTabRes = new int[]{
            R.drawable.tab_home_selector, R.drawable.tab_roommanage_selector,
            R.drawable.tab_publishorder_selector, R.drawable.tab_person_selector};

    /**
     * 底部图标  按压效果
     */
    public static final int[] mTabResPressed = new int[]{
            R.drawable.ic_tab_home_selected, R.drawable.ic_tab_roommanage_selected,
            R.drawable.ic_tab_publishorder_selected, R.drawable.ic_tab_person_selected};

    /**
     * 底部图标 名称
     */
    public static final String[] mTabTitle = new String[]{"房态图", "客房管理", "订单管理", "个人中心"};

    /**
     * 底部Tab的View
     * @param context 上下文
     * @param index 下标
     *
     *  @return 返回View
     */
    public static View getTabView(Context context, int index) {
        // index must be 0 to 3; any other value throws ArrayIndexOutOfBoundsException when the
        // arrays are read.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.tab_content_image);
        tabIcon.setImageResource(mTabRes[index]);
        TextView tabText = (TextView) view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[index]);
        return view;
    }

}
