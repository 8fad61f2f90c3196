/*
 * Fills each row from a DataModel: the image from item.img, the title, chao and zuo joined by two
 * spaces, and a randomly scored recommendation label.
 */
package recording.videos.quanmin.adapter;

import android.widget.ImageView;

import recording.videos.quanmin.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import recording.videos.quanmin.util.RandomUtil;
import recording.videos.quanmin.model.DataModel;

public class ArticleAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {
    public ArticleAdapter() {
        super(R.layout.item_article);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.tv_author, item.chao + "  " + item.zuo);
        // A fresh random score is drawn on every call, so one item's score can change each time it
        // is bound again.
        helper.setText(R.id.tv_recommend, "推荐指数："+ RandomUtil.randomInt(1,5));
    }
}
