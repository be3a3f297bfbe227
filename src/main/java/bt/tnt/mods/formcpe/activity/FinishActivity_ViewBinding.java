/*
 * Connects FinishActivity's fields and click handlers to the views of its layout, and undoes this
 * in unbind. ButterKnife.bind finds this class for FinishActivity and calls the constructor that
 * takes a root view. unbind may be called only once per binding.
 */
package bt.tnt.mods.formcpe.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.RecommendedRecyclerView;
import bt.tnt.mods.formcpe.view.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishActivity_ViewBinding implements Unbinder {
    private FinishActivity target;

    /**
     * The button views are kept so that unbind can detach their listeners.
     */
    private View btnBonusView;
    private View btnStartView;
    private View btnHelpView;

    @UiThread
    public FinishActivity_ViewBinding(FinishActivity target) {
        // Uses the window's decor view as the root when searching for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FinishActivity_ViewBinding(final FinishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing or the view has another type.
        target.tvRecommended = Utils.findRequiredViewAsType(source, R.id.tvRecommended, "field 'tvRecommended'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecommendedRecyclerView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
        // btnBonus is looked up once and serves as both the field and the click source, which is
        // why its description names both.
        view = Utils.findRequiredView(source, R.id.btnBonus, "field 'btnBonus' and method 'btnBonusCl'");
        target.btnBonus = Utils.castView(view, R.id.btnBonus, "field 'btnBonus'", Button.class);
        btnBonusView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a double tap calls btnBonusCl once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnBonusCl();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnStart, "method 'btnStartCl'");
        btnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnStartCl();
            }
        });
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
        FinishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw instead of running again.
        this.target = null;

        target.tvRecommended = null;
        target.rv = null;
        target.tvText = null;
        target.btnBonus = null;

        btnBonusView.setOnClickListener(null);
        btnBonusView = null;
        btnStartView.setOnClickListener(null);
        btnStartView = null;
        btnHelpView.setOnClickListener(null);
        btnHelpView = null;
    }
}
