/*
 * Binds NetworkActivity's tvSubtitle field and sends its clicks to tvSubtitleCl through a
 * debouncing listener. The unbind method reverses both. The lookup fails at bind time if the id is
 * missing or the view is not a TextView.
 */
package bt.tnt.mods.formcpe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import bt.tnt.mods.formcpe.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NetworkActivity_ViewBinding implements Unbinder {
  private NetworkActivity target;

  private View tvSubtitleView;

  @UiThread
  public NetworkActivity_ViewBinding(NetworkActivity target) {
    // Uses the window's decor view as the root, so setContentView must run before binding, as
    // NetworkActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkActivity_ViewBinding(final NetworkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvSubtitle, "field 'tvSubtitle' and method 'tvSubtitleCl'");
    target.tvSubtitle = Utils.castView(view, R.id.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    tvSubtitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvSubtitleCl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkActivity target = this.target;
    // A second unbind throws rather than clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubtitle = null;

    tvSubtitleView.setOnClickListener(null);
    tvSubtitleView = null;
  }
}
