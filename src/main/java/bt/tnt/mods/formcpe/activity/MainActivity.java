/*
 * Main screen for the mod. It shows the main extension's title, HTML description and image slides,
 * a button for the first recommended app, and a recommended list. Taps on install, the first app
 * and the list set adsFlag and go through showBtnAds, and afterAds runs the flagged action.
 * Install checks the storage permission, then starts DownloadService with a ResultReceiver whose
 * reports drive status, the progress view and the button label. Once status is STATUS_OK, the
 * install button opens FinishActivity instead. Back presses show an exit dialog, except while a
 * download is running.
 */
package bt.tnt.mods.formcpe.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.adapter.RecommendedAdapter;
import bt.tnt.mods.formcpe.adapter.SlideAdapter;
import bt.tnt.mods.formcpe.dialog.ExitDialog;
import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.helper.IntentHelper;
import bt.tnt.mods.formcpe.model.Data;
import bt.tnt.mods.formcpe.model.MainExtension;
import bt.tnt.mods.formcpe.service.DownloadService;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.LoadView;
import bt.tnt.mods.formcpe.view.RecommendedRecyclerView;
import bt.tnt.mods.formcpe.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MainActivity extends BaseActivity implements RecommendedAdapter.OnItemClickListener {

    /**
     * Used both for the permission request and for the settings screen started for a result, so
     * both callbacks lead back to loadStart.
     */
    private static final int STORAGE_PERMISSION_CODE = 123;

    @BindView(R.id.btnInstall) Button btnInstall;
	@BindView(R.id.btnGp) TextView btnGp;
	@BindView(R.id.vLoad) LoadView vLoad;
    @BindView(R.id.tvDescription) TextView tvDescription;
    @BindView(R.id.vp) ViewPager vp;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvRecommended) bt.tnt.mods.formcpe.view.TextView tvRecommended;
    @BindView(R.id.rv) RecommendedRecyclerView rv;
    
    
    private Data            mData;
    private MainExtension   mainExtension;

    /**
     * Set to false while a download runs, so back presses are ignored until it ends.
     */
    private boolean         mCancelable = true;
    /**
     * Last DownloadService result code, progress reports included; btnInstallCl reads it to choose
     * between starting a download and opening FinishActivity.
     */
    private int             status = DownloadService.STATUS_NULL;
    /**
     * adsFlag names the action waiting on the ad: ADS_GP opens the first recommended app,
     * ADS_INSTALL starts the download, ADS_GP_LIST opens the recommended app at gp_list_position,
     * and ADS_NULL means none.
     */
    private int             adsFlag = AdsHelper.ADS_NULL;
    private int             gp_list_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        // mData must be read before initViews, which takes every value it shows from it.
        mData = Application.getData(this);

        initViews();

        AdsHelper.show(this, "MainActivity", "onCreate");
        AppMetricaHelper.send(this, "MainActivity");
    }

    private void initViews() {
        mainExtension = mData.getMainExtension();

        tvTitle.setText(mainExtension.getTitle());
        tvDescription.setText(Html.fromHtml(mainExtension.getDescription()));
        tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        vp.setAdapter(new SlideAdapter(getSupportFragmentManager(), mData.getMainExtension().getImages()));
        // With no recommended apps btnGp is hidden, so ADS_GP never reads index 0 of an empty
        // list.
        if (mData.getRecommendedApps().size() > 0) {
            btnGp.setText(mData.getRecommendedApps().get(0).getTitle());
        } else {
            btnGp.setVisibility(View.GONE);
        }

        rv.init(this, tvRecommended);
    }

    @OnClick(R.id.btnHelp)
    void btnHelpCl() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    @OnClick(R.id.btnGp)
    void btnGpCl() {
        // Set before showBtnAds, because that call runs afterAds immediately when no ad is loaded.
        adsFlag = AdsHelper.ADS_GP;
        showBtnAds("MainActivity", "ADS_GP");
    }

    @Override
    protected void afterAds() {
        // Each branch resets adsFlag before acting, so onResume calling afterAds again does not
        // repeat the action.
        if (adsFlag == AdsHelper.ADS_GP) {
            adsFlag = AdsHelper.ADS_NULL;
            IntentHelper.startGp(this, mData.getRecommendedApps().get(0).getUrl());
        } else if (adsFlag == AdsHelper.ADS_INSTALL) {
            adsFlag = AdsHelper.ADS_NULL;
            loadStart();
        } else if (adsFlag == AdsHelper.ADS_GP_LIST) {
            adsFlag = AdsHelper.ADS_NULL;
            IntentHelper.startGp(this, mData.getRecommendedApps().get(gp_list_position).getUrl());
        }
    }

    @OnClick(R.id.btnInstall)
    void btnInstallCl() {
        // The initial state and the two listed error states start a new download behind an ad.
        // STATUS_OK opens FinishActivity. STATUS_PROCESS and any other code make the tap do
        // nothing.
        if (status == DownloadService.STATUS_NULL || status == DownloadService.STATUS_ERROR_CONNECTION || status == DownloadService.STATUS_ERROR_STORAGE) {
            adsFlag = AdsHelper.ADS_INSTALL;
            showBtnAds("MainActivity", "ADS_INSTALL");
        } else if (status == DownloadService.STATUS_OK) {
            startActivity(new Intent(this, FinishActivity.class));
        }
    }

    private void loadStart() {
    	// Reached from afterAds, from the permission result and on return from app settings, so
    	// the permission is checked again each time.
    	if (!isWriteStorageAllowed()) {
    		requestStoragePermission();
    	} else {
	        setCancelable(false);
	        // STATUS_PROCESS is set before the service reports anything, so a second install tap
	        // during startup does nothing.
	        status = DownloadService.STATUS_PROCESS;
	        btnInstall.setText(getString(R.string.loading));
	        
	        Intent intent = new Intent(this, DownloadService.class);
	        intent.putExtra(DownloadService.URL, mainExtension.getFile());
	        // The Handler is created on the main thread, so onReceiveResult runs there and may
	        // update views.
	        intent.putExtra(DownloadService.RECEIVER, new ResultReceiver(new Handler()) {
	            @Override
	            protected void onReceiveResult(int resultCode, Bundle resultData) {
	                // status takes every code, so the toast in loadError reads the code that
	                // caused the failure.
	                status = resultCode;
	                if (resultCode == DownloadService.STATUS_PROCESS) {
	                    int progress = resultData.getInt(DownloadService.PROGRESS);
	                    loadProcess(progress);
	                } else if (resultCode == DownloadService.STATUS_OK) {
	                    loadFinish();
	                } else {
	                    // Any code other than progress or success counts as a failure.
	                    loadError();
	                }
	            }
	        });
	        startService(intent);
    	}
    }

    private void loadProcess(int progress) {
        vLoad.setProgress(progress);
    }

    /**
     * After this, status is STATUS_OK, so later install taps open FinishActivity directly.
     */
    private void loadFinish() {
        setCancelable(true);
        btnInstall.setText(getString(R.string.activity_main_run));
        startActivity(new Intent(this, FinishActivity.class));
    }

    private void loadError() {
        setCancelable(true);
        btnInstall.setText(getString(R.string.activity_main_install));
        vLoad.setProgress(0f);
        // STATUS_ERROR_CONNECTION gets the connection message; every other failure code gets the
        // storage message.
        Toast.makeText(this, getString(status == DownloadService.STATUS_ERROR_CONNECTION ? R.string.load_error_connection : R.string.load_error_storage), Toast.LENGTH_LONG).show();
    }

    private void setCancelable(boolean cancelable) {
        this.mCancelable = cancelable;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen directly; it only opens
        // ExitDialog, and only when no download is running.
        if (mCancelable) {
            (new ExitDialog()).show(getSupportFragmentManager(), "ExitDialog");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs any action still flagged when the activity returns to the foreground.
        afterAds();
    }

    @Override
    public void onRecommendedItemClick(int position) {
        adsFlag = AdsHelper.ADS_GP_LIST;
        // The position must be stored before showBtnAds, because afterAds reads it and may run at
        // once.
        gp_list_position = position;
        showBtnAds("MainActivity", "ADS_GP_LIST");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // An empty grantResults, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadStart();
            } else {
                Toast.makeText(this, getString(R.string.permission_no), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Used when Android says a rationale should be shown instead of asking again; its action opens
     * this app's settings page.
     */
    public void showNoStoragePermissionSnackbar() {
        Snackbar.make(getWindow().getDecorView().getRootView(), getString(R.string.permission_no), Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.permission_btn), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openApplicationSettings();
                        Toast.makeText(getApplicationContext(), getString(R.string.permission_help), Toast.LENGTH_SHORT).show();
                    }
                }).show();
    }

    public void openApplicationSettings() {
        Intent appSettingsIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(appSettingsIntent, STORAGE_PERMISSION_CODE);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// resultCode is ignored; loadStart decides from the current permission state and asks
    	// again if the permission is still missing.
    	if (requestCode == STORAGE_PERMISSION_CODE) {
    		loadStart();
    	} else {
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    }

    private boolean isWriteStorageAllowed() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    private void requestStoragePermission() {
        // After the user has denied the permission, the snackbar takes the place of the system
        // prompt.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showNoStoragePermissionSnackbar();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
        }
    }
}
