/*
 * Shows the tutorial as a local HTML page in a WebView, with the loading indicator shown from
 * resume until the page finishes loading. The page name comes from a string resource, and the
 * close button shows loading before finishing the activity.
 */
package andrei.brusentcov.lnguagepazzle;

import andrei.brusentcov.common.android.ResourcesHelper;
import andrei.brusentcov.common.android.activities.MyActivity;
import andrei.brusentcov.common.android.data.analytics.IAnalyticsTracker;
import andrei.brusentcov.lnguagepazzle.data.GameInfo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class TutorialActivity extends MyActivity<GameInfo> {

    public static IAnalyticsTracker AnalyticsTracker;

    @Override
    public String GetDataPrefsName() {
        return "LangPuzzle";
    }

    @Override
    public Class<GameInfo> GetDataType() {
        return GameInfo.class;
    }

    @Override
    public IAnalyticsTracker GetAnalyticsTracker() {
        return AnalyticsTracker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tutorial);

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLoading();
                TutorialActivity.this.finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Loading appears at once and the page load is posted to h with a delay of 500, so the
        // page is loaded again on every resume.
        ShowLoading();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadTutorialHtml();
            }
        }, 500);
    }

    private void LoadTutorialHtml() {
        final WebView webViewTutorial = findViewById(R.id.webViewTutorial);
        String tutorialFilename = ResourcesHelper.
                GetStringResource(this, R.string.tutorial_file);
        String urlString = "file:///android_asset/tutorial/" + tutorialFilename;
        webViewTutorial.loadUrl(urlString);
        // The client is set after loadUrl; its onPageFinished hides the loading indicator shown in
        // onResume.
        webViewTutorial.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                HideLoading();
            }
        });

    }
}
