/*
 * Base for the app's fragments that fixes the order of view creation and routes visibility
 * changes. onCreateView has the subclass fill rootView through inflateContent, stores the host,
 * binds the ButterKnife fields against rootView, then calls setListeners followed by initViews, so
 * both can use the bound views and activity. setUserVisibleHint turns each hint change into
 * dispatchVisible, which calls onVisible, or dispatchInvisible, which does nothing unless a
 * subclass overrides it.
 */
package com.dalneza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    /**
     * Holds the fully qualified name of the runtime subclass, because getClass() is evaluated on
     * the actual instance and not on BaseFragment.
     */
    public final String className = this.getClass().getName(); // 类名
    protected View rootView; // 根视图
    /**
     * This fragment's own host, set each time it runs onCreateView().
     */
    protected Activity activity; // fragment 的activity
    protected boolean visible; // 可见？
    protected boolean ready;

    // 业务和界面的初始化操作
    protected abstract void initViews();

    // 设置监听器
    public abstract void setListeners();

    // 当视图可见的时候回调
    protected abstract void onVisible();

    // 绘制view
    protected abstract void inflateContent(LayoutInflater inflater,
                                           ViewGroup container,
                                           Bundle savedInstanceState);

    // 当view 不可见的时候
    protected void dispatchInvisible() {
    }

    protected void dispatchVisible() {
        onVisible();
    }

    /**
     * rootView must be non-null once inflateContent returns, because ButterKnife.bind reads it and
     * it is the view returned. setListeners runs before initViews, so initViews can rely on the
     * listeners already being attached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        inflateContent(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        setListeners();
        initViews();
        return rootView;
    }

    // 按 getUserVisibleHint() 的结果分发可见或不可见
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The super call comes first so that getUserVisibleHint() below already returns the new
        // value. No check on rootView is made, so onVisible can run while the bound fields are
        // still null.
        super.setUserVisibleHint(isVisibleToUser);
        // visible follows getUserVisibleHint(), not the isVisibleToUser argument.
        if (getUserVisibleHint()) {
            visible = true;
            dispatchVisible();
        } else {
            visible = false;
            dispatchInvisible();
        }
    }
}
