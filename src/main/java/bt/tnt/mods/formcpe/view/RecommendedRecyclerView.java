/*
 * Fills itself from the stored Data when init is called and scrolls horizontally; the item views
 * come from RecommendedAdapter.
 */
package bt.tnt.mods.formcpe.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.adapter.RecommendedAdapter;
import bt.tnt.mods.formcpe.model.RecommendedApp;

import java.util.List;

/**
 * A horizontal list of the stored recommended apps; with none, it hides itself and its heading.
 */
public class RecommendedRecyclerView extends RecyclerView {

    public RecommendedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs Data already stored with a non-null recommended list; the list is read once here, so
     * later changes to the stored Data are not shown.
     */
    public void init(Activity activity, android.widget.TextView heading) {
        List<RecommendedApp> recommendedApps = Application.getData(activity).getRecommendedApps();
        if (recommendedApps.isEmpty()) {
            // There is no early return: the adapter is still set, with the empty list.
            setVisibility(View.GONE);
            heading.setVisibility(View.GONE);
        }
        setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new RecommendedAdapter(activity, this, recommendedApps));
    }
}
