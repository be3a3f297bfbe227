/*
 * Shows a consent notice that can only be closed with its button. The text is the app name
 * followed by a notice string, and the phrase in link becomes a tappable link to Appodeal's
 * privacy policy. The button saves consent, tells the host activity and then dismisses. The host
 * must be a LoadActivity, or the cast in onClick throws.
 */
package bt.tnt.mods.formcpe.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.activity.LoadActivity;
import bt.tnt.mods.formcpe.helper.PreferencesHelper;
import bt.tnt.mods.formcpe.view.Button;
import bt.tnt.mods.formcpe.view.TextView;

public class GdprDialog extends DialogFragment implements View.OnClickListener {
    private Button btnYes;
    private TextView tvText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gdpr, container);
        btnYes = view.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(this);
        tvText = view.findViewById(R.id.tvText);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE); // Remove DialogFragment title.
        setCancelable(false); // Disable escape.

        String link = "Learn more.";
        String text = getString(R.string.app_name) + " " + getString(R.string.dialog_gdpr_text);
        // The notice string must contain link exactly, and the span runs from its first occurrence
        // to its end.
        int sIndex = text.indexOf(link);
        int eIndex = sIndex + link.length();

        SpannableString ss = new SpannableString(text);
        ss.setSpan(new URLSpan("https://www.appodeal.com/privacy-policy"), sIndex, eIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span is drawn, but tapping it does nothing.
        tvText.setMovementMethod(LinkMovementMethod.getInstance());
        tvText.setText(ss);

        return view;
    }

    @Override
    public void onClick(View view) {
        // Consent is stored before LoadActivity's onGdprResult runs.
        PreferencesHelper.setGdpr(getActivity());
        ((LoadActivity) getActivity()).onGdprResult();
        dismiss();
    }
}
