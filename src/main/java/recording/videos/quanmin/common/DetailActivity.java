/*
 * Displays an article fetched from the web. initView reads an ArticleModel from the "model" extra
 * and passes its url to loadArticle, which downloads and trims the page on a worker thread. Only
 * the markup inside elements of class single-content is shown, after images are widened, links
 * disabled and reply-read blocks removed. Results and download failures are posted back to the UI
 * thread. There the dialog closes and the web view either loads the markup or a retry tip appears.
 */
package recording.videos.quanmin.common;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.model.ArticleModel;
import recording.videos.quanmin.view.ProgressWebView;

public class DetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Unlike DbDetailActivity, the title here is fixed and the page body comes from the
        // network, not from the intent.
        ArticleModel article = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle("详情");
        loadArticle(article.url);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadArticle(String url) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // This is a blocking network fetch, so it has to stay on this worker thread,
                    // because Android rejects network calls on the main thread.
                    Document document = Jsoup.connect(url).get();
                    Elements singleContentElements = document.getElementsByClass("single-content");
                    // Fit images to the page width
                    Elements imgElements = document.getElementsByTag("img");
                    for (Element img : imgElements) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    // Disable links in the shown content
                    Elements aElements = document.getElementsByTag("a");
                    for (Element a : aElements) {
                        a.removeAttr("href");
                    }

                    // The removal runs before html() below, so reply-read blocks nested inside the
                    // content are left out of the shown markup.
                    Elements replyReadElements = document.getElementsByClass("reply-read");
                    if (replyReadElements != null) {
                        replyReadElements.remove();
                    }
                    // html() joins the inner markup of every matched element. With no
                    // single-content element the string is empty and a blank page loads.
                    String html = singleContentElements.html();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                        }
                    });
                } catch (IOException e) {
                    // A failed download closes the dialog and shows a retry tip, again through the
                    // UI thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showTipDialogWithDelay(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }
}
