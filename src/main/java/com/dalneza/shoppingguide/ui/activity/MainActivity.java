/*
 * Builds the home screen from six fragment pages in a swipeable pager, titled from the string
 * array index_page_name, and binds a tab strip to the same pager. Key presses go first to a static
 * handler for the page currently shown. They reach the activity's default handling only when that
 * handler returns false.
 */
package com.dalneza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.adapter.BaseFragmentAdapter;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.dalneza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.dalneza.shoppingguide.ui.widget.HackyViewPager;
import com.dalneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalneza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.Arrays;
import java.util.List;

/**
 * The six index pages (today, 9.9, DDQ, broadcast, shop car, personal) above a bottom tab bar.
 */
public class MainActivity extends FragmentActivity {

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager_main);
        // The titles also become the adapter data and the tab titles, so page i, adapter entry i
        // and tab i line up by index. The array needs at least six entries, or names.get(5)
        // throws.
        List<String> names = Arrays.asList(getResources().getStringArray(R.array.index_page_name));
        // Pages 0, 1 and 5 take their title through newInstance; the other three are built without
        // one. This order fixes the positions that onKeyDown switches on.
        List<BaseFragment> pages = Arrays.asList(IndexTodayNewsFragment.newInstance(names.get(0)),
                IndexNineNineFragment.newInstance(names.get(1)), new IndexDdqFragment(), new IndexBroadcastFragment(),
                new IndexShopCarFragment(), IndexPersonalFragment.newInstance(names.get(5)));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setData(names, pages);
        viewPager.setAdapter(adapter);
        // A limit of size minus one (5 for six pages) keeps every page attached while another is
        // shown.
        viewPager.setOffscreenPageLimit(pages.size() - 1);
        ((CustomTabLayout) findViewById(R.id.tab_main)).setViewPager(viewPager, TabItem.fromTitles(names));
    }

    /**
     * The shown page's key method first; what it leaves goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Position 1 has no case, so on that page handled stays false and every key goes to the
        // default handling.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        // The || short-circuits, so when the page handler returns true, super.onKeyDown is never
        // called for that key.
        return handled || super.onKeyDown(keyCode, event);
    }
}
