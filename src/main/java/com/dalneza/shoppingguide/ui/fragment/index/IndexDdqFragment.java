/*
 * Fragment for the DDQ part of the index. It inflates its layout, binds two title entries and a
 * recycler view inside a swipe layout, and makes both entries open DdqActivity at a chosen page.
 * BaseFragment runs setListeners after binding, so the click listener finds both layouts already
 * set.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.ui.activity.DdqActivity;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexDdqFragment extends BaseFragment {
    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Created in initViews with the host activity as its context.
     */
    private LinearLayoutManager layoutManager;


    /**
     * True for any key code other than back; the event is ignored.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    protected void onVisible() {
    }

    @Override
    protected void initViews() {
        // activity is the field BaseFragment.onCreateView sets before initViews runs.
        layoutManager = new LinearLayoutManager(activity);
    }

    @Override
    public void setListeners() {
        // 昨天、明天的入口打开 DDQ 页的第一页、最后一页
        View.OnClickListener openDdq = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DdqActivity.class);
                // A click on linearTitleDdqToYtd passes page 0. Any other view passes 2, and the
                // only other view given this listener is linearTitleDdqToTmr.
                intent.putExtra("page", v == linearTitleDdqToYtd ? 0 : 2);
                startActivity(intent);
            }
        };
        // One listener instance serves both entries and tells them apart by the clicked view.
        linearTitleDdqToYtd.setOnClickListener(openDdq);
        linearTitleDdqToTmr.setOnClickListener(openDdq);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView already binds to this same view, so this bind reassigns identical fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after super.onDestroyView() has run.
        ButterKnife.unbind(this);
    }

}
