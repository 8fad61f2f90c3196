/*
 * Shows a list of DataModel entries for one of three categories chosen by the launching intent.
 * start puts the category in the "type" extra, and initView reads it and sets up the back button,
 * RecyclerView and adapter. Loading is then posted to the top bar's queue, where it picks a title
 * and a repository query and passes the list to the adapter on the UI thread. Tapping an entry
 * opens its detail screen.
 */
package recording.videos.quanmin.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import recording.videos.quanmin.R;
import recording.videos.quanmin.util.DataRepository;
import recording.videos.quanmin.ad.AdActivity;
import recording.videos.quanmin.adapter.ArticleAdapter;
import recording.videos.quanmin.common.DbDetailActivity;
import recording.videos.quanmin.model.DataModel;

/**
 * 分类
 */
public class TypesActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    //1.小学  2.初中 3.高中
    private int type;

    /**
     * type must be 1, 2 or 3 for a list to appear. Any other value leaves the title unset and the
     * list empty.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, TypesActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    private void onBackClick(View v) {
        finish();
    }

    private DataModel selectedModel;

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is resolved against this activity's own adapter field, not the adapter
        // passed in. The tapped item is also kept in selectedModel.
        DataModel model = selectedModel = this.adapter.getItem(position);
        DbDetailActivity.start2(context, model);
    }


    private ArticleAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_types;
    }

    private List<DataModel> dataList = new ArrayList<>();

    @Override
    protected void initView() {
        // When the extra is absent, -1 is used, and that value matches no case in loadTypeData.
        type = getIntent().getIntExtra("type", -1);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        loadDataDelayed();
    }

    private void updateAdapterData() {
        adapter.setList(dataList);
    }

    private void loadTypeData() {
        // For example, type 2 sets the title 初中 and loads the models of type 古诗. With no matching
        // case, dataList stays the initial empty list.
        switch (type) {
            case 1:
                topBar.setTitle("小学");
                dataList = DataRepository.getDataModelsByType("唐诗");
                break;
            case 2:
                topBar.setTitle("初中");
                dataList = DataRepository.getDataModelsByType("古诗");
                break;
            case 3:
                topBar.setTitle("高中");
                dataList = DataRepository.getDataModelsByType("宋词");
                break;
        }
        // This is reached from the runnable posted in loadDataDelayed, which already runs on the
        // UI thread, so the update runs at once.
        activity.runOnUiThread(() -> updateAdapterData());
    }

    private void loadDataDelayed() {
        // Posting defers loading until after initView has returned and the view's message queue
        // runs the task.
        topBar.post(() -> loadTypeData());
    }
}
