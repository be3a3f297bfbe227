/*
 * Gives dialogs one path through an ad step: showBtnAds shows a loaded ad for the named placement,
 * or calls afterAds at once when there is none. When an ad is shown, afterAds is not called here,
 * so subclasses must call it later themselves.
 */
package bt.tnt.mods.formcpe.dialog;

import android.support.v4.app.DialogFragment;

import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.model.Placement;

import com.appodeal.ads.Appodeal;

public abstract class BaseDialog extends DialogFragment {
    protected abstract void afterAds();

    protected void showBtnAds(String dialog, String place) {
        Placement placement = AdsHelper.getPlacement(getActivity(), dialog, place);

        if(placement == null || !Appodeal.isLoaded(placement.getTypes())) {
            afterAds();
        }
        else {
            AdsHelper.show(getActivity(), placement);
        }
    }
}
