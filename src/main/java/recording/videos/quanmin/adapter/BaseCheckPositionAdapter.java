/*
 * Abstract generic base over BaseQuickAdapter that passes 0 to the superclass constructor and adds
 * nothing else.
 */
package recording.videos.quanmin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected BaseCheckPositionAdapter() {
        super(0);
    }
}
