/*
 * Shows a two-column grid of goods for one category tag inside a pull-to-refresh layout, with a
 * radio group of order options above it. It is the view side of a NineNineListPresenter:
 * setListeners builds the presenter, which then reads this fragment's recycler, grid manager,
 * radio group, category tag and status layouts through the getters. The first load runs once the
 * page is both visible and ready, and pulling to refresh asks for a reload. Several getters hand
 * over views owned by IndexNineNineFragment, through its static methods, rather than views from
 * this fragment's layout.
 */
package com.dalneza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.dalneza.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.dalneza.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.dalneza.shoppingguide.presenter.fragment.GoodsListHelper;
import com.dalneza.shoppingguide.ui.fragment.views.RadioRecyclerGridViews;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;
import com.dalneza.shoppingguide.util.SpaceItemDecoration;

public class NineNineListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RadioRecyclerGridViews {

    /**
     * Starts as "" and is replaced only by a non-empty argument, so getCategoryTag never returns
     * null.
     */
    private String categoryTag = "";

    private NineNineListPresenter presenter;

    /**
     * The bound fields are package-private because the view binder in this package writes them
     * directly.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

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

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;

    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;

    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;

    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;

    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;

    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private GridLayoutManager gridLayoutManager;

    /**
     * Keeps the tag in the argument bundle so it survives when the framework re-creates the
     * fragment.
     */
    public static NineNineListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", tag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        Bundle arg = getArguments();
        String tag = arg.getString("categoryTag");
        // TextUtils.isEmpty is true for both null and "", so either case keeps the default.
        if (!TextUtils.isEmpty(tag)) {
            categoryTag = tag;
        }
    }

    // Loads the list only once the page is both visible and its views are set up.
    @Override
    protected void onVisible() {
        if (!visible || !ready) {
            return;
        } else {

            // Resets the presenter's position to 1; the else branch overwrites it when the grid
            // already has data.
            presenter.setCurrentPosition(1);

            // A null adapter means nothing has loaded yet, so only the first visible-and-ready
            // pass fetches data. Later visits just report the scroll position.
            if (recyclerGoodsList.getAdapter() == null) {


                if (activity != null) {
                    presenter.prepare();
                    presenter.loadData(70002);
                }

            } else {

                // On a grid this is the first visible item's adapter position, not a row number.
                // With two columns, the second row starts at position 2.
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }

        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans per row, so items at positions 0 and 1 share the first row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // ready must be set before onVisible runs, because it returns early otherwise. This call
        // loads a page that was already visible before its views existed.
        ready = true;
        onVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // onVisible and onRefresh dereference presenter, so this must run before either of them.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public void onItemClick(int position) {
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
    public String getCategoryTag() {
        return categoryTag;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * Comes from IndexNineNineFragment's static getter rather than this fragment's layout, as do
     * the four getters below.
     */
    @Override
    public RelativeLayout getHeaderLayout() {
        return IndexNineNineFragment.getFloatButton();
    }

    @Override
    public LinearLayout getTopLayout() {
        return IndexNineNineFragment.getNumLayout();
    }

    @Override
    public TextView getTitleText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getCountText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return IndexNineNineFragment.getToTopLayout();
    }


    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView returns fills the @Bind fields from the view it built.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onRefresh() {
        presenter.loadData(GoodsListHelper.CODE_REFRESH);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so nothing may read them until onCreateView binds again.
        ButterKnife.unbind(this);
    }
}
