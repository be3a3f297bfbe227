/*
 * Screen reached once the mod is ready, with buttons to start it, open help or open a bonus
 * dialog, plus a list of recommended apps. Every one of these actions except help first stores a
 * flag in adsFlag and calls showBtnAds. afterAds then performs the flagged action. It runs
 * straight away when no ad is loaded, and it also runs from onResume each time the activity comes
 * back.
 */
package bt.tnt.mods.formcpe.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.adapter.RecommendedAdapter;
import bt.tnt.mods.formcpe.dialog.BonusDialog;
import bt.tnt.mods.formcpe.dialog.RatingDialog;
import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.helper.FileHelper;
import bt.tnt.mods.formcpe.helper.IntentHelper;
import bt.tnt.mods.formcpe.model.Data;
import bt.tnt.mods.formcpe.model.MainExtension;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.RecommendedRecyclerView;
import bt.tnt.mods.formcpe.view.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FinishActivity extends BaseActivity implements RecommendedAdapter.OnItemClickListener{

    @BindView(R.id.tvRecommended)
    TextView tvRecommended;
    @BindView(R.id.rv)
    RecommendedRecyclerView rv;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.btnBonus)
    Button btnBonus;
    
    private Data                 mData;
    private MainExtension mainExtension;
    
    /**
     * adsFlag names the action waiting on the ad: ADS_GP_LIST opens the recommended app at
     * gp_list_position, ADS_RUN starts the mod, ADS_BONUS opens the bonus dialog, and ADS_NULL
     * means none.
     */
    private int adsFlag         = AdsHelper.ADS_NULL;
    /**
     * Index into getRecommendedApps used by ADS_GP_LIST, taken from the clicked list item.
     */
    private int gp_list_position = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish);
        ButterKnife.bind(this);

		getSupportActionBar().hide();

        mData = Application.getData(this);
        mainExtension = mData.getMainExtension();

        // A null bonus list hides btnBonus, so the ADS_BONUS path can only be reached when bonus
        // extensions exist.
        if (mData.getBonusExtensions() == null) {
            btnBonus.setVisibility(View.GONE);
        }

        rv.init(this, tvRecommended);

		// The rating dialog is shown on every creation of this activity, recreation included.
		new RatingDialog().show(getSupportFragmentManager(), "RatingDialog");

        AdsHelper.show(this, "FinishActivity", "onCreate");
        AppMetricaHelper.send(this, "FinishActivity");
        
    }

    @OnClick(R.id.btnStart)
    void btnStartCl() {
        // The flag must be set before showBtnAds, because that call may run afterAds immediately
        // when no ad is loaded.
        adsFlag = AdsHelper.ADS_RUN;
    	showBtnAds("FinishActivity", "ADS_RUN");
    }

    @OnClick(R.id.btnHelp)
    void btnHelpCl() {
        startActivity(new Intent(this, HelpActivity.class));
    }
    
    @OnClick(R.id.btnBonus)
    void btnBonusCl() {
        adsFlag = AdsHelper.ADS_BONUS;
        showBtnAds("FinishActivity", "ADS_BONUS");
    }


    @Override
    protected void afterAds() {
        // Each branch clears adsFlag before acting, so a later onResume finds ADS_NULL and does
        // not repeat the action.
        if (adsFlag == AdsHelper.ADS_RUN) {
            adsFlag = AdsHelper.ADS_NULL;
            // The mod is started with the file name taken from the main extension's file URI.
            IntentHelper.startMcpeMod(this, FileHelper.getNameByUri(mainExtension.getFile()));
        } else if (adsFlag == AdsHelper.ADS_BONUS) {
            adsFlag = AdsHelper.ADS_NULL;
            (new BonusDialog()).show(getSupportFragmentManager(), "BonusDialog");
        } else if (adsFlag == AdsHelper.ADS_GP_LIST) {
            adsFlag = AdsHelper.ADS_NULL;
            IntentHelper.startGp(this, mData.getRecommendedApps().get(gp_list_position).getUrl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs any action still flagged each time the activity returns to the foreground; with
        // ADS_NULL nothing happens.
        afterAds();
    }

    @Override
    public void onRecommendedItemClick(int position) {
    	adsFlag = AdsHelper.ADS_GP_LIST;
    	gp_list_position = position;
        showBtnAds("FinishActivity", "ADS_GP_LIST");
    }
}
