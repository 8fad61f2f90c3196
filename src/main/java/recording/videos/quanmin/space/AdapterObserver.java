/*
 * Adds no overrides, so every callback keeps AdapterDataObserver's default behaviour.
 */
package recording.videos.quanmin.space;

import androidx.recyclerview.widget.RecyclerView;

class AdapterObserver extends RecyclerView.AdapterDataObserver {
}
