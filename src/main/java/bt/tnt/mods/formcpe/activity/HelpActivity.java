/*
 * Shows the help text from the loaded data as HTML with clickable links, after filling in its
 * placeholders. It also shows an ad whose placement depends on whether the intent carried a file
 * name.
 */
package bt.tnt.mods.formcpe.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import bt.tnt.mods.formcpe.Application;
import bt.tnt.mods.formcpe.R;
import bt.tnt.mods.formcpe.helper.AdsHelper;
import bt.tnt.mods.formcpe.helper.AppMetricaHelper;
import bt.tnt.mods.formcpe.view.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HelpActivity extends AppCompatActivity {

    public static final String FILE_NAME = "fileName";
    

    @BindView(R.id.tvText)
    TextView           tvText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        getSupportActionBar().hide();

        // Only whether this extra is present matters; it selects the ad placement below.
        String fileName = getIntent().getStringExtra(FILE_NAME);
        // Example: with the path resource "mods", #PATH# becomes "/sdcard/mods/". #REFERRER#
        // becomes a percent-encoded string in which %3D and %26 stand for = and &, ending with the
        // package name.
        String text = Application.getData(this)
                .getHelpText()
                .replace("#PATH#", "/sdcard/" + getString(R.string.path) + "/")
                .replace("#APPNAME#", getString(R.string.app_name))
                .replace("#PACKAGEID#", getPackageName())
                .replace("#REFERRER#", "utm_campaign%3Dsea%26utm_source%3D" + getPackageName());

        tvText.setText(Html.fromHtml(text));
        tvText.setMovementMethod(LinkMovementMethod.getInstance());


        if (fileName == null) {
            AdsHelper.show(this, "HelpActivity", "onCreate");
        } else {
            AdsHelper.show(this, "HelpActivity", "onCreateFromError");
        }

        AppMetricaHelper.send(this, "HelpActivity");
    }
}
