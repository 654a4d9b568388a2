/*
 * Main menu screen: each menu frame sends a MenuActivityFSM message when clicked, and the public
 * methods StartGame, OpenTutorial, OpenMoreGames, Buy, Rate and YouTube each record an analytics
 * event, show the loading indicator and open the matching screen or link. The state machine and
 * the button listeners are set up in onResume, which also uses stored GameInfo and
 * Env.IsProversion to decide whether the rate and buy entries appear. onRestart forwards a Restart
 * message once a state machine exists.
 */
package andrei.brusentcov.lnguagepazzle;

import andrei.brusentcov.common.android.ActivityHelper;
import andrei.brusentcov.common.android.LinksHelpers;
import andrei.brusentcov.common.android.PhoneHelper;
import andrei.brusentcov.common.android.activities.AppsGalleryActivity;
import andrei.brusentcov.common.android.activities.LinkActivity;
import andrei.brusentcov.common.android.activities.LinkActivityData;
import andrei.brusentcov.common.android.activities.MyActivity;
import andrei.brusentcov.common.android.data.Env;
import andrei.brusentcov.common.android.data.analytics.IAnalyticsTracker;
import andrei.brusentcov.lnguagepazzle.data.GameInfo;
import andrei.brusentcov.lnguagepazzle.fsm.MenuActivityFSM;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

public class MenuActivity extends MyActivity<GameInfo> {

    /**
     * Null until the first onResume, which is why onRestart checks it.
     */
    private MenuActivityFSM fsm;

    /**
     * Public static tracker handed out by GetAnalyticsTracker; it stays null until other code
     * assigns it.
     */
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

        PhoneHelper.DisallowLandscapeForPhones(this);
        if (PhoneHelper.isTablet(this))
            setContentView(R.layout.activity_menu_tablet);
        else
            setContentView(R.layout.activity_menu);
    }


    @Override
    protected void onResume() {
        super.onResume();

        Env.admobProviderHolder.InsertAd(GetRootView());

        fsm = new MenuActivityFSM(this);

        InitButtons();

        GameInfo gameInfo = storage.GetData();
        // In the pro version Rate shows whatever CanRate() returns; in the free version the stored
        // data decides.
        boolean rateVisible = Env.IsProversion || gameInfo.CanRate();
        findViewById(R.id.flRate)
                .setVisibility( rateVisible  ? View.VISIBLE : View.GONE);

        // Buy shows only in the free version.
        findViewById(R.id.flBuy).setVisibility(
                !Env.IsProversion ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        if(fsm != null)
            fsm.ProcessMessage(MenuActivityFSM.Msg.Restart);
    }

    /**
     * Each launcher records its event before showing loading and starting the target activity with
     * the same flags and handler h.
     */
    public void StartGame(){
        analyticsTrackerHolder.TrackEvent("Button", "Start");
        ShowLoading();
        ActivityHelper.StartActivity(GameActivity.class, this,
                false, true, h);
    }

    public void OpenTutorial(){
        analyticsTrackerHolder.TrackEvent("Button", "Tutorial");
        ShowLoading();
        ActivityHelper.StartActivity(TutorialActivity.class, this,
                false, true, h);
    }

    public void OpenMoreGames(){
        analyticsTrackerHolder.TrackEvent("Button", "MoreGames");
        ShowLoading();
        ActivityHelper.StartActivity(AppsGalleryActivity.class, this,
                false, true, h);
    }

    /**
     * Buy, Rate and YouTube share StartLinkActivity and differ only in link type and event label.
     */
    public void Buy(){
        analyticsTrackerHolder.TrackEvent("Button", "Buy");
        StartLinkActivity(LinkActivityData.LinkType.Buy);
    }

    public void Rate(){
        analyticsTrackerHolder.TrackEvent("Button", "Rate");
        StartLinkActivity(LinkActivityData.LinkType.Rate);
    }

    public void YouTube(){
        analyticsTrackerHolder.TrackEvent("Button", "YouTube");
        StartLinkActivity(LinkActivityData.LinkType.YouTube);
    }

    /**
     * Reads the resource string for the link type, turns it into a set of URLs, then starts
     * LinkActivity; any link type outside the three cases leaves urls null.
     */
    private void StartLinkActivity(LinkActivityData.LinkType linkType){
        ShowLoading();

        String [] urls = null;

        Resources resource = getResources();
        switch (linkType){
            case Rate:
                String appId = resource.getString(R.string.appId);
                urls = LinksHelpers.getAppLinks(appId);
                break;
            case Buy:
                String buyAppId = resource.getString(R.string.buyAppId);
                urls = LinksHelpers.getAppLinks(buyAppId);
                break;
            case YouTube:
                String youTubeVideoId = resource.getString(R.string.youTubeVideoId);
                urls = LinksHelpers.getYouTubeLinks(youTubeVideoId);
                break;
        }

        LinkActivity.StartActivity(this,linkType, urls);
    }

    private void InitButtons(){
        InitButton(R.id.flPuzzle, MenuActivityFSM.Msg.Start);
        InitButton(R.id.flTutorial, MenuActivityFSM.Msg.Tutorial);
        InitButton(R.id.flMore, MenuActivityFSM.Msg.More);
        InitButton(R.id.flExit, MenuActivityFSM.Msg.Exit);
        InitButton(R.id.flBuy, MenuActivityFSM.Msg.Buy);
        InitButton(R.id.flRate, MenuActivityFSM.Msg.Rate);
        InitButton(R.id.flYouTube, MenuActivityFSM.Msg.YouTube);
    }

    /**
     * The message is final so the anonymous listener can capture it, while fsm is read at click
     * time, so clicks reach the state machine from the latest onResume.
     */
    private void InitButton(int id, final MenuActivityFSM.Msg message){
        findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fsm.ProcessMessage(message);
            }
        });
    }
}
