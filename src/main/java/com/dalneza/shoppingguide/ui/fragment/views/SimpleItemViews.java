/*
 * Contract for a simple item exposing its activity, title and subtitle texts, container layout and
 * icon; getActivity() matches Fragment's method, so a Fragment implementer already has it.
 */
package com.dalneza.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface SimpleItemViews {

    /**
     * 获得 activity
     */
    Activity getActivity();

    /**
     * title 文本
     */
    TextView getTitleText();

    /**
     * subtitle 文本
     */
    TextView getSubtitleText();

    /**
     * 获得 container layout
     */
    LinearLayout getContainerLayout();

    /**
     * 获得图标
     */
    ImageView getIconView();
}
