/*
 * Displays one slide image: the layout is inflated, then Picasso loads the image at the URI
 * argument into the layout's 16:9 image view.
 */
package bt.tnt.mods.formcpe.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.view.ImageView_16_9;

import com.squareup.picasso.Picasso;

public class SlideFragment extends Fragment {

    public static String URI = "URI";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_slide, container, false);

        // Arguments must be set before the view is created, with the image URI stored under the
        // key URI; without them getArguments() returns null and this line throws.
        String uri = getArguments().getString(URI);
        ImageView_16_9 iv = rootView.findViewById(R.id.iv);
        Picasso.get().load(uri).into(iv);

        return rootView;
    }

}
