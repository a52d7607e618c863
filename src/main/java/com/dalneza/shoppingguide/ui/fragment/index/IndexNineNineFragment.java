/*
 * Fragment for the nine-nine section: it builds a two-page pager of NineNineListFragment pages
 * with a custom tab strip, and publishes its float-button views through static getters.
 * inflateContent inflates the layout and stores the float views in static fields. The base class
 * then binds the tab container and pager, and initViews fills the tab container, creates the pages
 * from a string array and connects adapter, pager and tabs. onDestroyView unbinds and clears the
 * static references.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalneza.shoppingguide.ui.fragment.NineNineListFragment;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalneza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Static so the getters need no instance. Each instance's inflateContent overwrites them, and
     * onDestroyView() clears them, as they are not ButterKnife fields.
     */
    private static RelativeLayout floatButton;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout numLayout;
    private static LinearLayout toTopLayout;

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    /**
     * tabItems and pageFragments are created once per instance and only ever appended to, so each
     * run of initViews on the same instance adds two more pages and another set of tab items.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    private String[] tabNames;
    private BaseFragmentAdapter pagerAdapter;
    private List<BaseFragment> pageFragments = new ArrayList<>();

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    private CustomTabLayout tabLayout;

    /**
     * These getters return null before the first inflateContent and after onDestroyView. With
     * several instances, they return the views of whichever instance inflated last.
     */
    public static RelativeLayout getFloatButton() {
        return floatButton;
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

    public static LinearLayout getNumLayout() {
        return numLayout;
    }

    /**
     * Stores typeExt under the key "tag" in the argument bundle, which the framework keeps when it
     * recreates the fragment.
     */
    public static IndexNineNineFragment newInstance(String typeExt) {
        final Bundle args = new Bundle();
        args.putString("tag", typeExt);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void initViews() {
        // tab must already be bound, which super.onCreateView does before it calls initViews.
        View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // Indexes 0 and 1 are read below, so the array needs at least two entries; with fewer, the
        // access throws ArrayIndexOutOfBoundsException.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        pageFragments.add(NineNineListFragment.newInstance(tabNames[0]));
        pageFragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // The child fragment manager keeps the page fragments nested in this fragment's lifecycle.
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabNameList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabNameList, pageFragments);
        viewpager.setAdapter(pagerAdapter);

        tabItems.addAll(TabItem.fromTitles(tabNameList));

        // Called after the adapter is set, so the pager already has its pages when the tabs are
        // attached to it.
        tabLayout.setViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side of the current one alive; with two
        // pages, both stay created.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * findViewById returns null for an id absent from the layout, so any static getter can yield
     * null even after inflation.
     */
    @Override
    protected void inflateContent(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        numLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButton = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);

    }

    // 解绑ButterKnife
    @Override
    public void onDestroyView() {
        // Runs after super and ButterKnife.unbind, and nulls the static views so no static field
        // keeps this destroyed view tree reachable.
        super.onDestroyView();
        ButterKnife.unbind(this);
        floatButton = null;
        currentNumText = totalNumText = null;
        numLayout = toTopLayout = null;
    }

    @Override
    public void onClick(View v) {

    }
}
