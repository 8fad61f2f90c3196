/*
 * Lists DataModel records from DataRepository and sends every tap through showAd before opening a
 * screen. An item tap stores selectedModel and a type-button tap stores selectedType. onLoadData
 * then posts openSelected, which opens the detail screen for a stored model, otherwise the types
 * screen, and clears both. The data is read on a background thread and handed back to the UI
 * thread for the adapter.
 */
package recording.videos.quanmin.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import recording.videos.quanmin.R;
import recording.videos.quanmin.util.DataRepository;
import recording.videos.quanmin.ad.AdFragment;
import recording.videos.quanmin.adapter.ArticleAdapter;
import recording.videos.quanmin.common.DbDetailActivity;
import recording.videos.quanmin.model.DataModel;
import recording.videos.quanmin.ui.second.TypesActivity;

public class ArticleFragment extends AdFragment{
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv)
    RecyclerView rv;
    private List<DataModel> dataList;
    private ArticleAdapter adapter;
    /**
     * -1 means no type button is waiting.
     */
    private int selectedType = -1;
    private DataModel selectedModel;

    /**
     * A stored model wins over a stored type, and both are reset, so each tap opens at most one
     * screen.
     */
    private void openSelected() {
        if (selectedModel != null) {
            DbDetailActivity.start2(context, selectedModel);
        } else if (selectedType != -1) {
            TypesActivity.start(context, selectedType);
        }
        selectedModel = null;
        selectedType = -1;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ArticleAdapter();
        rv.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        loadArticlesDelayed();
    }

    private void loadArticlesDelayed() {
        flFeed.post(() -> startLoading());
    }

    private void startLoading() {
        // DataRepository is read on a new thread, and the result comes back through runOnUiThread
        // because the adapter must be updated on the UI thread.
        new Thread(() -> loadArticles()).start();
    }

    private void loadArticles() {
        // dataList is written here on the worker thread and read by updateAdapter after the
        // runOnUiThread hand-off.
        dataList = DataRepository.getAllDataModels();
        activity.runOnUiThread(() -> updateAdapter());
    }

    private void updateAdapter() {
        adapter.setList(dataList);
    }

    @Override
    protected void onLoadData() {
        flFeed.post(() -> openSelected());
    }

    /**
     * Maps the three button ids to types 1, 2 and 3; any other id leaves selectedType unchanged,
     * but showAd still runs.
     */
    @OnClick({R.id.btn_first, R.id.btn_second, R.id.btn_third})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_first:
                selectedType = 1;
                break;
            case R.id.btn_second:
                selectedType = 2;
                break;
            case R.id.btn_third:
                selectedType = 3;
                break;
        }
        showAd();
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Reads the item from the field adapter rather than from the adapter1 parameter.
        selectedModel = adapter.getItem(position);
        showAd();
    }
}
