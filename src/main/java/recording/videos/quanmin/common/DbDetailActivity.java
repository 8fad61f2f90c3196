/*
 * Shows a DataModel record as an HTML page. start2 passes the record under the "model" extra, and
 * initView sets the title and joins four text fields. loadHtml then rewrites that markup on a
 * worker thread and hands it to the web view on the UI thread. Images are stretched to full width
 * and links lose their targets, so the content stays on this screen.
 */
package recording.videos.quanmin.common;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.model.DataModel;
import recording.videos.quanmin.view.ProgressWebView;

public class DbDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Jsoup parsing runs off the main thread, and the result is posted back through topBar because
     * the web view may only be touched on the UI thread. The loading dialog opened here is closed
     * inside that posted block.
     */
    private void loadHtml(String html) {
        showLoadingDialog("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document parse = Jsoup.parse(html);
                    // Fit images to the page width
                    Elements imgElements = parse.getElementsByTag("img");
                    for (Element img : imgElements) {
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }

                    // Disable links in the shown content
                    Elements aElements = parse.getElementsByTag("a");
                    for (Element a : aElements) {
                        a.removeAttr("href");
                    }
                    // toString returns the whole document Jsoup built around the fragment, with
                    // html, head and body wrappers added, not just the original text.
                    String result = parse.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // With a null base URL, relative image or link paths in the markup
                            // have no page to resolve against.
                            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_detail;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The cast expects the extra stored by start2 to be a DataModel, so the key must stay
        // "model" in both places.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.title);
        // The fields are joined with newlines, so content "A", yi "B", zhu "C" and shang "D" give
        // "A\nB\nC\nD". A null field is added as the text null.
        loadHtml(dataModel.content + "\n" + dataModel.yi + "\n" + dataModel.zhu + "\n" + dataModel.shang);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Builds the intent from any Context, and the record travels as a Serializable extra that
     * initView reads back.
     */
    public static void start2(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }
}
