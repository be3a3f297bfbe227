/*
 * Binds MainActivity's views from a root view into the activity's fields and connects three
 * buttons to its click methods. The unbind method undoes all of this. The one-argument constructor
 * uses the window's decor view as the root, so binding can only run after the content view is set.
 * Every lookup is required: a missing id or a view of the wrong class throws at bind time, and the
 * message names the quoted field. Views that carry listeners are also kept in this class's own
 * fields, so unbind can still clear their listeners after the target's references are set to null.
 */
package bt.tnt.mods.formcpe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.LoadView;
import bt.tnt.mods.formcpe.view.RecommendedRecyclerView;
import bt.tnt.mods.formcpe.view.TextView;
import bt.tnt.mods.formcpe.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and a null value marks the binding as spent.
   */
  private MainActivity target;

  private View btnGpView;
  private View btnInstallView;
  private View btnHelpView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecommendedRecyclerView.class);
    target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", android.widget.TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", android.widget.TextView.class);
    // btnGp is both a field and a click target, so it is looked up once as a plain View, cast for
    // the field, and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btnGp, "field 'btnGp' and method 'btnGpCl'");
    target.btnGp = Utils.castView(view, R.id.btnGp, "field 'btnGp'", android.widget.TextView.class);
    btnGpView = view;
    // The ButterKnife debouncing listener drops clicks that arrive before it re-enables itself on
    // the next main-thread pass, so a fast double tap calls btnGpCl once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGpCl();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInstall, "field 'btnInstall' and method 'btnInstallCl'");
    target.btnInstall = Utils.castView(view, R.id.btnInstall, "field 'btnInstall'", Button.class);
    btnInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnInstallCl();
      }
    });
    target.vLoad = Utils.findRequiredViewAsType(source, R.id.vLoad, "field 'vLoad'", LoadView.class);
    // btnHelp has no field on the target and only gets a listener, so the view is stored here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btnHelp, "method 'btnHelpCl'");
    btnHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnHelpCl();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rv = null;
    target.tvRecommended = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.btnGp = null;
    target.btnInstall = null;
    target.vLoad = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    btnGpView.setOnClickListener(null);
    btnGpView = null;
    btnInstallView.setOnClickListener(null);
    btnInstallView = null;
    btnHelpView.setOnClickListener(null);
    btnHelpView = null;
  }
}
