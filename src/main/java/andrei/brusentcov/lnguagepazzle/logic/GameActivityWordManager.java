/*
 * Shows a word as a row of up to ten letter images in GameActivity. The constructor looks up the
 * ten ImageViews once. SetWord then clears every slot, assigns each letter its white drawable, and
 * reveals only the first lettersVisible slots, leaving the rest hidden.
 */
package andrei.brusentcov.lnguagepazzle.logic;

import andrei.brusentcov.lnguagepazzle.GameActivity;
import andrei.brusentcov.lnguagepazzle.R;
import andrei.brusentcov.lnguagepazzle.localisation.EnglishAlphabet;

import android.view.View;
import android.widget.ImageView;

public class GameActivityWordManager {
		
	/**
	 * There are ten fixed slots, so a word longer than ten characters, or lettersVisible above
	 * ten, would index past the array.
	 */
	private final ImageView[] imgsWords = new ImageView[10];
	EnglishAlphabet alphabet = new EnglishAlphabet();
	
	private final GameActivity gameActivity;
	
	public GameActivityWordManager(GameActivity host)
	{
		this.gameActivity=host;
		InitImages();
	}
	
	
	public void SetWord(String word,int lettersVisible) {

		Clear();
		char[] chs = word.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			// Letters beyond lettersVisible also get their image, but they stay GONE from Clear
			// until they are made visible.
			imgsWords[i].setImageResource(alphabet.GetResWhite(chs[i]));
		}
		for (int i = 0; i < lettersVisible; i++) {
			imgsWords[i].setVisibility(View.VISIBLE);
		}
	}
	
	
	public void Clear(){
		for (ImageView i : imgsWords){
			i.setImageResource(R.drawable.empty_pixel);
			i.setVisibility(View.GONE);
		}
	}
	
	private void InitImages() {
		// The activity's layout must already contain these ids, or findViewById returns null.
		imgsWords[0] = gameActivity.findViewById(R.id.imgLetter1);
		imgsWords[1] = gameActivity.findViewById(R.id.imgLetter2);
		imgsWords[2] = gameActivity.findViewById(R.id.imgLetter3);
		imgsWords[3] = gameActivity.findViewById(R.id.imgLetter4);
		imgsWords[4] = gameActivity.findViewById(R.id.imgLetter5);
		imgsWords[5] = gameActivity.findViewById(R.id.imgLetter6);
		imgsWords[6] = gameActivity.findViewById(R.id.imgLetter7);
		imgsWords[7] = gameActivity.findViewById(R.id.imgLetter8);
		imgsWords[8] = gameActivity.findViewById(R.id.imgLetter9);
		imgsWords[9] = gameActivity.findViewById(R.id.imgLetter10);
	}
	
}
