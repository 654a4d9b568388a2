/*
 * Checks the game's rules under Robolectric: when a card counts as complete, how points and rank
 * follow the answers, how the comparators order cards, how the next word is picked and how
 * progress is computed, and how the time tracker and storage behave. Cards are built directly
 * through the Card helper. Tests that need the real card list load it from CardsHolder with an
 * Activity, edit those same objects, and rely on a CardsManager built on that holder seeing the
 * edits.
 */
package andrei.brusentcov.lnguagepazzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import andrei.brusentcov.common.TimeHelper;
import andrei.brusentcov.common.android.data.Storage;
import andrei.brusentcov.common.android.data.TimeTracker;
import andrei.brusentcov.lnguagepazzle.data.CardInfo;
import andrei.brusentcov.lnguagepazzle.data.CardsHolder;
import andrei.brusentcov.lnguagepazzle.data.GameInfo;
import andrei.brusentcov.lnguagepazzle.data.UserProgress;
import andrei.brusentcov.lnguagepazzle.logic.CardInfoComparator;
import andrei.brusentcov.lnguagepazzle.logic.CardsManager;
import andrei.brusentcov.lnguagepazzle.logic.UserProgressManager;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Builds a bare card with its answer counters and rank set directly, so each assertion can
     * state the exact counts it depends on.
     */
    private static CardInfo Card(int right, int wrong, int rank) {
        CardInfo card = new CardInfo();
        card.Right = right;
        card.Wrong = wrong;
        card.Rank = rank;
        return card;
    }

    @Test
    public void ACardIsCompleteAboveEightyPercentWithThreeRightAnswers() {
        // With no answers the percent is 0. Two right out of three answers gives 66, so the
        // percent is truncated rather than rounded.
        assertEquals(0, Card(0, 0, 1).getPercent());
        assertEquals(66, Card(2, 1, 1).getPercent());
        // Four right and one wrong is exactly 80 percent and is not complete. Two right with none
        // wrong is 100 percent but is still not complete, so both the percent and the count of
        // right answers matter.
        assertFalse(Card(4, 1, 1).isComplete());
        assertFalse(Card(2, 0, 1).isComplete());
        assertTrue(Card(3, 0, 1).isComplete());
    }

    @Test
    public void PointsGrowWithRankPercentAndSeriesAndAWrongAnswerCostsTenTimes() {
        UserProgress progress = new UserProgress();
        UserProgressManager manager = new UserProgressManager(progress);

        // The expected 24 is tied to rank 2, 60 percent and a series of 3. The same value must
        // show as both the last change and the running total.
        manager.UpdatePoints(true, 2, 60, 3);
        assertEquals(24, manager.GetCurrentPoints());
        assertEquals(24, manager.getPoints());

        // A wrong answer at rank 1 is expected to cost 10, which leaves 24 - 10 = 14.
        manager.UpdatePoints(false, 1, 0, 0);
        assertEquals(-10, manager.GetCurrentPoints());
        assertEquals(14, manager.getPoints());

        // The expected total after this wrong answer at rank 2 is 0, not a negative value.
        manager.UpdatePoints(false, 2, 60, 3);
        assertEquals(0, manager.getPoints());
    }

    @Test
    public void TheRankFollowsThePoints() {
        UserProgress progress = new UserProgress();
        UserProgressManager manager = new UserProgressManager(progress);
        // The pairs sit on both sides of each boundary: 1999 and 2000 for rank 2, and 6000 and
        // 6001 for rank 3.
        int[][] pointsAndRank = { { 1999, 1 }, { 2000, 2 }, { 6000, 2 }, { 6001, 3 } };
        for (int[] pair : pointsAndRank) {
            // Writes the field on the progress object the manager wraps, so no UpdatePoints call
            // is needed to move the points.
            progress.Poits = pair[0];
            assertEquals(pair[1], manager.getRankForUserPoints());
        }
    }

    @Test
    public void ComparatorsOrderByAttemptsPercentDistanceFromTheRankOrAFixedRandomKey() {
        CardInfoComparator attempts = new CardInfoComparator(CardInfoComparator.ComparationType.Attemps);
        CardInfoComparator percent = new CardInfoComparator(CardInfoComparator.ComparationType.Percent);
        CardInfoComparator rank = new CardInfoComparator(2);

        // One attempt sorts before two. Half right sorts before all right.
        assertTrue(attempts.compare(Card(1, 0, 1), Card(1, 1, 1)) < 0);
        assertTrue(percent.compare(Card(1, 1, 1), Card(1, 0, 1)) < 0);
        assertTrue(rank.compare(Card(0, 0, 1), Card(0, 0, 2)) < 0);
        // Ranks 1 and 3 are equally far from 2 and compare equal, so this comparator looks at the
        // distance to the given rank rather than at the rank itself.
        assertEquals(0, rank.compare(Card(0, 0, 1), Card(0, 0, 3)));

        CardInfoComparator random = new CardInfoComparator(CardInfoComparator.ComparationType.Random);
        CardInfo first = Card(0, 0, 1);
        CardInfo second = Card(0, 0, 1);
        int order = Integer.signum(random.compare(first, second));
        // Repeats the calls so that a key drawn again on each compare would break the order. A
        // card must equal itself, and swapping the two cards must flip the sign.
        for (int i = 0; i < 20; i++) {
            assertEquals(0, random.compare(first, first));
            assertEquals(order, Integer.signum(random.compare(first, second)));
            assertEquals(-order, Integer.signum(random.compare(second, first)));
        }
    }

    @Test
    public void TheNextWordIsTheLeastTriedOneOfTheRankAndEachWordComesOncePerSession() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CardsHolder holder = new CardsHolder();
        List<CardInfo> cards = holder.getCards(activity);
        for (CardInfo card : cards)
            card.Right = card.Rank == 3 ? 0 : 1;

        CardsManager manager = new CardsManager(holder);
        manager.NextWord(activity, 1);
        assertEquals(3, manager.getCurrentCard().Rank);

        // Clears the counters so that no card is preferred by its attempts. The loop then makes
        // one call for each card besides the one already drawn, and expects every word to be
        // different.
        cards.forEach(card -> card.Right = 0);
        Set<String> words = new HashSet<>();
        words.add(manager.getWord());
        for (int i = 1; i < cards.size(); i++) {
            manager.NextWord(activity, 1);
            words.add(manager.getWord());
        }
        assertEquals(cards.size(), words.size());

        // Once every card has been shown, the next call is expected to give a rank 1 card.
        manager.NextWord(activity, 1);
        assertEquals(1, manager.getCurrentCard().Rank);
    }

    @Test
    public void ProgressCountsCardsAboveSeventyPercentAsDone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CardsHolder holder = new CardsHolder();
        List<CardInfo> cards = holder.getCards(activity);
        // Three right and one wrong is 75 percent and counts as 100. Two right and one wrong is 66
        // and counts as it is. Every other card adds 0, and the sum is divided by the card count
        // in integer arithmetic.
        cards.get(0).Right = 3;
        cards.get(0).Wrong = 1;
        cards.get(1).Right = 2;
        cards.get(1).Wrong = 1;

        assertEquals((100 + 66) / cards.size(), new CardsManager(holder).CalculateProgress(activity));
    }

    @Test
    public void TheTimeTrackerAddsTrackedTimeOnceAndRefusesAClockGoingBack() {
        TimeTracker tracker = new TimeTracker();
        // 90,000 ms is one and a half minutes, and getMinutes is expected to report the whole
        // minute, 1.
        tracker.TotalMilliseconds = 90_000;
        tracker.StartTracking();
        assertEquals(1, tracker.getMinutes());
        tracker.StopTracking();
        assertTrue(tracker.TotalMilliseconds >= 90_000);

        TimeTracker stopped = new TimeTracker();
        assertEquals(0, stopped.GetMilliseconds());
        // Starts the clock a minute ago on a tracker that was never started. After the stop, the
        // reported milliseconds must equal the stored total, so nothing is counted twice.
        stopped.StartTime = TimeHelper.GetCurrentTime() - 60_000;
        stopped.StopTracking();
        long total = stopped.TotalMilliseconds;
        assertEquals(total, stopped.GetMilliseconds());

        // A start time in the future means the clock went back, and stopping must then fail.
        tracker.StartTime = TimeHelper.GetCurrentTime() + 60_000;
        assertThrows(IllegalStateException.class, tracker::StopTracking);
    }

    /**
     * Has only a constructor that takes an argument, so Storage cannot build a fresh instance of
     * it.
     */
    public static class NoDefaultConstructor {
        public NoDefaultConstructor(int value) {
        }
    }

    @Test
    public void StorageWithNothingStoredGivesFreshDataOrFails() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Storage<GameInfo> storage = new Storage<>(activity, "Empty", GameInfo.class);
        // Nothing is stored under this key, so a new GameInfo with zero points is expected. A
        // second call must give the same object back.
        GameInfo info = storage.GetData();
        assertNotNull(info);
        assertEquals(0, info.getUserProgress().Poits);
        assertSame(info, storage.GetData());

        Storage<NoDefaultConstructor> failing = new Storage<>(activity, "Empty", NoDefaultConstructor.class);
        assertThrows(IllegalStateException.class, failing::GetData);
    }
}
