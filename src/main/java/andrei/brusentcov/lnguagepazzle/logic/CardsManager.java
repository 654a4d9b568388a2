/*
 * Picks the next word card in a session and tracks the streak and attempt count for it. NextWord
 * reloads the cards from the holder, reorders them with Resort, and takes the first card not yet
 * served in this session. Right and Wrong then update that card's counters. NextWord must
 * therefore run before Right, Wrong, getWord or getCurrentWordPicId, because all of them read
 * currentCard.
 */
package andrei.brusentcov.lnguagepazzle.logic;

import andrei.brusentcov.lnguagepazzle.data.CardInfo;
import andrei.brusentcov.lnguagepazzle.data.CardsHolder;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;

public class CardsManager {

	public final CardsHolder Holder;

	/**
	 * Cards already served in this session. The list is cleared once every card has been shown.
	 */
	private ArrayList<CardInfo> currentSessionCards;
	private CardInfo currentCard;
	private int seriesLength = 0;
	private int attempt = 1;
	
	public int getSeriesLength() {
		return seriesLength;
	}

	public int getAttempts() {
		return attempt;
	}

	public CardInfo getCurrentCard() {
		return currentCard;
	}

	public CardsManager(CardsHolder holder) {
		currentSessionCards = new ArrayList<CardInfo>();
		this.Holder = holder;
	}

	public void NextWord(Activity c, int rank) {
		attempt = 1;
		currentCard = null;
		ArrayList<CardInfo> list = this.Holder.getCards(c);
		Resort(rank, list);
		for (CardInfo cardInfo : list) {
			if (!currentSessionCards.contains(cardInfo)) {
				currentCard = cardInfo;
				break;
			}
		}
		// Every card has already been used, so a new round starts and the recursive call picks the
		// first card of a fresh order.
		if (currentCard == null) {
			currentSessionCards.clear();
			NextWord(c, rank);
		} else {
			currentSessionCards.add(currentCard);
		}
	}

	/**
	 * Collections.sort is stable, so the last sort is the primary key. The result is ordered by
	 * fewest attempts, then lowest percent, then closest to rank after the reverse, with any
	 * remaining ties in random order.
	 */
	private void Resort(final int rank, final ArrayList<CardInfo> infos) {
		Collections.sort(infos,
				new CardInfoComparator(
						CardInfoComparator.ComparationType.Random));
		Collections.sort(infos, new CardInfoComparator(rank));
		Collections.reverse(infos);
		Collections.sort(infos, new CardInfoComparator(
				CardInfoComparator.ComparationType.Percent));
		Collections.sort(infos, new CardInfoComparator(
				CardInfoComparator.ComparationType.Attemps));
	}

	/**
	 * Averages the percents of all cards, counting any value above 70 as 100. For example, 80 and
	 * 40 give (100+40)/2 = 70, and integer division truncates.
	 */
	public int CalculateProgress(Activity c) {
		ArrayList<CardInfo> list = Holder.getCards(c);
		int result = 0;
		for (CardInfo cardInfo : list) {
			int p = cardInfo.getPercent();
			if (p > 70)
				p = 100;
			result += p;
		}
		return result / list.size();
	}

	/**
	 * Looks up the drawable whose resource name equals the word. getIdentifier returns 0 when no
	 * such resource exists.
	 */
	public int getCurrentWordPicId(Activity c) {
		return c.getResources().getIdentifier(currentCard.Word, "drawable",
				c.getPackageName());
	}

	public String getWord() {
		return currentCard.Word;
	}

	public void Right() {
		seriesLength++;
		currentCard.Right++;
		attempt = 1;
	}

	/**
	 * Resets the streak and counts another attempt at the same card.
	 */
	public void Wrong() {
		seriesLength = 0;
		currentCard.Wrong++;
		attempt++;
	}

}
