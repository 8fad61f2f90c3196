/*
 * Banner adapter whose data are drawable resource ids: each holder inflates one layout and caches
 * its ImageView, and binding sets that view's image from the Integer.
 */
package recording.videos.quanmin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import recording.videos.quanmin.R;

public class ImageTitleAdapter extends BannerAdapter<Integer, ImageTitleAdapter.ImageTitleViewHolder> {

    public ImageTitleAdapter(List<Integer> mDatas){
        super(mDatas);
    }

    @Override
    public ImageTitleViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        return new ImageTitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindView(ImageTitleViewHolder holder, Integer data, int position, int size) {
        // The Integer is unboxed here, so a null entry in the list throws NullPointerException.
        holder.imageView.setImageResource(data);
    }

    class ImageTitleViewHolder extends RecyclerView.ViewHolder {
        public  ImageView imageView;

        public ImageTitleViewHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
        }
    }

}
