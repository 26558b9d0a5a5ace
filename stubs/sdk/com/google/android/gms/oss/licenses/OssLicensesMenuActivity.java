// Stand-in for Play services' open-source licences screen (play-services-oss-licenses, which no
// registry the build uses serves): a plain screen showing the title it is opened with.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OssLicensesMenuActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) setTitle(title);
        // Shows only the title, no licence list.
        TextView text = new TextView(this);
        text.setText(title);
        setContentView(text);
    }
}
