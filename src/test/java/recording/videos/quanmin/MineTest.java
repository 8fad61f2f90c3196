/*
 * Robolectric tests of the Mine page and the screens it opens, run against a local HTTP server
 * that serves the files under stubs/server. They cover the recommendation toggle and its stored
 * choice, the policy and feedback links, which policy page PrivacyActivity loads with the server
 * up or gone, feedback's check for empty input, and how DetailActivity trims a fetched article or
 * reports one that fails to load.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recording.videos.quanmin.ad.RecommendConfig;
import recording.videos.quanmin.common.DetailActivity;
import recording.videos.quanmin.common.PrivacyActivity;
import recording.videos.quanmin.mine.AdviceActivity;
import recording.videos.quanmin.mine.MineFragment;
import recording.videos.quanmin.model.ArticleModel;
import server.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private HttpServer server;
    private String baseUrl;

    @Before
    public void setUp() throws IOException {
        Host.prepareDevice(true);
        // Port 0 lets the system pick a free port; the port actually bound is read back for the
        // base URL.
        server = PolicyServer.start(0, Paths.get("stubs", "server"));
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Points the app at this server through the api.baseUrl property; tearDown clears it again
        // so other tests do not see it.
        System.setProperty("api.baseUrl", baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("api.baseUrl");
    }

    private static int iconOf(View page) {
        // Robolectric records which resource a drawable was made from, so the icon is compared by
        // resource id.
        return shadowOf(((ImageView) page.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recommendationToggleFlipsIconAndStoredChoiceWhichLasts() {
        View page = Host.page(Host.startMain(), 3, MineFragment.class).getView();
        // With nothing stored, recommendation is on and this first icon id shows; the provider
        // line stays hidden.
        assertEquals(0x7f0c0026, iconOf(page));
        assertEquals(View.GONE, page.findViewById(R.id.tv_provider).getVisibility());
        Host.click(page.findViewById(R.id.qib_user_notice));
        assertEquals(0x7f0c0025, iconOf(page));
        assertFalse(RecommendConfig.isPersonalizedEnabled());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        // A new main screen reads the stored choice back, so the off icon shows at once and the
        // next click turns it on again.
        View again = Host.page(Host.startMain(), 3, MineFragment.class).getView();
        assertEquals(0x7f0c0025, iconOf(again));
        Host.click(again.findViewById(R.id.qib_user_notice));
        assertEquals(0x7f0c0026, iconOf(again));
        assertTrue(RecommendConfig.isPersonalizedEnabled());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenTheirPages() {
        MainActivity main = Host.startMain();
        View page = Host.page(main, 3, MineFragment.class).getView();
        Host.click(Host.withText(page, "用户协议"));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        Host.click(Host.withText(page, "隐私政策"));
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        Host.click(page.findViewById(R.id.tv_advice));
        assertEquals(AdviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String loadedPolicy(int type) {
        PrivacyActivity policy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView web = policy.findViewById(R.id.webView);
        // The page may be loaded only after a server reply, so this waits until loadUrl has been
        // called.
        Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void policyPagesComeFromTheServerOrTheBundledPages() throws IOException {
        // With the server up, type 0 loads the address the stub server hands back, while type 1
        // loads the bundled agreement page.
        assertEquals("http://advert.example/m/privacy.html", loadedPolicy(0));
        assertEquals("file:///android_asset/user_agreement.html", loadedPolicy(1));

        // Binding and then closing a socket leaves a free port that nothing listens on, so the
        // request fails and type 0 falls back to the bundled privacy page.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        assertEquals("file:///android_asset/privacy_policy.html", loadedPolicy(0));
    }

    @Test
    public void feedbackNeedsSomeTextBeforeItIsSent() {
        AdviceActivity advice = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        Host.click(advice.findViewById(R.id.tv_submit));
        // An empty form is refused with a toast and the screen stays open.
        assertEquals("未输入反馈建议及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());

        ((EditText) advice.findViewById(R.id.feedback_edit_phone)).setText("13800000000");
        // Filling in only the phone field is enough for the form to be sent and the screen to
        // close.
        Host.click(advice.findViewById(R.id.tv_submit));
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(advice.isFinishing());
    }

    private DetailActivity article(String url) {
        // DetailActivity takes the article as an ArticleModel in the model extra; only the URL
        // matters to these tests.
        Intent intent = new Intent().putExtra("model", new ArticleModel("示例", "", url));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void articlePageShowsOnlyTheContentBlock() {
        WebView web = article(baseUrl + "article.html").findViewById(R.id.webView);
        // The page is fetched from the stub server in the background and then handed to the
        // WebView as data.
        Host.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("春日读诗") && html.contains("阅读更多"));
        // Text outside the content block, such as comments, footer and navigation, is gone, and so
        // is every href.
        assertFalse(html.contains("评论与阅读数") || html.contains("页脚") || html.contains("首页") || html.contains("href"));
        assertTrue(html.contains("width=\"100%\""));
    }

    @Test
    public void deadArticleUrlShowsATip() {
        // missing.html is not on the stub server, so loading fails and the tip is looked for among
        // the latest dialog's views.
        article(baseUrl + "missing.html");
        Host.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && Host.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败，请重试！") != null);
    }
}
