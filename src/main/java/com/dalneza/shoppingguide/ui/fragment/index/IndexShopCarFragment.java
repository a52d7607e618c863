/*
 * Shows a web shopping cart inside an AdvancedWebView and keeps the header title, progress bar and
 * back key in step with it. inflateContent stores the title and the WebView in static fields,
 * marks the fragment ready and calls onVisible, which posts a delayed message whose handler loads
 * homeUrl once. The WebViewClient keeps http and https links in the WebView, passes other schemes
 * to an installed shop app, and clears history whenever a cart page finishes loading. The static
 * isCartNavigation flag decides whether the back key steps back inside the WebView or is left to
 * the caller.
 */
package com.dalneza.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app35891.R;
import com.dalneza.shoppingguide.ui.fragment.base.BaseFragment;
import com.dalneza.shoppingguide.util.AppUtil;
import com.dalneza.shoppingguide.util.LogUtil;
import com.dalneza.shoppingguide.util.WebViewHelper;

import im.delight.android.webview.AdvancedWebView;

// 购物车 Fragment
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";//购物车url
    /**
     * Set in shouldOverrideUrlLoading and in onClick; reset in handleBackKey.
     */
    private static boolean isCartNavigation = false;//为 true 时返回键不在 WebView 内后退
    /**
     * Static so that the static handleBackKey can reach these. Both are assigned only in
     * inflateContent and cleared in onDestroyView, so handleBackKey needs an inflated fragment.
     */
    private static TextView titleView;
    private static AdvancedWebView webView;

    // 在 WebView 内后退
    private static void goBackInWebView() {

        LogUtil.log("true---->?", String.valueOf(isCartNavigation));

        // handleBackKey already checks canGoBack, and repeating the check here makes this method
        // do nothing when there is no history.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void loadHomeUrl() {
        //首页加载
        if (homeUrl != null && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);
            } else {
                if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith("h5.")) {
                    homeUrl = "http://" + homeUrl;
                    webView.loadUrl(homeUrl);
                } else {
                    webView.loadUrl(homeUrl);
                }
            }
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * constructs the fragment. Message 0 carries the deferred home load that onVisible posts.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadHomeUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    /**
     * Returns true only when it used the key: back was pressed, the WebView has history, and the
     * last navigation was not flagged. Any other case, including every non-back key, clears the
     * flag and returns false so the caller handles the key. For example, after the reload-base
     * button sets the flag, the first back press goes to the caller and resets the flag.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !isCartNavigation) {
            goBackInWebView();// 后退页面
            titleView.setText(webView.getTitle());

            return true;
        } else {
            isCartNavigation = false;
            return false;
        }

    }

    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;

    /**
     * 判断手机中是否安装了 scheme 对应的天猫或淘宝
     *
     * @param scheme
     * @return
     */
    private boolean isShopAppInstalled(String scheme) {
        boolean installed = true;
        if (scheme.equals("tmall")) {
            //判断是否安装天猫
            installed = AppUtil.isAppInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {
            //判断是否安装淘宝
            installed = AppUtil.isAppInstalled("com.taobao.taobao");
        } else {
            // Any scheme other than the two handled gives false, so shouldOverrideUrlLoading opens
            // no app for it.
            installed = false;
        }
        return installed;
    }

    @Override
    protected void onVisible() {

        if (visible && ready) {
            // Clearing ready limits the home load to once per inflateContent; later calls do
            // nothing until the view is inflated again.
            ready = false;

            // The 100 ms delay moves loadHomeUrl to a later handler message, which onDestroyView
            // removes if the view is destroyed first.
            LogUtil.log("Title", webView.getTitle() + "");
            //首次加载
            messageHandler.sendEmptyMessageDelayed(0, 100);

        }

    }

    /**
     * Uses the static webView, so it needs inflateContent to have assigned it. setListener
     * registers this fragment for the AdvancedWebView.Listener callbacks, whose bodies below are
     * empty.
     */
    @Override
    protected void initViews() {

        //事件
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);

        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                String myurl = view.getUrl();
                // Any of these cart URL forms ends the history here, so back from the cart cannot
                // return to pages loaded before it.
                if (myurl.contains("http://h5.m.taobao.com/mlapp/cart.html") || myurl.contains("h5.m.taobao.com/awp/base/cart.html") || myurl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);//进度条隐藏
                titleView.setText(view.getTitle());//返回标题
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebViewHelper.handlePageStarted(getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The flag reflects only the latest intercepted URL: a cart URL sets it and any
                // other URL clears it.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {//淘宝app 购物车url 带cart.html
                    isCartNavigation = true;
                } else {
                    isCartNavigation = false;
                }

                LogUtil.log("url---->?", "" + url);

                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }

                // 其他 scheme: 已安装天猫或淘宝时交给对应应用打开
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // Other schemes become an ACTION_VIEW intent, started only when isShopAppInstalled
                // accepts the scheme. Returning true in both cases keeps the WebView from loading
                // the custom-scheme URL itself.
                if (isShopAppInstalled(intent.getScheme())) {
                    startActivity(intent);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            //设置标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                titleView.setText(title);
            }

            //设置进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                progressShopCar.setProgress(newProgress);
            }


        });

    }

    @Override
    public void setListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    protected void inflateContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);

        // ready is set here rather than in initViews, as the personal tab does, so the first home
        // load is posted as soon as the layout exists and the fragment is visible.
        ready = true;
        onVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //解除 ButterKnife 绑定
        ButterKnife.unbind(this);
        // The static views would keep the WebView and its activity alive: drop the pending home
        // load, which uses them, then let both go.
        messageHandler.removeCallbacksAndMessages(null);
        webView = null;
        titleView = null;
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onClick(View v) {
        //点击事件
        switch (v.getId()) {
            case R.id.linear_shop_car_top_refresh://刷新
                webView.reload();//重新刷新
                break;
            // Setting the flag first means the next back key goes to the caller instead of
            // stepping back. onPageFinished clears the history again once the cart page has
            // loaded, since homeUrl is a cart URL.
            case R.id.linear_shop_car_top_load_base://加载回退base
                isCartNavigation = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
        }
    }
}
