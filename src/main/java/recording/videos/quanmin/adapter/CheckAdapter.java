/*
 * Shows a list of strings and marks the row whose adapter position equals selectedPosition by
 * selecting its text view and showing its line image.
 */
package recording.videos.quanmin.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import recording.videos.quanmin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CheckAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at Java's default of 0, so the first position matches.
     */
    private int selectedPosition;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(2131230833, item);
        ImageView line = helper.getView(R.id.line);
        View view = helper.getView(2131230833);
        // Both branches set selection and visibility because a reused view keeps whatever state
        // its previous row left.
        if (helper.getAdapterPosition() == selectedPosition) {
            view.setSelected(true);
            line.setVisibility(View.VISIBLE);
        } else {
            view.setSelected(false);
            line.setVisibility(View.GONE);
        }
    }

    protected CheckAdapter() {
        super(0);
    }
}
