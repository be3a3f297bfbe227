/*
 * Asks for a star rating and acts on it. A rating above 3 closes the dialog and opens the app's
 * store page through IntentHelper. A rating of 3 or less shows a text review box. Sending the
 * review logs its text, hides the inputs and the button, sets the dialog_rating_res title and
 * reveals a close button. Every rating change and every sent review is logged through
 * AppMetricaHelper.
 */
package bt.tnt.mods.formcpe.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.helper.IntentHelper;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.EditText;
import bt.tnt.mods.formcpe.view.TextView;

public class RatingDialog extends DialogFragment implements RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    private TextView tvTitle;
    private LinearLayout llReview;
    private RatingBar rb;
    private Button btnReview;
    private EditText etReview;
    private Button btnClose;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rating, container);
        tvTitle = view.findViewById(R.id.tvTitle);
        llReview = view.findViewById(R.id.llReview);
        rb = view.findViewById(R.id.rb);
        rb.setOnRatingBarChangeListener(this);
        btnReview = view.findViewById(R.id.btnReview);
        btnReview.setOnClickListener(this);
        etReview = view.findViewById(R.id.etReview);
        btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Remove DialogFragment title.
        AppMetricaHelper.send(getActivity(), "RatingDialog");

        return view;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is never checked, so changes made in code are logged too.
        AppMetricaHelper.send(getActivity(), "RatingDialog: rating = " + rating);

        // For example, 4.0 opens the store and 3.0 shows the review box. The boundary is strict,
        // so exactly 3 counts as low.
        if(rating > 3) {
            dismiss();
            IntentHelper.startGpThisApp(getActivity());
        }
        else {
            // The box is only revealed, so a later change to a high rating still dismisses the
            // dialog and opens the store.
            llReview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnReview) {
            // The text is appended as typed, so an empty review is logged with nothing after the
            // equals sign.
            AppMetricaHelper.send(getActivity(), "RatingDialog: review = " + etReview.getText());

            tvTitle.setText(getString(R.string.dialog_rating_res));
            llReview.setVisibility(View.GONE);
            btnReview.setVisibility(View.GONE);
            rb.setVisibility(View.GONE);
            // From this point btnClose, handled by the else branch below, is the button that
            // closes the dialog.
            btnClose.setVisibility(View.VISIBLE);
        }
        else {
            // Any click other than btnReview dismisses, and in practice that is btnClose.
            dismiss();
        }
    }
}
