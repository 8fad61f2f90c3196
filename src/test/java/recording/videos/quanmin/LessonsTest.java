/*
 * Robolectric tests of the poem page, the second page of the main screen: its list loads six poems
 * from the bundled database, the three type buttons each open TypesActivity holding the two poems
 * of one type, and a tapped row opens DbDetailActivity with cleaned-up HTML. After each list has
 * loaded, no handle on data.db may still be open.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import recording.videos.quanmin.adapter.ArticleAdapter;
import recording.videos.quanmin.common.DbDetailActivity;
import recording.videos.quanmin.model.DataModel;
import recording.videos.quanmin.ui.ArticleFragment;
import recording.videos.quanmin.ui.second.TypesActivity;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Before
    public void setUp() {
        // Stored consent keeps the first-start dialog from showing over the pages.
        Host.prepareDevice(true);
    }

    private static ArticleAdapter list(View root) {
        return (ArticleAdapter) ((RecyclerView) root.findViewById(0x7f08022e)).getAdapter();
    }

    /** Taps row index's clickable part, as the list shows it. */
    private static void tapRow(View root, int index) {
        RecyclerView rv = root.findViewById(0x7f08022e);
        // Without a layout pass the RecyclerView has no child rows, and getChildAt counts only the
        // rows laid out.
        Host.layOut(rv);
        Host.click(rv.getChildAt(index).findViewById(0x7f0801f6));
    }

    /** How many handles on data.db are still open once a list has loaded. */
    private static long openDataDbs() {
        // getActiveDatabases is not public, so it is called by reflection; it lists the databases
        // still open in the process.
        List<SQLiteDatabase> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        return open.stream().filter(db -> db.getPath().endsWith("data.db")).count();
    }

    private static String shownHtml(DbDetailActivity page) {
        WebView web = page.findViewById(R.id.webView);
        // The HTML is handed over from a worker thread, so this waits until the WebView has been
        // given its data.
        Host.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void listsPoemsFromTheBundledDatabaseAndOpensOne() {
        MainActivity main = Host.startMain();
        View page = Host.page(main, 1, ArticleFragment.class).getView();
        // The rows are read while the app's worker threads run; the wait ends once all six are in.
        Host.waitFor(() -> list(page).getData().size() == 6);
        assertEquals(0, openDataDbs());
        DataModel newest = list(page).getData().get(0);
        assertEquals("浣溪沙·秋思", newest.title);
        assertTrue(newest.img.startsWith("file:///android_asset/pic/"));
        RecyclerView rv = page.findViewById(0x7f08022e);
        Host.layOut(rv);
        assertNotNull(Host.withText(rv.getChildAt(0), "宋代  李静"));

        // Row 5 is the last of the six; its title is then checked on the poem page's top bar.
        tapRow(page, 5);
        DbDetailActivity poem = Host.next(main, DbDetailActivity.class);
        assertEquals("山行晓望", ((QMUITopBarLayout) poem.findViewById(R.id.topBar)).getTopBar().getTitleView().getText().toString());
        String html = shownHtml(poem);
        assertTrue(html.contains("晨雾轻笼远山青") && html.contains("译文") && html.contains("注释") && html.contains("赏析"));
        // The link's text stays while its href is removed, and images get width and height
        // attributes instead of inline style.
        assertTrue(html.contains(">晓望</a>"));
        assertFalse(html.contains("href"));
        assertTrue(html.contains("width=\"100%\" height=\"auto\"") && !html.contains("style="));
    }

    @Test
    public void typeButtonsOpenTheirTypeAndItsRowsOpenThePoem() {
        MainActivity main = Host.startMain();
        View page = Host.page(main, 1, ArticleFragment.class).getView();
        String[][] expected = {{"小学", "唐诗"}, {"初中", "古诗"}, {"高中", "宋词"}};
        int[] buttons = {0x7f0801ef, 0x7f0801f0, 0x7f0801f1};
        TypesActivity types = null;
        for (int i = 0; i < 3; i++) {
            Host.click(page.findViewById(buttons[i]));
            // Each click opens a new TypesActivity, built from the intent main started, whose
            // title must be the first string of the matching pair.
            types = Host.next(main, TypesActivity.class);
            assertEquals(expected[i][0], ((QMUITopBarLayout) types.findViewById(0x7f08029c)).getTopBar().getTitleView().getText().toString());
            View root = types.getWindow().getDecorView();
            // Both rows must carry the type paired with that button.
            Host.waitFor(() -> list(root).getData().size() == 2);
            assertEquals(0, openDataDbs());
            for (DataModel model : list(root).getData()) assertEquals(expected[i][1], model.type);
        }

        String firstTitle = list(types.getWindow().getDecorView()).getData().get(0).title;
        // The tapped row's model reaches the poem page through the model extra.
        tapRow(types.getWindow().getDecorView(), 0);
        DbDetailActivity poem = Host.next(types, DbDetailActivity.class);
        assertEquals(firstTitle, ((DataModel) poem.getIntent().getSerializableExtra("model")).title);
    }
}
