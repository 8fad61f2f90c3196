/*
 * Shows either the privacy policy or the user agreement in a web view, chosen by the "type" extra
 * that start stores. Each loader asks the api/getPolicyInfo endpoint for a page, passing a fixed
 * umengid and the channel id. It loads the server's page when the reply code is 200, and a bundled
 * asset for any other code or on error. After every finished page load, the WebViewClient runs two
 * page scripts that fill in the company and app names.
 */
package recording.videos.quanmin.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DisposableObserver;

import h.f.i.p;
import h.f.i.r;


import recording.videos.quanmin.R;
import recording.videos.quanmin.base.BaseActivity;
import recording.videos.quanmin.model.ChannelIdConfig;
import recording.videos.quanmin.model.PolicyInfoModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    WebView webView;

    private void loadPrivacyPolicy() {
        showLoadingDialog("加载中...");
        // The umengid value sent here selects the privacy page. loadUserAgreement sends a
        // different value to the same endpoint.
        r request = p.n("api/getPolicyInfo");
        request.d("umengid", "recording.videos.quanmin");
        request.d("channelId", ChannelIdConfig.getValue());

        // Falls back to the bundled page when the server gives no page
        request.b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                dismissLoadingDialog();
                // Only code 200 uses the server's page, built from the fixed remote prefix plus
                // getObj().getPageUrl(). Every other code falls back to the bundled asset, as
                // onError does.
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl("http://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/privacy_policy.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                // Dismissing here as well closes the dialog even if the stream completes without
                // ever calling onNext.
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/privacy_policy.html");
            }
        });
    }

    /**
     * Works the same way as loadPrivacyPolicy. Only the umengid value and the fallback asset
     * differ.
     */
    private void loadUserAgreement() {
        showLoadingDialog("加载中...");
        r request = p.n("api/getPolicyInfo");
        request.d("umengid", "recording.videos.quanmin.UserRule");
        request.d("channelId", ChannelIdConfig.getValue());

        // Falls back to the bundled page when the server gives no page
        request.b(PolicyInfoModel.class).to(h_2.c(this)).a(new DisposableObserver<PolicyInfoModel>() {
            @Override
            public void onNext(PolicyInfoModel policyInfoModel) {
                System.out.println("onNext: " + policyInfoModel);
                dismissLoadingDialog();
                if (policyInfoModel.getCode() == 200) {
                    webView.loadUrl("http://advert.example/m/" + policyInfoModel.getObj().getPageUrl());
                } else {
                    webView.loadUrl("file:///android_asset/user_agreement.html");
                }
            }

            @Override
            public void onComplete() {
                System.out.println("onComplete");
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                dismissLoadingDialog();
                System.out.println("onError: " + throwable.getMessage());
                webView.loadUrl("file:///android_asset/user_agreement.html");
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, so the privacy policy is the default. Any nonzero value
        // selects the user agreement.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript must be enabled for the evaluateJavascript calls below to reach setCompany
        // and textModify in the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Fill the company and app names into the loaded page
                webView.evaluateJavascript("setCompany('" + getString(R.string.company_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Type 0 opens the privacy policy and any other value opens the user agreement. The "type" key
     * must match the one initView reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
