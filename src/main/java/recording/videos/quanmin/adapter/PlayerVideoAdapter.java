/*
 * Binds MediaModel rows by type: an image from getPath() unless the type is 1, a view hidden only
 * for type 0, and the title.
 */
package recording.videos.quanmin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import recording.videos.quanmin.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.select.mediaplug.MediaModel;

public class PlayerVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    public PlayerVideoAdapter() {
        super(R.layout.item_video);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MediaModel mediaModel) {
        // type 1 shows a fixed image instead of a loaded thumbnail
        if (mediaModel.getType() != 1) {
            Glide.with(getContext()).load(mediaModel.getPath()).placeholder(R.mipmap.ic_launcher).into((ImageView) helper.findView(R.id.iv_cover));
        } else {
            helper.setImageResource(R.id.iv_cover, 2131492878);
        }
        // Setting gone in both branches resets views reused from other rows; for example, type 2
        // gets the path image with the view shown, and type 0 gets the path image with it hidden.
        if (mediaModel.getType() == 0) {
            helper.setGone(R.id.iv_play, true);
        } else {
            helper.setGone(R.id.iv_play, false);
        }
        helper.setText(R.id.title, mediaModel.getTitle());
    }
}
