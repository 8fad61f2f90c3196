/*
 * Assigns TypesActivity's top bar, RecyclerView and banner container from the inflated layout. It
 * uses the same ids as the activity's @BindView annotations. A missing view or a type
 * mismatch fails at binding time.
 */
package recording.videos.quanmin.ui.second;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import recording.videos.quanmin.R;

public class TypesActivity_ViewBinding implements Unbinder {
   @UiThread
   public TypesActivity_ViewBinding(TypesActivity target, View source) {
      target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
      target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
      target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
   }

   @Override
   public void unbind() {
   }
}
