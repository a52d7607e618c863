/*
 * Builds the today page's tabs. It fetches the category list from the categories endpoint, then
 * rebuilds the view pager with the new arrivals page first and one category page per entry. On
 * success the error layout in the top layout is hidden and initIndicator runs; on failure the
 * error layout is shown, and its reload button fetches again. categoryNames and categoryIds are
 * parallel lists filled together, and pageNames is the title list that both the tab layout and the
 * category grid read.
 */
package com.dalneza.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalneza.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.dalneza.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.views.ViewPagerTabViews;
import com.dalneza.shoppingguide.ui.widget.tablayout.TabItem;
import com.dalneza.shoppingguide.util.HttpUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The today page: the new arrivals page, then one page per category from the server.
 */
public class TodayNewsPresenter implements HttpUtil.Callback {

    private final ViewPagerTabViews views;
    private final List<String> categoryNames = new ArrayList<>();
    private final List<String> categoryIds = new ArrayList<>();
    /**
     * Page titles in pager order; after initIndicator, index 0 is always the new arrivals title.
     */
    private final List<String> pageNames = new ArrayList<>();

    public TodayNewsPresenter(ViewPagerTabViews views) {
        this.views = views;
        // The reload button sits in the top layout that is shown on failure, and it repeats the
        // categories request.
        views.getTopLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
    }

    public void initSetting() {
        views.getTitleText().setText(R.string.search_hint);
        views.getIconView().setImageResource(R.drawable.ic_logo);
    }

    public void initIndicator() {
        Activity activity = views.getCurrentActivity();
        List<BaseFragment> pages = new ArrayList<>();
        pageNames.clear();
        pageNames.add(activity.getString(R.string.today_new_arrival));
        pages.add(TodayNewsArrivalFragment.newInstance(pageNames.get(0)));
        for (int i = 0; i < categoryIds.size(); i++) {
            pageNames.add(categoryNames.get(i));
            pages.add(TodayCategoryFragment.newInstance(categoryNames.get(i), categoryIds.get(i)));
        }
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(views.getFragment().getChildFragmentManager(), activity);
        // The adapter gets a copy of the titles, so a later rebuild that clears pageNames does not
        // change the titles an old adapter reports.
        adapter.setData(new ArrayList<>(pageNames), pages);
        // Each call makes a new adapter with new fragments; BaseFragmentAdapter's identity-based
        // item ids keep the pager from reusing the fragments of the previous adapter.
        views.getViewPager().setAdapter(adapter);
        views.getTabLayout().setViewPager(views.getViewPager(), TabItem.fromTitles(pageNames));
    }

    public void loadData() {
        refreshData();
    }

    public void refreshData() {
        HttpUtil.get(HttpUtil.url(views.getCurrentActivity(), "categories"), this);
    }

    /**
     * The category panel lists the pages in page order.
     */
    public void initDeployGrid() {
        // The ArrayAdapter is given pageNames itself rather than a copy, so its rows come from the
        // same list that initIndicator fills.
        views.getGridView().setAdapter(new ArrayAdapter<>(views.getCurrentActivity(), android.R.layout.simple_list_item_1, pageNames));
    }

    @Override
    public void onSuccess(JSONObject json) {
        views.getTopLayout().setVisibility(View.GONE);
        categoryNames.clear();
        categoryIds.clear();
        JSONArray data = json.optJSONArray("data");
        // A missing data array leaves both lists empty, so the pager ends up with the new arrivals
        // page alone; missing cid or name fields become empty strings.
        for (int i = 0; data != null && i < data.length(); i++) {
            categoryIds.add(data.optJSONObject(i).optString("cid"));
            categoryNames.add(data.optJSONObject(i).optString("name"));
        }
        initIndicator();
    }

    @Override
    public void onFailure(Exception e) {
        views.getTopLayout().setVisibility(View.VISIBLE);
    }
}
