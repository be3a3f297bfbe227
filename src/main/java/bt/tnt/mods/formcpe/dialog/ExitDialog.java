/*
 * Asks whether to leave. No closes the dialog. Yes goes through the ad step and then finishes the
 * host activity, either at once when no ad is shown or on the next onResume after one.
 */
package bt.tnt.mods.formcpe.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.view.Button;

public class ExitDialog extends BaseDialog implements View.OnClickListener {
    private Button btnYes;
    private Button btnNo;

    /**
     * Set by Yes and cleared in onResume before afterAds, so the finish happens only once.
     */
    private boolean exit = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_exit, container);
        btnYes = view.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        btnNo = view.findViewById(R.id.btnNo);
        btnNo.setOnClickListener(this);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Remove DialogFragment title.
        AppMetricaHelper.send(getActivity(), "ExitDialog");

        return view;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btnNo) {
            dismiss();
        }
        else {
            exit = true;
            showBtnAds("ExitDialog", "ADS_EXIT");
        }
    }

    @Override
    protected void afterAds() {
        dismiss();
        // Closes the host activity itself, not just the dialog.
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(exit) {
            exit = false;
            afterAds();
        }
    }
}
