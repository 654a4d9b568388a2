/*
 * Runs a word-spelling round: it shows a picture, offers letter buttons for the current card's
 * word, builds the player's answer one letter at a time and reports right or wrong outcomes with
 * points. Clicks and countdown events become GameActivityFSM messages, and public methods such as
 * NextWord, IsRight, ProcessAnswer and ShowRightWord are left for other code to call. The state
 * they share is curWord, the answer typed so far, which is checked against cardsManager.getWord().
 * The state machine and managers are rebuilt from stored GameInfo on each resume, and
 * text-to-speech is prepared on a background thread in onCreate.
 */
package andrei.brusentcov.lnguagepazzle;

import andrei.brusentcov.common.android.CountdownManger;
import andrei.brusentcov.common.android.ICountdown;
import andrei.brusentcov.common.android.PhoneHelper;
import andrei.brusentcov.common.android.ResourcesHelper;
import andrei.brusentcov.common.android.TTSManager;
import andrei.brusentcov.common.android.activities.MyActivity;
import andrei.brusentcov.common.android.data.Env;
import andrei.brusentcov.common.android.data.analytics.IAnalyticsTracker;
import andrei.brusentcov.common.android.localisation.LanguageCodes;
import andrei.brusentcov.lnguagepazzle.data.CardInfo;
import andrei.brusentcov.lnguagepazzle.data.GameInfo;
import andrei.brusentcov.lnguagepazzle.fsm.GameActivityFSM;
import andrei.brusentcov.lnguagepazzle.logic.CardsManager;
import andrei.brusentcov.lnguagepazzle.logic.GameActivityWordManager;
import andrei.brusentcov.lnguagepazzle.logic.UserProgressManager;
import andrei.brusentcov.lnguagepazzle.logic.buttons.GameActivityButtonsManager;
import andrei.brusentcov.lnguagepazzle.logic.buttons.IOnLetterButtonClick;
import andrei.brusentcov.lnguagepazzle.logic.buttons.LetterButton;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

public class GameActivity extends MyActivity<GameInfo> {

    private UserProgressManager userProgressManager;
    private GameActivityFSM fsm;
    /**
     * Public static tracker handed out by GetAnalyticsTracker; it stays null until other code
     * assigns it.
     */
    public static IAnalyticsTracker AnalyticsTracker;
    private CardsManager cardsManager;
    private GameActivityButtonsManager buttonsManager;
    private GameActivityWordManager wordManager;
    /**
     * Volatile because it is assigned on the AsyncTask's background thread and read on the UI
     * thread; it is null until that task finishes, so every use here checks for null first.
     */
    private volatile TTSManager ttsManager;
    /**
     * Answer typed so far: ResetCurrentWord sets it to empty, and each letter click adds one
     * character, never past the target word's length.
     */
    private String curWord;
    private CountdownManger countdownManager;

    /**
     * MenuActivity and TutorialActivity return this same preference name and the same GameInfo
     * data type.
     */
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

        // The phone or tablet layout is set before any findViewById call, so both layouts must
        // define every view ID used in this class.
        PhoneHelper.DisallowLandscapeForPhones(this);
        if (PhoneHelper.isTablet(this))
            setContentView(R.layout.activity_game_tablet);
        else
            setContentView(R.layout.activity_game);

        // TTSManager is built off the UI thread; until doInBackground finishes, ttsManager stays
        // null, and both SayRightWord and ShownWordCountdown.OnReset allow for that.
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                ttsManager = new TTSManager(GameActivity.this, Locale.ENGLISH);
                return null;
            }
        }.execute();

        ProgressBar spinner = findViewById(R.id.progressBar);
        // Tints the loading spinner's indeterminate drawable with a fixed color using MULTIPLY
        // blending.
        spinner.getIndeterminateDrawable().setColorFilter(0xFF487EC4, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Env.admobProviderHolder.InsertAd(GetRootView());

        // A new state machine and new managers are created on every resume from storage.GetData(),
        // replacing those from before a pause; the listeners read the fsm field when clicked, so
        // they always reach the newest one.
        fsm = new GameActivityFSM(this);
        InitStorageNManagers();

        final FrameLayout btnShow = findViewById(R.id.flShow);
        btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fsm.ProcessMessage(GameActivityFSM.Msg.Next);
            }
        });

        final FrameLayout flStop = findViewById(R.id.flStop);
        flStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fsm.ProcessMessage(GameActivityFSM.Msg.Close);
            }
        });

        // Start is sent only after every listener and manager exists, because handling it may call
        // back into this activity.
        fsm.ProcessMessage(GameActivityFSM.Msg.Start);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // TTS is created only in onCreate, so it is disposed only when the screen is destroyed.
        if(ttsManager != null)
            ttsManager.Dispose();
    }

    /**
     * Builds the progress and cards managers from one GameInfo read, creates the button, word and
     * countdown managers, and wires the OK, clean and say buttons to state-machine messages.
     */
    private void InitStorageNManagers(){
        GameInfo gameInfo = storage.GetData();

        userProgressManager = new UserProgressManager(
                gameInfo.getUserProgress());

        cardsManager = new CardsManager(gameInfo.getCardsHolder());

        buttonsManager = new GameActivityButtonsManager(this,
                new IOnLetterButtonClick() {
                    @Override
                    public void Action(LetterButton button) {
                        ProcessButtonClick(button);
                        fsm.ProcessMessage(GameActivityFSM.Msg.Letter);
                        button.Clear();
                    }
                });

        wordManager = new GameActivityWordManager(this);
        countdownManager = new CountdownManger(new ShownWordCountdown());

        findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both result panels and the OK frame are hidden before Ok is sent, so the next
                // state starts with none of them showing.
                findViewById(R.id.llWrongScreen).setVisibility(View.INVISIBLE);
                findViewById(R.id.llRightScreen).setVisibility(View.INVISIBLE);
                findViewById(R.id.flBtnOk).setVisibility(View.INVISIBLE);
                fsm.ProcessMessage(GameActivityFSM.Msg.Ok);
            }
        });

        findViewById(R.id.flClean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fsm.ProcessMessage(GameActivityFSM.Msg.Clean);
            }
        });

        findViewById(R.id.btnSayIt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fsm.ProcessMessage(GameActivityFSM.Msg.Say);
            }
        });
    }

    /**
     * Moves cardsManager to the next card using the rank derived from the user's points, then
     * clears the word display and the typed answer.
     */
    public void NextWord(){
        cardsManager.NextWord(this, userProgressManager.getRankForUserPoints());
        wordManager.Clear();
        ResetCurrentWord();
    }

    /**
     * Empties the answer and redraws the word display against the target length, for example an
     * empty answer against five slots for a five-letter word.
     */
    public void ResetCurrentWord(){
        curWord = "";
        wordManager.SetWord(curWord, cardsManager.getWord().length());
    }


    /**
     * Appends only while the answer is shorter than the target: for the word cat with curWord ca,
     * a click adds a third letter, and once curWord has three letters further clicks are ignored.
     */
    private void ProcessButtonClick(LetterButton button){

        if(!IsWordComplete()){
            curWord += button.getCharacter();
            wordManager.SetWord(curWord, cardsManager.getWord().length());
        }
    }

    /**
     * Compares lengths only; IsRight then checks the exact characters.
     */
    public boolean IsWordComplete(){
        return curWord.length() == cardsManager.getWord().length();
    }

    /**
     * Exact, case-sensitive match of the typed answer against the card's word.
     */
    public boolean IsRight(){
        return curWord.equals(cardsManager.getWord());
    }

    /**
     * The card is marked right or wrong first, so the rank, percent and series length passed to
     * UpdatePoints are read after that update.
     */
    public void ProcessAnswer(boolean isRight){
        if(isRight){
            cardsManager.Right();
        }
        else{
            cardsManager.Wrong();
        }

        CardInfo card = cardsManager.getCurrentCard();
        userProgressManager.UpdatePoints(isRight, card.Rank, card.getPercent(),
                cardsManager.getSeriesLength());
    }

    /**
     * True once getAttempts() exceeds 2: a count of 3 gives true and 2 gives false.
     */
    public boolean AttemptsAreExhausted(){
        return cardsManager.getAttempts() > 2;
    }

    public void UpdatePicture(){
        ImageView img = findViewById(R.id.imgPicture);
        img.setImageResource(cardsManager.getCurrentWordPicId(this));
    }

    public void UpdateLetterButtons(){
        buttonsManager.SetWord(cardsManager.getWord());
    }

    /**
     * Shows the success panel and labels it with GetCurrentPoints() after a plus sign, so 10
     * becomes "+ 10 " followed by the points string.
     */
    public void ShowRightScreen(){
        findViewById(R.id.llRightScreen).setVisibility(View.VISIBLE);
        findViewById(R.id.flBtnOk).setVisibility(View.VISIBLE);

        TextView txtPositivePoints = findViewById(R.id.txtPositivePoints);
        String strPoints = ResourcesHelper.GetStringResource(this, R.string.points);
        txtPositivePoints.setText("+ " + userProgressManager.GetCurrentPoints()+ " " + strPoints);
    }

    public void ShowWrongScreen(){
        findViewById(R.id.llWrongScreen).setVisibility(View.VISIBLE);
        findViewById(R.id.flBtnOk).setVisibility(View.VISIBLE);

        TextView txtAttemptsMessage = findViewById(R.id.txtAttempsMessage);
        String text = ResourcesHelper
                .GetStringResource(this, R.string.txtAtempsMessage);

        // Every * in the message template is replaced by the attempts left, 3 minus getAttempts();
        // after one attempt it reads 2.
        String message = text.replace("*", (3- cardsManager.getAttempts())+"");

        txtAttemptsMessage.setText(message);

        TextView txtNegativePoints = findViewById(R.id.txtNegativePoints);
        String strPoints = ResourcesHelper.GetStringResource(this, R.string.points);
        // Unlike ShowRightScreen, no sign is put in front of the points here.
        txtNegativePoints.setText(userProgressManager.GetCurrentPoints()+ " " + strPoints);
    }

    /**
     * Refreshes the total score and the overall percent from CalculateProgress.
     */
    public void UpdatePointsAndProgress(){
        TextView txtPoints = findViewById(R.id.txtPointsValue);
        txtPoints.setText("" +  userProgressManager.getPoints());

        TextView txtPercent = findViewById(R.id.txtPercentValue);
        txtPercent.setText( cardsManager.CalculateProgress(this) + "%");
    }

    /**
     * Phones set to English skip the countdown and send Shown at once; any other language starts a
     * countdown of 4 steps that shows the word and its translation, and ShownWordCountdown.OnStop
     * sends Shown.
     */
    public void ShowRightWord() {
        if (LanguageCodes.GetPhoneLanguage().equals("en")) {
            fsm.ProcessMessage(GameActivityFSM.Msg.Shown);
        } else
            countdownManager.Start(4, 1000);
    }

    public boolean CurrentWordIsEmpty(){
        return  curWord.length() == 0;
    }

    /**
     * Speaks only when TTS exists, is enabled and is initialised, but the say button is made
     * unclickable in every case; OnReset makes it clickable again for the next word shown.
     */
    public void SayRightWord(){
        if (ttsManager != null
                && ttsManager.IsEnabled()
                && ttsManager.IsInitialised())
            ttsManager.SayIt(cardsManager.getWord());

        findViewById(R.id.btnSayIt).setClickable(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean result = true;

        AudioManager audioManager =
                (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager, key handling falls back to the default.
        if(audioManager == null){
            return super.onKeyDown(keyCode, event);
        }

        // Volume keys adjust the music stream and show the system volume UI, and returning true
        // consumes the key; every other key goes to the default handler and returns its result.
        switch(keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                break;

            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Callbacks for the countdown started by ShowRightWord: OnReset swaps the game UI for the
     * right-word panel, OnIteration picks the countdown image, and OnStop restores the game UI and
     * sends Shown.
     */
    private class ShownWordCountdown implements ICountdown {
        @Override
        public void OnReset() {
            findViewById(R.id.flUIPlace).setVisibility(View.INVISIBLE);
            findViewById(R.id.flRightWord).setVisibility(View.VISIBLE);
            TextView txtRightWord = findViewById(R.id.txtRightWord);
            txtRightWord.setText(cardsManager.getWord());

            TextView txtWordTranslation = findViewById(R.id.txtWordTranslation);
            txtWordTranslation.setText(cardsManager.getCurrentCard().Translation);

            boolean canSay = ttsManager != null
                    && ttsManager.IsEnabled()
                    && ttsManager.IsInitialised();

            ImageButton btnSayIt = findViewById(R.id.btnSayIt);
            // When speech isn't ready the say button is set to GONE, so it takes no space in the
            // layout.
            btnSayIt.setVisibility(  canSay ? View.VISIBLE : View.GONE);
            // Re-enables the button that SayRightWord made unclickable.
            btnSayIt.setClickable(true);
        }

        @Override
        public void OnIteration(int iteration) {
            final ImageView imgFilmCountdown =
                    findViewById(R.id.imgFilmCountdown);

            // Any iteration above 3 shows the fourth image, and 3, 2 and 1 each have their own; 0
            // or below leaves the current image unchanged.
            if(iteration > 3)
                imgFilmCountdown.setImageResource(R.drawable.film_countdown_4);

            if(iteration == 3)
                imgFilmCountdown.setImageResource(R.drawable.film_countdown_3);

            if(iteration == 2)
                imgFilmCountdown.setImageResource(R.drawable.film_countdown_2);

            if(iteration == 1)
                imgFilmCountdown.setImageResource(R.drawable.film_countdown_1);
        }

        @Override
        public void OnStop() {
            findViewById(R.id.flUIPlace).setVisibility(View.VISIBLE);
            findViewById(R.id.flRightWord).setVisibility(View.INVISIBLE);
            fsm.ProcessMessage(GameActivityFSM.Msg.Shown);
        }
    }
}
