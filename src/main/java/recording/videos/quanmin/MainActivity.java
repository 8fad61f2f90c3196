/*
 * Main screen that hosts four fragment pages in a pager, links that pager to a bottom tab segment,
 * and shows a banner ad unless ads are turned off. initView builds the tabs first, then the
 * pager, then the banner, then asks for consent on the first start. The tab segment receives the pager at the end of initPager, after its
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

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.ad.AdConfig;
import recording.videos.quanmin.ad.AdManager;
import recording.videos.quanmin.base.BaseFragment;
import recording.videos.quanmin.mine.MineFragment;
import recording.videos.quanmin.mine.PrivacyDialog;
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
    protected void initView() {
        overridePendingTransition(R.anim.qmui_activity_enter, R.anim.qmui_activity_exit);
        initTabs();
        initPager();
        initBanner();
        PrivacyDialog.showIfFirstTime(this, new PrivacyDialog.Listener() {
            @Override
            public void onAgree() {
            }

            @Override
            public void onDisagree() {
                finish();
            }
        });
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
        tabs.setupWithViewPager(pager, false);
    }

    /**
     * 初始化底部TabSegment
     */
    private void initTabs() {
        // One builder is reused for all four tabs. The calls before the first icon are made only
        // once, while the icons, the text and the two boolean calls are set again before each
        // builder.build(this).
        QMUITabBuilder builder = tabs.tabBuilder();
        builder.setTypeface(null, Typeface.DEFAULT_BOLD);
        builder.setSelectedIconScale(1.0f);
        // 设置文字大小
        builder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        builder.setDynamicChangeIconColor(false);
        // 设置图标
        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_home));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_home_selected));
        builder.setText("首页");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab1 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_lesson));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_lesson_selected));
        builder.setText("云课堂");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab2 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_tool));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_tool_selected));
        builder.setText("工具");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab3 = builder.build(this);

        builder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_mine));
        builder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab_mine_selected));
        builder.setText("我的");
        builder.setDynamicChangeIconColor(false);
        builder.skinChangeWithTintColor(false);
        QMUITab tab4 = builder.build(this);

        // Tabs are added in the same order as the fragments in initPager, so tab n and page n
        // share a position.
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);
        tabs.addTab(tab4);
        tabs.notifyDataChanged();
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
