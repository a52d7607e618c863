/*
 * Drives the personal-center tab: it inflates its layout, lets Butter Knife fill the @Bind fields,
 * and sends taps on eleven rows to a PersonalPresenter. It also hands four of its views to that
 * presenter through the SimpleItemViews getters. setListeners creates the presenter with the
 * fragment itself as its view. initViews wires the rows, marks the fragment ready and calls
 * onVisible, so refreshInfo only runs once the rows are wired and the inherited visible flag is
 * also set. Each row tap becomes openPage or openShopPage with a numeric page code, or one of
 * three direct presenter actions.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.dalneza.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.ui.fragment.views.SimpleItemViews;

// 个人中心 Fragment
public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, SimpleItemViews {

    /**
     * Returns true for any key code except back; the event argument is never consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return (keyCode != KeyEvent.KEYCODE_BACK);
    }

    /**
     * Puts the tag in the argument bundle under "tag", so it is kept when the framework re-creates
     * the fragment; nothing in this class reads it back.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Null until setListeners runs. onVisible and onClick both dereference it, so they need
     * setListeners to have been called first.
     */
    private PersonalPresenter presenter;

    /**
     * Refreshes on every call while both inherited flags hold. Unlike the shop-car tab, it never
     * clears ready, so every later visible call reruns refreshInfo.
     */
    @Override
    protected void onVisible() {
        if (visible && ready) {

            presenter.refreshInfo();

        }

    }


    /**
     * All eleven rows share this fragment as their listener and are told apart by id in onClick;
     * linearVersionName and the image and text views get no listener.
     */
    @Override
    protected void initViews() {
        //事件
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);

        // Set only after the listeners are attached, so any refresh started from here or later
        // sees a fully wired screen.
        ready = true;
        onVisible();
    }

    @Override
    public void setListeners() {
        presenter = new PersonalPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * The presenter sees the cache-size label as its title text and the version-name label as its
     * subtitle, so any text it sets through these getters lands in those two labels.
     */
    @Override
    public TextView getTitleText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getSubtitleText() {
        return tvPersonalVersionName;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    /**
     * The version row doubles as the container layout given to the presenter.
     */
    @Override
    public LinearLayout getContainerLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解除 ButterKnife 绑定
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getIconView() {
        return imagePersonalTopLogo;
    }


    /**
     * Codes 20005 to 20008 go to openPage and 30001 to 30004 go to openShopPage. Clear cache,
     * share and update call their own presenter methods. An id outside the eleven cases does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.linear_personal_foot://我的足迹
                presenter.openPage(20005);
                break;
            case R.id.linear_personal_suggestion://意见反馈
                presenter.openPage(20006);
                break;
            case R.id.linear_personal_service://联系客服
                presenter.openPage(20007);
                break;
            case R.id.linear_personal_clear_cache://清理缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share://分享应用
                presenter.shareApp();
                break;
            case R.id.linear_personal_update://版本更新
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us://关于我们
                presenter.openPage(20008);
                break;
            case R.id.linear_to_myorder://我的订单
                presenter.openShopPage(30002);
                break;
            case R.id.linear_to_mycar://我的购物车
                presenter.openShopPage(30001);
                break;
            case R.id.linear_to_logistics://物流查询
                presenter.openShopPage(30003);
                break;
            case R.id.linear_to_after_sale://退换货
                presenter.openShopPage(30004);
                break;
        }
    }

}
