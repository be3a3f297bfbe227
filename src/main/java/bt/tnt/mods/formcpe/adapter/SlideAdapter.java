/*
 * Feeds a pager one SlideFragment per image string and passes the string in the fragment's
 * arguments under SlideFragment.URI. As a FragmentStatePagerAdapter, it lets pages that move out
 * of range be destroyed with only their saved state kept. getItem then builds a fresh fragment
 * when such a page is needed again.
 */
package bt.tnt.mods.formcpe.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import bt.tnt.mods.formcpe.fragment.SlideFragment;

import java.util.List;

public class SlideAdapter extends FragmentStatePagerAdapter {
    private List<String> mImages;

    public SlideAdapter(FragmentManager fm, List<String> images) {
        super(fm);

        mImages = images;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        // Arguments survive fragment recreation, which plain constructor values would not.
        bundle.putString(SlideFragment.URI, mImages.get(position));

        SlideFragment slideFragment = new SlideFragment();
        slideFragment.setArguments(bundle);

        return slideFragment;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }
}
