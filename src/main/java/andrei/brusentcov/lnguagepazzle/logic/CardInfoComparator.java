/*
 * Orders CardInfo objects by one criterion chosen at construction: total attempts, percent,
 * distance from a target rank, or a random key kept per card. CardsManager chains several sorts
 * that use these orderings.
 */
package andrei.brusentcov.lnguagepazzle.logic;

import andrei.brusentcov.lnguagepazzle.data.CardInfo;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Random;

public class CardInfoComparator implements Comparator<CardInfo> {

	private final ComparationType comparationType;
	/**
	 * Target rank for Rank ordering. The type-only constructor sets it to 2, but only the Rank
	 * case reads it.
	 */
	private final int destinationRank;
	private final Random rnd = new Random();
	/**
	 * Keyed by identity rather than equals, so two equal cards still get separate random keys. The
	 * keys last as long as the comparator does.
	 */
	private final Map<CardInfo, Integer> randomKeys = new IdentityHashMap<CardInfo, Integer>();
	public CardInfoComparator(int rank)
	{
		this.comparationType = ComparationType.Rank;
		this.destinationRank = rank;
	}
	public CardInfoComparator(ComparationType type)
	{
		this.comparationType = type;
		this.destinationRank = 2;
	}
	@Override
	public int compare(CardInfo lhs, CardInfo rhs) {
		int result = 0;
		switch (comparationType) {
		case Attemps:
			result = lhs.TotalAttempts() - rhs.TotalAttempts();
			break;
		case Percent:
			result = lhs.getPercent() - rhs.getPercent();
			break;
		case Rank:
			int leftRank = Math.abs(destinationRank - lhs.Rank);
			int rightRank = Math.abs(destinationRank - rhs.Rank);
			// Subtraction is reversed so the card farther from destinationRank sorts first. With a
			// target of 2 and ranks 1 and 2, left is 1, right is 0 and the result is -1, so rank 1
			// comes before rank 2.
			result = rightRank-leftRank;
			break;
		case Random:
			// Each card keeps one random key, so a pair always compares the same way.
			result = Integer.compare(RandomKey(lhs), RandomKey(rhs));
			break;
		}
		return result;
	}
	/**
	 * Draws a key the first time a card is seen and reuses that key on every later call.
	 */
	private int RandomKey(CardInfo card)
	{
		if (!randomKeys.containsKey(card))
			randomKeys.put(card, rnd.nextInt());
		return randomKeys.get(card);
	}
	public enum ComparationType{
		Attemps,
		Percent,
		Rank,
		Random;
	}

}
