/*
 * Robolectric tests of the main screen's first start with no stored consent: four tabs over four
 * pages in a fixed order, a consent dialog whose agree view closes it for good, whose other view
 * finishes the screen and leaves the dialog to return, and whose message links open
 * PrivacyActivity with type 1 or 0.
 */
package recording.videos.quanmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import recording.videos.quanmin.common.PrivacyActivity;
import recording.videos.quanmin.mine.MineFragment;
import recording.videos.quanmin.ui.AllPlayerFragment;
import recording.videos.quanmin.ui.ArticleFragment;
import recording.videos.quanmin.ui.ToolFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // Passing false stores no consent, so each start in these tests shows the dialog until it
        // is agreed to.
        Host.prepareDevice(false);
    }

    @Test
    public void firstStartShowsFourTabsAndPagesAndAsksConsentOnce() {
        MainActivity main = Host.startMain();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof AllPlayerFragment);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof ArticleFragment);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof ToolFragment);
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof MineFragment);
        // Idling the main looper runs whatever the tab selection posted before the pager is
        // checked.
        tabs.selectTab(2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());

        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // This view hides the dialog and leaves the main screen running.
        Host.click(consent.findViewById(0x7f0802ef));
        assertFalse(consent.isShowing());
        assertFalse(main.isFinishing());

        Host.startMain();
        // The latest dialog is still the one from the first start, so agreeing stored the choice
        // and the second start asked nothing.
        assertSame(consent, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeingClosesTheAppAndAsksAgainNextTime() {
        MainActivity main = Host.startMain();
        Dialog consent = ShadowDialog.getLatestDialog();
        // This other view finishes the main screen instead.
        Host.click(consent.findViewById(0x7f0801ca));
        assertTrue(main.isFinishing());

        Host.startMain();
        // A new, showing dialog on the next start means declining stored nothing.
        assertNotSame(consent, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void consentLinksOpenUserAgreementAndPrivacyPolicy() {
        MainActivity main = Host.startMain();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The message holds exactly two clickable spans, in this order.
        assertEquals(2, links.length);
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());

        links[0].onClick(message);
        // The spans start their screen through the application, so the started intent is read from
        // the application's shadow.
        Intent agreement = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        // Type 1 is the user agreement and type 0 the privacy policy, the same values MineTest's
        // links expect.
        assertEquals(1, agreement.getIntExtra("type", -1));
        links[1].onClick(message);
        assertEquals(0, shadowOf(main.getApplication()).getNextStartedActivity().getIntExtra("type", -1));
    }
}
