/*
 * Base for activities that put a button action behind an ad. Subclasses define the action in
 * afterAds. showBtnAds shows the placement's ad, or runs afterAds at once when there is no
 * placement or no loaded ad.
 */
package bt.tnt.mods.formcpe.activity;

import android.support.v7.app.AppCompatActivity;

import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.model.Placement;

import com.appodeal.ads.Appodeal;

public abstract class BaseActivity extends AppCompatActivity {

    protected abstract void afterAds();

    protected void showBtnAds(String section, String type) {
        Placement placement = AdsHelper.getPlacement(this, section, type);
        if (placement == null || !Appodeal.isLoaded(placement.getTypes())) {
            afterAds();
        } else {
            AdsHelper.show(this, placement);
        }
    }
}
