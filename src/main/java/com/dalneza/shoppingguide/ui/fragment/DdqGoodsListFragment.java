/*
 * Shows one page of goods as a vertical list inside a pull-to-refresh layout, tagged by an integer
 * passed in through newInstance. The fragment is the view side of a GoodsListPresenter: it builds
 * the presenter in setListeners, and the presenter reads the recycler, layout manager, status
 * layouts, texts and retry button back through the getters here. Data loads the first time the
 * page is both visible and ready, and pulling the refresh layout asks the presenter to reload.
 * Several getters return views owned by DdqActivity, through its static methods, rather than views
 * from this fragment's layout.
 */
package com.dalneza.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.dalneza.shoppingguide.presenter.fragment.GoodsListPresenterImpl;
import com.dalneza.shoppingguide.presenter.fragment.GoodsListHelper;
import com.dalneza.shoppingguide.ui.activity.DdqActivity;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.views.RecyclerLinearViews;
import com.dalneza.shoppingguide.ui.widget.BetterRecyclerView;
import com.dalneza.shoppingguide.util.LogUtil;
import com.dalneza.shoppingguide.util.SpaceItemDecoration;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, RecyclerLinearViews {

    /**
     * Read from the arguments in inflateContent and handed to the presenter through getPageIndex;
     * it is 0 when the key is missing.
     */
    private int typeTag;

    private GoodsListPresenter presenter;

    /**
     * The bound fields are package-private because the view binder in this package assigns them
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

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private LinearLayoutManager layoutManager;

    private int pendingIndex = 0;

    /**
     * Static, so every instance shares one value: 0 after any instance resumes and 1 after any
     * instance pauses, whichever happened last.
     */
    public static int pageState = 0;

    /**
     * Puts the tag in the argument bundle, which the framework keeps when it re-creates the
     * fragment; a constructor argument would be lost.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle args = new Bundle();
        args.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // Expects a non-null bundle, as newInstance always sets one.
        Bundle arg = getArguments();
        typeTag = arg.getInt("typeTag", 0);
    }

    // Loads the list only once the page is both visible and its views are set up.
    @Override
    protected void onVisible() {
        LogUtil.log("isVisible-->" + visible);
        if (!visible || !ready) {
            return;
        } else {
            // Resets the presenter's position to 1. When the list is already filled, the else
            // branch below overwrites it with the first visible item.
            presenter.setCurrentPosition(1);

            // A missing adapter means nothing has loaded yet, so the first load happens here. Once
            // an adapter is set, later visits keep the list instead of fetching again.
            if (recyclerGoodsList.getAdapter() == null) {

                if (activity != null) {
                    presenter.prepare();
                    presenter.loadData(70004);
                }


            } else {

                // findFirstVisibleItemPosition gives -1 (RecyclerView.NO_POSITION) when no item is
                // laid out.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition());
            }


        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);

        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));

        // ready has to be set before this call because onVisible returns early without it. The
        // call covers a page that became visible before its views were set up.
        ready = true;
        onVisible();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void setListeners() {
        // onVisible and onRefresh both call through presenter, so this must run before either of
        // them.
        presenter = new GoodsListPresenterImpl(this);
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
    public int getPageIndex() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLinearLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return relativeEmptyBase;
    }

    /**
     * Comes from DdqActivity's static getter, so it reflects the activity's views rather than this
     * fragment's layout. The same holds for the four getters below.
     */
    @Override
    public RelativeLayout getEmptyLayout() {
        return DdqActivity.getFloatButton();
    }

    @Override
    public LinearLayout getFooterLayout() {
        return DdqActivity.getNumLayout();
    }

    @Override
    public TextView getTitleText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getCountText() {
        return DdqActivity.getTotalNumText();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return DdqActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView returns fills the @Bind fields from the view it
        // produced.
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
        // After this the bound fields are null, so nothing may touch them until the view is
        // created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        pageState = 0;
        LogUtil.log("onFragment--->onResume" + pageState);
    }

    @Override
    public void onPause() {
        super.onPause();
        pageState = 1;
        LogUtil.log("onFragment--->onPause" + pageState);
    }
}
