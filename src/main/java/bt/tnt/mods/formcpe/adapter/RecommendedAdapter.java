/*
 * Shows a list of recommended apps, each as a title and a thumbnail that Picasso loads from its
 * URL. The adapter itself is the one click listener on every item view. On a click it maps the
 * view back to its position through the RecyclerView and passes that index to the hosting
 * activity. The activity given to the constructor must implement OnItemClickListener, or the first
 * click throws a ClassCastException. The list is held by reference, not copied.
 */
package bt.tnt.mods.formcpe.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.model.RecommendedApp;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.ViewHolder> implements View.OnClickListener {
    private Activity mContext;
    /**
     * Used only to turn a clicked item view back into its adapter position.
     */
    private RecyclerView mRv;
    private List<RecommendedApp> mRecommended;

    public RecommendedAdapter(Activity context, RecyclerView rv, List<RecommendedApp> recommended) {
        mContext = context;
        mRecommended = recommended;
        mRv = rv;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended, parent, false);
        // Set once per created view rather than on each bind, because the position is looked up at
        // click time.
        view.setOnClickListener(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the item at position 0 gets the extra left margin from item_margin; a holder
        // reused at another position has it set back to none.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.llRoot.getLayoutParams();
        lp.leftMargin = (position == 0) ? mContext.getResources().getDimensionPixelSize(R.dimen.item_margin) : 0;
        holder.llRoot.setLayoutParams(lp);

        RecommendedApp recommendedApp = mRecommended.get(position);

        holder.tvTitle.setText(recommendedApp.getTitle());
        // Each bind starts a new load into the reused ImageView for the current item's URL.
        Picasso.get().load(recommendedApp.getThumbnailUrl()).into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return mRecommended.size();
    }

    @Override
    public void onClick(View view) {
        // With no pending adapter changes, the layout position equals the index into mRecommended.
        int pos = mRv.getChildLayoutPosition(view);
        ((OnItemClickListener) mContext).onRecommendedItemClick(pos);
    }

    /**
     * Implemented by the activity passed to the constructor, which receives the list index of the
     * tapped item.
     */
    public interface OnItemClickListener {
        void onRecommendedItemClick(int pos);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llRoot;
        ImageView ivImg;
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);

            // Views are looked up once per holder, so binding a reused holder needs no further
            // lookups.
            llRoot = itemView.findViewById(R.id.llRoot);
            ivImg = itemView.findViewById(R.id.ivImg);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }
    }
}
