/*
 * Shows one category's goods in a two-column grid with pull-to-refresh, an order-by radio group
 * and error and loading panels. All loading and list logic goes to a CategoryGoodsPresenter, which
 * reaches the views through the RadioRecyclerExtViews getters. Loading starts lazily: initViews
 * marks the fragment ready, and onVisible does the first setup and load only when the fragment is
 * visible and ready and no adapter is attached yet. Later visits only report the grid position,
 * and a pull-to-refresh reloads through onRefresh.
 */
package com.dalneza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.CategoryGoodsPresenterImpl;
import com.dalneza.shoppingguide.presenter.fragment.GoodsListHelper;
import com.dalneza.shoppingguide.presenter.fragment.contract.CategoryGoodsPresenter;
import com.dalneza.shoppingguide.ui.fragment.views.RadioRecyclerExtViews;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;
import com.dalneza.shoppingguide.util.SpaceItemDecoration;

/**
 * Grid list of goods for one category. The floating header, counter, back-to-top and divider views
 * come from static getters on IndexTodayNewsFragment, not from this layout.
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, RadioRecyclerExtViews {

    /**
     * Stays empty when the "cid" argument is missing or empty, and reaches the presenter through
     * getCategoryId.
     */
    private String categoryId = "";
    private CategoryGoodsPresenter presenter;
    private GridLayoutManager layoutManager;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    /**
     * Only categoryNumber goes into the arguments, under the "cid" key that inflateContent reads
     * back. categoryName is not stored.
     */
    public static TodayCategoryFragment newInstance(String categoryName, String categoryNumber) {
        Bundle args = new Bundle();
        args.putString("cid", categoryNumber);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //对应一级可见的判断
    @Override
    protected void onVisible() {
        // Both flags must be true. ready is set only at the end of initViews, so a call before the
        // views are configured does nothing. presenter must already exist, because both branches
        // call it.
        if (!visible || !ready) {
            return;
        } else {

            presenter.updateCurrentPosition(1);
            // A null adapter means the list was never set up, so the presenter builds it, attaches
            // its listeners and does the first load. Later visits keep the existing data and only
            // set the position counter from the grid's first visible item.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initView();
                presenter.initListener();


                presenter.loadData(70002);
            } else {
                presenter.updateCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }

        }
    }

    @Override
    protected void initViews() {
        // The grid uses two spans and an 8-unit SpaceItemDecoration. The layout manager must be
        // set before onVisible runs, because its else branch reads it.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Setting ready before calling onVisible lets a fragment that became visible before its
        // views were ready start loading now.
        ready = true;
        onVisible();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setListeners() {
        presenter = new CategoryGoodsPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        // These getters return views held by IndexTodayNewsFragment through static accessors, so
        // every fragment using them shares the same widgets.
        return IndexTodayNewsFragment.getFloatButtonLayout();
    }

    @Override
    public LinearLayout getEmptyLayout() {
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
    public LinearLayout getFooterLayout() {
        return IndexTodayNewsFragment.getToTopLayout();
    }


    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearOrder;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getNetLayout() {
        return linearLoading;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public View getDividerView() {
        return IndexTodayNewsFragment.getCutLineView();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after the base class builds the view fills the @Bind fields. A missing id
        // throws here.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields once the view is gone. They must not be read until onCreateView
        // binds again.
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
    public void onRefresh() {
        // Reloads with the presenter's refresh code, which differs from the code onVisible uses
        // for the first load.
        presenter.loadData(GoodsListHelper.CODE_REFRESH);
    }


    /**
     * 创建view
     */
    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        Bundle bundle = getArguments();
        // The arguments come from newInstance. Without them bundle is null and this call throws.
        String cid = bundle.getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

}
