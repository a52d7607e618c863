/*
 * Shows a today's-new-goods screen. It has a title bar whose search entry opens
 * GoodsSearchActivity, a custom tab strip over a paged view, an error/reload area, and a drop-down
 * grid of categories that slides open under a rotating arrow. TodayNewsPresenter, kept in a static
 * field, is handed this fragment as its ViewPagerTabViews. initViews needs three things done
 * first: the presenter from setListeners, the static views from inflateContent, and the bound
 * fields from onCreateView. deployState records whether the grid panel is open (1) or closed (0);
 * after initViews resets it, only toggleDeployPanel changes it.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.dalneza.shoppingguide.ui.activity.GoodsSearchActivity;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.views.ViewPagerTabViews;
import com.dalneza.shoppingguide.ui.widget.DragFloatView;
import com.dalneza.shoppingguide.ui.widget.HackyViewPager;
import com.dalneza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.dalneza.shoppingguide.util.LogUtil;

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, ViewPagerTabViews {
    /**
     * These views are static, so every instance shares them and the last inflateContent call wins.
     * Static getters hand out views of the most recently inflated fragment; onDestroyView clears
     * them.
     */
    private static RelativeLayout floatButtonLayout; // 悬浮按钮布局

    /**
     * Returns null before inflateContent has run and again after onDestroyView.
     */
    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    private static View cutLineView; // 分割线View

    public static View getCutLineView() {
        return cutLineView;
    }


    private static LinearLayout deployPopLayout;
    private static ImageView deployArrowImage; // 顶部三角箭头
    private static GridView deployGridView;
    private static Animation deployRotateAnim;
    private static Animation deployPopAnim;// 弹窗的出入动画
    private static Animation popDismissAnim;
    private static TextView chooseTypeText;
    private static View popCloseView;
    /**
     * Uses 0 for a collapsed panel and 1 for an expanded one. The deploy button's click handler
     * reads it to choose between opening and closing.
     */
    private static int deployState;
    // 悬浮按钮数字信息栏
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatNumLayout;
    // 添加控件
    private static LinearLayout titleNewLayout;
    private static LinearLayout toTopLayout;

    /**
     * These static accessors, like the other getters above, return the views of the latest
     * inflateContent call, or null once onDestroyView has run.
     */
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }
    public static TextView getCurrentNumText() {
        return currentNumText;
    }
    public static TextView getTotalNumView() {
        return totalNumText;
    }
    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    /**
     * Goes through the static presenter, so it may be called only after setListeners has created
     * one; before that, and after onDestroyView, presenter is null.
     */
    public static void reloadData(){
        // Repeats the presenter setup from initViews, but calls refreshData where initViews calls
        // loadData.
        presenter.initSetting();
        presenter.initIndicator();
        presenter.refreshData();
    }

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Found inside the tab layout that initViews inflates rather than bound by Butter Knife, so it
     * stays null until initViews runs.
     */
    private CustomTabLayout tabLayout;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    // 今日新品事件处理类
    private static TodayNewsPresenter presenter;


    /**
     * 切换分类显示
     */
    private void switchToPage(int position) {
        // The position is a grid item index passed straight to the pager. Grid item 3 opens page
        // 3, so the grid's order must match the page order. The panel is collapsed before the
        // smooth scroll starts.
        toggleDeployPanel(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * 处理返回按键事件
     *
     * @param keyCode
     * @param event
     * @return 返回是否处理完毕
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        // Starts as true, so any key other than back is reported handled. A back key counts as
        // unhandled only when the category panel is not on screen.
        boolean handled = true;// 按键已处理完毕
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // isShown is true only when the panel and every ancestor are visible and the panel is
            // attached to a window.
            if (deployPopLayout.isShown()) {
                toggleDeployPanel(false);
            } else {
                handled = false; // 按键未处理完毕
            }
        }
        return handled;
    }

    private void setupGridItemClick() {
        // Runs on every expand, so initDeployGrid is repeated each time and the item listener is
        // replaced rather than stacked.
        presenter.initDeployGrid();
        deployGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 展开后的分类选择（快速切换实现）
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switchToPage(position);
                //@NOTE 快速切换，立即隐藏悬浮按钮
                floatButtonLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开搜索页
     */
    private void openSearch() {
        // Closes the panel first so it is not left open when the user returns from the search
        // screen.
        toggleDeployPanel(false);
        Intent startGoodsSearch = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(startGoodsSearch);
    }

    /**
     * 获取IndexTodayNewsFragment实例
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        // The tag is put into the arguments Bundle, which the framework keeps when it recreates
        // the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 今日新品分类弹窗
     *
     * @param show true展开，false收起
     */
    private static void toggleDeployPanel(boolean show) {
        // Opening always replays the animations, even if the panel is already open. Closing runs
        // only while the panel is shown, so closing a closed panel does nothing and leaves
        // deployState as it is. The arrow image's context is used because this method is static
        // and has no fragment instance. reset() needs deployRotateAnim to be non-null; the deploy
        // button loads it before the first open, and every close path passes the isShown check
        // only after an open.
        if (show) {
            // 箭头旋转动画
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(deployArrowImage.getContext(), R.anim.anim_rorate_deploy_0_180);
            deployArrowImage.startAnimation(deployRotateAnim);
            // 展示弹窗
            deployPopLayout.setVisibility(View.VISIBLE);
            deployPopAnim = AnimationUtils.loadAnimation(deployArrowImage.getContext(), R.anim.anim_pop_rdgp_show);
            deployGridView.startAnimation(deployPopAnim);
            // Grid Header 显示顶部标题
            chooseTypeText.setVisibility(View.VISIBLE);
            // 更改标志位
            deployState = 1;
        } else if (!show && deployPopLayout.isShown()) {
            // （箭头）旋转动画
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(deployArrowImage.getContext(), R.anim.anim_rorate_deploy_180_360);
            deployArrowImage.startAnimation(deployRotateAnim);
            // (GridView)收起弹窗
            deployPopAnim = AnimationUtils.loadAnimation(deployArrowImage.getContext(), R.anim.anim_pop_rdgp_dismiss);
            deployGridView.startAnimation(deployPopAnim);
            // （整体布局）收起动画
            popDismissAnim = AnimationUtils.loadAnimation(deployArrowImage.getContext(), R.anim.anim_pop_layout_dismiss);
            // The layout is hidden only when the grid's dismiss animation ends, so the grid stays
            // visible while it slides away.
            deployPopAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    chooseTypeText.setVisibility(View.GONE); // Grid Header 隐藏顶部标题
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Makes the close overlay clickable again at the end of the collapse, once the
                    // panel is gone.
                    popCloseView.setClickable(true);
                    deployPopLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // 更改标志位
            deployState = 0;
        }
    }

    /**
     * Does nothing when the fragment becomes visible.
     */
    @Override
    protected void onVisible() {

    }

    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and added by hand, so its root view
        // is the one added to tab. The custom tab strip is then looked up inside it.
        View base = LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(base);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        // Needs setListeners to have created the presenter already, or these calls fail.
        presenter.initSetting();
        presenter.initIndicator();
        presenter.loadData();
        // 初始化标题部分
        linearTitleTodaySearch.setOnClickListener(this);

        // The flag is static and may still hold 1 from an earlier instance, so it is reset to
        // match the new, closed panel.
        deployState = 0;

        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDeployPanel(false);
            }
        });
        // 展开按钮
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading the rotate animation here is what makes deployRotateAnim non-null before
                // toggleDeployPanel calls reset() on it.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployArrowImage.setAnimation(deployRotateAnim);
                if (deployState == 0) {// 收起状态
                    setupGridItemClick();
                    toggleDeployPanel(true); // 展开控件
                } else if (deployState == 1) {// 展开状态 隐藏分类选择布局
                    toggleDeployPanel(false);//收起控件
                    // After collapsing, the pager is also made non-focusable.
                    viewPagerTodayNew.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void setListeners() {
        // Creates a new presenter for this instance and overwrites the static one left by any
        // earlier instance.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the superclass, so every id listed in
        // the view binder must be present in it.
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");

        return view;
    }

    @Override
    public LinearLayout getBottomLayout() {
        // The title logo container is what this view reports as its bottom layout.
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTitleText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getIconView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each call overwrites the static views, so the fragment inflated last owns them.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        deployPopLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployArrowImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGridView = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chooseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);

        // 悬浮按钮初始化
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getCurrentActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields; the static views and presenter would keep this view tree and
        // its activity alive, so they are cleared too. tabLayout keeps its reference.
        ButterKnife.unbind(this);
        // Chained assignment nulls several static references in one statement.
        cutLineView = popCloseView = floatButtonLayout = null;
        chooseTypeText = currentNumText = totalNumText = null;
        deployPopLayout = floatNumLayout = titleNewLayout = toTopLayout = null;
        deployArrowImage = null;
        deployGridView = null;
        presenter = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPagerTodayNew;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGridView;
    }

    @Override
    public LinearLayout getTopLayout() {
        // The error/reload container is what this view reports as its top layout.
        return linearErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the search entry uses this fragment as its click listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;
            default:
                ;
        }
    }

    @Override
    public void onResume() {
        // Does no work beyond the superclass call and a log line.
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");


    }
}
