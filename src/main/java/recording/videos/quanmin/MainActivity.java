/*
 * Main screen that hosts four fragment pages in a pager, links that pager to a bottom tab segment,
 * and shows a banner ad unless ads are turned off. initViews builds the tabs first, then the
 * pager, then the banner. The tab segment receives the pager at the end of initPager, after its
 * four tabs already exist. The fragments list is created in initPager and given by reference to
 * the inner adapter, which serves pages by list position.
 */
package recording.videos.quanmin;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.g.e_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.ad.AdConfig;
import recording.videos.quanmin.ad.AdManager;
import recording.videos.quanmin.base.BaseFragment;
import recording.videos.quanmin.mine.MineFragment;
import recording.videos.quanmin.ui.AllPlayerFragment;
import recording.videos.quanmin.ui.ArticleFragment;
import recording.videos.quanmin.ui.ToolFragment;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    private HashMap<Integer, String> mPageInfoMap = new HashMap<>();
    /**
     * Filled only in initPager. FragmentAdapter keeps this same list object rather than a copy, so
     * changing the list changes what the pager can serve.
     */
    private ArrayList<BaseFragment> fragments;

    @BindView(R.id.banner_view)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.qmui_activity_enter, R.anim.qmui_activity_exit);
        initTabs();
        initPager();
        initBanner();
    }

    /**
     * The insertion order sets each page's position: 0 is AllPlayerFragment, 1 ArticleFragment, 2
     * ToolFragment, 3 MineFragment. There are four pages to match the four tabs from initTabs, so
     * keep the two counts equal when adding a page.
     */
    private void initPager() {
        fragments = new ArrayList<>();
        AllPlayerFragment allPlayerFragment = new AllPlayerFragment();
        ArticleFragment articleFragment = new ArticleFragment();
        ToolFragment toolFragment = new ToolFragment();
        MineFragment mineFragment = new MineFragment();
        fragments.add(allPlayerFragment);
        fragments.add(articleFragment);
        fragments.add(toolFragment);
        fragments.add(mineFragment);
        pager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Turns off swiping, so horizontal drags on the pager do not change the page.
        pager.setSwipeable(false);
        // Runs after setAdapter, so the pager handed to the tab segment already has its four
        // pages.
        tabs.M(pager, false);
    }

    /**
     * 初始化底部TabSegment
     */
    private void initTabs() {
        // One builder is reused for all four tabs. The calls before the first icon are made only
        // once, while the icons, the text and the two boolean calls are set again before each
        // builder.a(this).
        c builder = tabs.G();
        builder.j(null, Typeface.DEFAULT_BOLD);
        builder.g(1.0f);
        // 设置文字大小
        builder.i(e_2.k(this, 13), e_2.k(this, 13));
        builder.b(false);
        // 设置图标
        builder.e(ContextCompat.getDrawable(this, 2131492942));
        builder.f(ContextCompat.getDrawable(this, 2131492943));
        builder.h("首页");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, 2131492944));
        builder.f(ContextCompat.getDrawable(this, 2131492945));
        builder.h("云课堂");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, 2131492946));
        builder.f(ContextCompat.getDrawable(this, 2131492947));
        builder.h("工具");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = builder.a(this);

        builder.e(ContextCompat.getDrawable(this, 2131492948));
        builder.f(ContextCompat.getDrawable(this, 2131492949));
        builder.h("我的");
        builder.b(false);
        builder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab4 = builder.a(this);

        // Tabs are added in the same order as the fragments in initPager, so tab n and page n
        // share a position.
        tabs.p(tab1);
        tabs.p(tab2);
        tabs.p(tab3);
        tabs.p(tab4);
        tabs.A();
    }

    private void initBanner() {
        if (!AdConfig.adRemoved) {// 未去除广告时显示横幅
            // Platform 2 also hands this activity to the AdManager singleton and sets it disabled
            // before the banner is shown. Any other platform goes straight to showBanner, which is
            // inherited from AdActivity.
            if (AdConfig.adPlatform == 2) {
                AdManager adManager = AdManager.getInstance();
                adManager.setActivity(this);
                adManager.setEnabled(false);
            }
            showBanner(bannerView);
        }
    }

    /**
     * Serves pages directly from the given list. getCount is the list size, and getItem returns
     * the stored instance, so each page keeps the fragment object built in initPager. A position
     * outside the list throws from List.get.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
