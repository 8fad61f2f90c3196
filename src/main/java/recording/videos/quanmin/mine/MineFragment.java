/*
 * Profile tab fragment. initView draws the recommendation toggle icon from RecommendConfig, shows
 * or hides the provider label, and passes the feed container to showFeedAd. viewClick then opens
 * the terms or privacy page or the feedback screen, or flips the personalized-recommendation
 * setting while keeping the icon in step with the stored value.
 */
package recording.videos.quanmin.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.ad.RecommendConfig;
import recording.videos.quanmin.common.PrivacyActivity;

public class MineFragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Starts as the empty string, which initView treats as no provider and hides tvProvider.
     */
    private String providerName ="";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // The two image resources stand for the on and off states, and the tap handler uses the
        // same pairing, so a rebuilt view shows the same icon a tap left behind.
        if (RecommendConfig.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.ic_recommend_on);
        } else {
            qib_user_notice.setImageResource(R.mipmap.ic_recommend_off);
        }
        if (TextUtils.isEmpty(providerName)){
            tvProvider.setVisibility(View.GONE);
        }else {
            tvProvider.setVisibility(View.VISIBLE);
            tvProvider.setText(providerName);
        }
        showFeedAd(flFeed);
    }

    @OnClick({R.id.tv_advice, R.id.tv_use, R.id.tv_private, R.id.qib_user_notice})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use: {
                // The integer passed to PrivacyActivity.start picks the page; 0 and 1 are the same
                // codes the links in PrivacyDialog pass.
                PrivacyActivity.start(getContext(), 1);
                break;
            }
            case R.id.tv_private: {
                PrivacyActivity.start(getContext(), 0);
                break;
            }
            case R.id.tv_advice: {
                startActivity(new Intent(getActivity(), AdviceActivity.class));
                break;
            }
            case R.id.qib_user_notice: {
                // The branch is chosen from the stored value, not the icon, so icon, setting and
                // toast agree. For example, starting enabled, a tap shows the off icon, stores
                // false and announces the change.
                if (RecommendConfig.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.ic_recommend_off);
                    RecommendConfig.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.ic_recommend_on);
                    RecommendConfig.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

}
