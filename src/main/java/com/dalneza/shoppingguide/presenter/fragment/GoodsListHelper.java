/*
 * Runs a paged goods list: it requests goods with a page, a sort and a fixed query, replaces the
 * list adapter on page 1 and appends later pages, and toggles the loading, empty and error views.
 * It is also the recycler's scroll listener, which updates the position counter, shows the float
 * button once past the first item and asks for the next page at the bottom. bind must run before
 * listen and load, since both use the stored views. page and loading are set by each request and
 * read by its answer and by the scroll check.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dalneza.shoppingguide.adapter.GoodsListAdapter;
import com.dalneza.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the goods list presenters share: loads /goods page by page into the list, sorts it, shows
 * the loading, empty and error views, and drives the float button's counter and to-top view.
 */
public class GoodsListHelper extends RecyclerView.OnScrollListener implements HttpUtil.Callback {

    /**
     * loadData code of pull-to-refresh: the list stays until the answer comes
     */
    public static final int CODE_REFRESH = 70001;
    /**
     * Sort values in the order of the sort group's radio buttons; the checked button's child index
     * picks one, so the buttons must be the group's first four children in this order.
     */
    private static final String[] SORTS = {"average", "latest", "sell", "price"};

    private final String query;
    private String sort;
    private Activity activity;
    private RecyclerView recycler;
    private LinearLayoutManager layoutManager;
    private SwipeToLoadLayout swipe;
    private View loadingView, emptyView, errorView, floatButton, numLayout, toTopView;
    private TextView currentText, totalText;
    private OnItemClickListener itemClickListener;
    private GoodsListAdapter adapter;
    /**
     * Page of the latest request; an answer for page 1 replaces the adapter, and any other page is
     * appended.
     */
    private int page;
    /**
     * Total count the server reports; paging stops once the adapter holds this many items.
     */
    private int total;
    private int current = 1;
    /**
     * Set by request and cleared by either answer, so scrolling cannot start a second page request
     * while one is still out.
     */
    private boolean loading;

    /**
     * @param query filter of the list, such as "&cid=1"
     */
    public GoodsListHelper(String query, String sort) {
        this.query = query;
        this.sort = sort;
    }

    /**
     * Hands over the list's views; loadingView and emptyView may be null. owner gets the item clicks.
     */
    public void bind(Activity activity, RecyclerView recycler, LinearLayoutManager layoutManager, SwipeToLoadLayout swipe,
                     View loadingView, View emptyView, View errorView, View floatButton, View numLayout,
                     TextView currentText, TextView totalText, View toTopView, final Object owner) {
        this.activity = activity;
        this.recycler = recycler;
        this.layoutManager = layoutManager;
        this.swipe = swipe;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.errorView = errorView;
        this.floatButton = floatButton;
        this.numLayout = numLayout;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopView = toTopView;
        // An owner implementing neither listener type leaves clicks unhandled, because the adapter
        // ignores a null listener.
        if (owner instanceof OnItemClickListener) {
            itemClickListener = (OnItemClickListener) owner;
        } else if (owner instanceof AdapterView.OnItemClickListener) {
            // The AdapterView listener is called with no views, and the position is used as the id
            // too.
            itemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    ((AdapterView.OnItemClickListener) owner).onItemClick(null, null, position, position);
                }
            };
        }
    }

    /**
     * Scrolling, to-top, and where given the retry button and the sort group.
     */
    public void listen(View retryButton, RadioGroup sortGroup) {
        // Removed first so that calling listen again does not register this helper twice.
        recycler.removeOnScrollListener(this);
        recycler.addOnScrollListener(this);
        toTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycler.scrollToPosition(0);
                floatButton.setVisibility(View.GONE);
            }
        });
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(0);
                }
            });
        }
        if (sortGroup != null) {
            sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Checking the group's third child, for example, gives "sell"; the list then
                    // reloads from page 1 with the loading view shown.
                    sort = SORTS[group.indexOfChild(group.findViewById(checkedId))];
                    load(0);
                }
            });
        }
    }

    /**
     * Loads page 1. Any code but CODE_REFRESH shows the loading view until the answer comes.
     */
    public void load(int code) {
        if (code != CODE_REFRESH && loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        request(1);
    }

    /**
     * Page 2 with sort "latest" and query "&cid=5", for example, asks for
     * goods?page=2&sort=latest&cid=5; the query is appended raw, so it must begin with &.
     */
    private void request(int page) {
        this.page = page;
        loading = true;
        HttpUtil.get(HttpUtil.url(activity, "goods?page=" + page + "&sort=" + sort + query), this);
    }

    /**
     * The goods of a /goods answer.
     */
    public static List<JSONObject> goodsOf(JSONObject json) {
        // A missing data array gives an empty list; entries that are not objects come out as null
        // items.
        JSONArray data = json.optJSONArray("data");
        List<JSONObject> goods = new ArrayList<>();
        for (int i = 0; data != null && i < data.length(); i++) {
            goods.add(data.optJSONObject(i));
        }
        return goods;
    }

    public void setCurrentPosition(int position) {
        current = position;
        // The total text is updated along with the current one, so a currentText passed to bind
        // needs a totalText too.
        if (currentText != null) {
            currentText.setText(String.valueOf(current));
            totalText.setText(String.valueOf(total));
        }
    }

    @Override
    public void onSuccess(JSONObject json) {
        endLoading();
        errorView.setVisibility(View.GONE);
        // A missing total reads as 0, which shows the empty view and stops further paging.
        total = json.optInt("total");
        List<JSONObject> goods = goodsOf(json);
        if (page == 1) {
            // A new adapter for each first page drops whatever list a refresh or sort change
            // replaced.
            adapter = new GoodsListAdapter(activity, goods, itemClickListener);
            recycler.setAdapter(adapter);
        } else {
            adapter.addData(goods);
        }
        if (emptyView != null) {
            emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
        }
        // Reapplied so that the counter shows the new total.
        setCurrentPosition(current);
    }

    @Override
    public void onFailure(Exception e) {
        endLoading();
        errorView.setVisibility(View.VISIBLE);
    }

    private void endLoading() {
        loading = false;
        // Stops the pull-to-refresh spinner whether or not this request came from it.
        swipe.setRefreshing(false);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // At rest the to-top view shows and the counter hides; while scrolling it is the other way
        // round.
        boolean resting = newState == RecyclerView.SCROLL_STATE_IDLE;
        numLayout.setVisibility(resting ? View.GONE : View.VISIBLE);
        toTopView.setVisibility(resting ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = layoutManager.findFirstVisibleItemPosition();
        // Positions are zero-based, so the first row shows as 1.
        setCurrentPosition(first + 1);
        floatButton.setVisibility(first > 0 ? View.VISIBLE : View.GONE);
        // 到底且未加载完时加载下一页
        if (!loading && adapter != null && adapter.getItemCount() < total
                && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
            // For example, with total 45, 20 items loaded, item 19 visible and page 1 as the last
            // request, this requests page 2.
            request(page + 1);
        }
    }
}
