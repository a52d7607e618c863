/*
 * Hosts the DDQ pager with one DdqGoodsListFragment per name in the ddq_day_name array; fragment i
 * gets day index i, and the tabs are titled with the same names. The float button and its counter
 * and to-top views are looked up once in onCreate and kept in static fields, so the day lists can
 * reach them through the getters. These fields are set only between onCreate and onDestroy and are
 * null before and after.
 */
package com.dalneza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalneza.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.widget.HackyViewPager;
import com.dalneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalneza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The DDQ screen: one goods list a day (yesterday, today, tomorrow), opened on the page given as
 * the extra "page". Its float button views are shared by the day lists through static getters.
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Static so that the day list fragments can fetch them through the getters without a reference
     * to this activity; each onCreate overwrites them with its own views.
     */
    private static RelativeLayout floatButton;
    private static LinearLayout numLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout toTopLayout;

    public static RelativeLayout getFloatButton() {
        return floatButton;
    }

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        floatButton = (RelativeLayout) findViewById(R.id.relative_float_btn);
        numLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        // The day names set both the number of pages and their titles, so their order must match
        // the day indexes the list presenter reads: 0 yesterday, 1 today, 2 tomorrow.
        List<String> days = Arrays.asList(getResources().getStringArray(R.array.ddq_day_name));
        List<BaseFragment> pages = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) {
            pages.add(DdqGoodsListFragment.newInstance(i));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(days, pages);
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager_ddq);
        viewPager.setAdapter(adapter);
        // Without the extra, the pager opens on page 1, today. The adapter is set first because
        // setCurrentItem needs the pages to exist.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 1));
        ((CustomTabLayout) findViewById(R.id.tab_ddq)).setViewPager(viewPager, TabItem.fromTitles(days));
        findViewById(R.id.tv_ddq_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The day lists are gone by now; the static views would keep this activity alive.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        floatButton = null;
        currentNumText = totalNumText = null;
        numLayout = toTopLayout = null;
    }
}
