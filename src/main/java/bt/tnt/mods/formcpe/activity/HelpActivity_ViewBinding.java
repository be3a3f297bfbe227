/*
 * Looks up the activity's text view once, stores it in the activity's tvText field, and clears
 * that field again on unbind().
 */
package bt.tnt.mods.formcpe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.view.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds HelpActivity's tvText. unbind() may run only once.
 */
public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target) {
    // Searches from the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpActivity_ViewBinding(HelpActivity target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind() hit the check above and throw.
    this.target = null;

    target.tvText = null;
  }
}
