/*
 * Shows a two-column grid of newly arrived goods with pull-to-refresh and an error panel. Loading
 * and list handling go to a NewsArrivalPresenter, which reads the views through the
 * RecyclerRefreshViews getters. initViews marks the fragment ready, and onVisible does the first
 * setup and load only when the fragment is visible and ready and no adapter is attached; later
 * visits only update the position counter. Most overlay widgets, and the reload action, belong to
 * IndexTodayNewsFragment and are reached through its static methods.
 */
package com.dalneza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.dalneza.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.dalneza.shoppingguide.ui.fragment.views.RecyclerRefreshViews;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalneza.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, RecyclerRefreshViews {


    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;


    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private NewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;


    /**
     * Stores the tab name in the arguments under "tag".
     */
    public static TodayNewsArrivalFragment newInstance(String tabName) {
        Bundle args = new Bundle();
        args.putString("tag", tabName);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //对应一级可见的判断
    @Override
    protected void onVisible() {
        // Does nothing until both visible and ready are true. presenter must already be set by
        // setListeners, because both branches use it.
        if (!visible || !ready) {
            return;
        } else {

            presenter.updateCurrentPosition(1);
            // On the first visit no adapter is attached, so the presenter builds the list and
            // loads with the same code onRefresh uses. Otherwise the position counter follows the
            // first visible grid item.
            if (recyclerNewsArrival.getAdapter() == null) {

                presenter.initView();
                presenter.loadData(60003);
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }

        }

    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // onVisible runs before the refresh listener is attached, so the first load can start
        // before pull-to-refresh is wired.
        ready = true;
        onVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // Creates the presenter with this fragment as its view source. onVisible depends on it.
        presenter = new NewsArrivalPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        // The header, counter, back-to-top and divider views are static widgets of
        // IndexTodayNewsFragment, shared by any fragment that uses these getters.
        return IndexTodayNewsFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return IndexTodayNewsFragment.getFloatNumLayout();
    }

    @Override
    public TextView getTitleText() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getCountText() {
        return IndexTodayNewsFragment.getTotalNumView();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return IndexTodayNewsFragment.getToTopLayout();
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void reload() {
        // Retry goes to IndexTodayNewsFragment's static reloadData, not to this fragment's
        // presenter.
        IndexTodayNewsFragment.reloadData();
    }


    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view the base class returns. A missing id throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, and they stay null until the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int value) {

    }

    @Override
    public void onPageScrollStateChanged(int value) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Handles the pull-to-refresh action of the SwipeToLoadLayout
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the same code used for the first load in onVisible.
        presenter.loadData(60003);
    }

    /**
     * 创建view
     */
    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads no arguments while inflating, so the "tag" stored by newInstance is not used here.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

}
