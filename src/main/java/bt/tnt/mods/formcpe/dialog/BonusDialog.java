/*
 * Downloads a bonus file, then opens it after an optional ad. One button drives both steps
 * according to status. A first tap, or a tap after an error, starts DownloadService, whose
 * ResultReceiver writes progress, success or an error code back into status. A tap after success
 * sets adsFlag and goes through showBtnAds. afterAds is called directly when no ad is shown and
 * again from each onResume, and adsFlag lets only the first of these calls act. The dialog cannot
 * be cancelled while a download is running.
 */
package bt.tnt.mods.formcpe.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.adapter.SlideAdapter;
import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.helper.FileHelper;
import bt.tnt.mods.formcpe.helper.IntentHelper;
import bt.tnt.mods.formcpe.model.BonusExtensions;
import bt.tnt.mods.formcpe.service.DownloadService;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.LoadView;
import bt.tnt.mods.formcpe.view.TextView;
import bt.tnt.mods.formcpe.view.ViewPager;

public class BonusDialog extends BaseDialog implements View.OnClickListener {
    private ViewPager vp;
    private TextView tvTitle;
    private TextView tvDescription;
    private Button btnBonusStart;
    private LoadView vLoad;

    private BonusExtensions bonusExtensions;
    /**
     * Holds the last code received from DownloadService. STATUS_NULL means no download has started
     * in this instance.
     */
    private int status = DownloadService.STATUS_NULL;


    /**
     * ADS_RUN marks a run that is waiting on an ad. afterAds does nothing unless it is set, so
     * onResume calls that follow no click have no effect.
     */
    private int adsFlag = AdsHelper.ADS_NULL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept across a rotation, so a running download reports to this fragment and its status.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.dialog_bonus, container);
        vp = view.findViewById(R.id.vp);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvDescription = view.findViewById(R.id.tvDescription);
        btnBonusStart = view.findViewById(R.id.btnBonusStart);
        btnBonusStart.setOnClickListener(this);
        vLoad = view.findViewById(R.id.vLoad);

        initViews();
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Remove DialogFragment title.
        AppMetricaHelper.send(getActivity(), "BonusDialog");

        return view;
    }

    private void initViews() {
        // Read again each time the view is created. The same object later supplies the file URL to
        // download and open.
        bonusExtensions = Application.getData(getActivity()).getBonusExtensions();
        vp.setAdapter(new SlideAdapter(getChildFragmentManager(), bonusExtensions.getImages()));

        tvTitle.setText(bonusExtensions.getTitle());
        tvDescription.setText(bonusExtensions.getDescription());
        // After a rotation the kept status is shown on the new button.
        if(status == DownloadService.STATUS_PROCESS) {
            btnBonusStart.setText(getString(R.string.loading));
        }
        else if(status == DownloadService.STATUS_OK) {
            loadFinish();
        }
    }

    @Override
    public void onClick(View view) {
        // Taps during STATUS_PROCESS match neither branch and do nothing, so a second download
        // cannot start over a running one.
        if(status == DownloadService.STATUS_NULL || status == DownloadService.STATUS_ERROR_CONNECTION || status == DownloadService.STATUS_ERROR_STORAGE) {
            loadStart();
        }
        else if(status == DownloadService.STATUS_OK) {
            adsFlag = AdsHelper.ADS_RUN; // Set flag.
            showBtnAds("BonusDialog", "ADS_RUN");
        }
    }

    private void loadStart() {
        // Blocks back presses and outside taps until loadFinish or loadError runs.
        setCancelable(false);
        status = DownloadService.STATUS_PROCESS;
        btnBonusStart.setText(getString(R.string.loading));

        Intent intent = new Intent(getActivity(), DownloadService.class);
        intent.putExtra(DownloadService.URL, bonusExtensions.getFile());
        // The Handler is created here on the main thread, so onReceiveResult runs there and may
        // update views.
        intent.putExtra(DownloadService.RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Every code, including progress updates, is stored, so onClick and initViews act
                // on the latest state.
                status = resultCode;

                if(resultCode == DownloadService.STATUS_PROCESS) {
                    int progress = resultData.getInt(DownloadService.PROGRESS);
                    loadProcess(progress);
                }
                else if(resultCode == DownloadService.STATUS_OK) {
                    loadFinish();
                }
                else {
                    // Any code other than progress or success is treated as an error.
                    loadError();
                }
            }
        });
        getActivity().startService(intent);
    }

    private void loadProcess(int progress) {
        vLoad.setProgress(progress);
    }

    private void loadFinish() {
        setCancelable(true);
        btnBonusStart.setText(getString(R.string.dialog_bonus_run));
    }

    private void loadError() {
        setCancelable(true);
        btnBonusStart.setText(getString(R.string.dialog_bonus_install));
        // Empties the bar so a retry starts from zero.
        vLoad.setProgress(0.0F);

        // Only STATUS_ERROR_CONNECTION gets its own message, and every other error code shows the
        // storage message.
        int mes = (status == DownloadService.STATUS_ERROR_CONNECTION) ? R.string.load_error_connection : R.string.load_error_storage;
        Toast.makeText(getActivity(), getString(mes), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void afterAds() {
        if(adsFlag == AdsHelper.ADS_RUN) {
            adsFlag = AdsHelper.ADS_NULL; // Reset flag.
            // Opens the file by the name FileHelper derives from the same URL that was downloaded.
            IntentHelper.startMcpeMod(getActivity(), FileHelper.getNameByUri(bonusExtensions.getFile()));
        }
    }

    @Override
    public void onDestroyView() {
        // The kept fragment must not take the old dialog's dismiss for the user's.
        if(getDialog() != null) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, and returns at once unless ADS_RUN was set by a tap.
        afterAds();
    }
}
