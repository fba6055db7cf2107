/*
 * Opens MatchActivity for match 6 and checks its paged fragment. openMatch waits for the
 * activity's detailed bean, refreshDetail clicks the live icon and waits for a new matchDetail
 * object, and text reads a TextView from any page. The first test walks the pager to pages 2, 3
 * and 4 one at a time, then checks line-ups, squads, head to head and the tab switches to
 * CoinsFragment and OddsFragment. The second test checks that a refresh adds no image loaders and
 * that a detail answer arriving after the fragment is removed does not fail.
 */
package es.brararex.elfutbolisto.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import es.brararex.elfutbolisto.Host;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** J11: one match's detail, events, line-ups, head to head and squads, and where its tabs lead. */
@RunWith(RobolectricTestRunner.class)
public class MatchTest {

    /** Opens a match as MatchesFragment does and waits for its detail. */
    static MatchActivity openMatch(int matchId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchActivity.class).putExtra(MatchActivity.MATCH_ID_KEY, matchId);
        final MatchActivity activity = Robolectric.buildActivity(MatchActivity.class, intent).setup().get();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.mMatchDetailedBean != null;
            }
        }, 10000));
        return activity;
    }

    /** Asks for the detail again with the live icon and runs until it is answered. */
    private static void refreshDetail(final MatchFragment f) throws Exception {
        final Object old = f.matchDetail;
        f.liveIcon.performClick();
        assertTrue(Host.runUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fields are compared by identity, so only a new answer object ends the wait,
                // even if its contents equal the old.
                return f.matchDetail != old;
            }
        }, 10000));
    }

    private static String text(android.view.View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void liveMatchShowsItsPagesAndTabs() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        MatchActivity activity = openMatch(6);
        // The fragment in fragment_container holds the pages; its static getters reach the detail,
        // events, line-up and squad views.
        final MatchFragment f = (MatchFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Real Norte", text(MatchFragment.getDetailView(f), R.id.match_LocalTeamName_text));
        assertEquals("1-0", text(MatchFragment.getDetailView(f), R.id.match_result_text));
        assertEquals("10", text(MatchFragment.getDetailView(f), R.id.match_secondaryMinute_text));
        assertEquals(View.GONE, f.extraTimeLayout.getVisibility());
        assertEquals(1, ((ListView) MatchFragment.getEventsView(f).findViewById(android.R.id.list)).getAdapter().getCount());

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        // Each page is waited on as a user looks at it: two pages on, the pager drops it and cancels its request.
        for (final int page : new int[] {2, 3, 4}) {
            pager.setCurrentItem(page, false);
            assertTrue(Host.runUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Each page has its own loaded flag, so the wait for page 3 checks h2hLoaded
                    // and not the line-ups' flag.
                    return page == 2 ? f.lineUpsLoaded : page == 3 ? f.h2hLoaded : f.squadsLoaded;
                }
            }, 10000));
        }
        assertEquals("Iker Mora", MatchFragment.getLineUpAdapter(f).getmMessageList().get(0).getPlayerName());
        // The visitor buttons swap the list in the same adapter, so the first player changes from
        // the home side's to Tomas Rios.
        MatchFragment.getVisitorLineUpButton(f).performClick();
        assertEquals("Tomas Rios", MatchFragment.getLineUpAdapter(f).getmMessageList().get(0).getPlayerName());
        assertEquals(6, MatchFragment.getPlayerAdapter(f).getCount());
        MatchFragment.getVisitorSquadButton(f).performClick();
        assertEquals("Tomas Rios", MatchFragment.getPlayerAdapter(f).getmMessageList().get(0).getName());
        assertTrue(f.h2hList.getAdapter().getCount() > 0);

        // The events tab leads to the match's coins, the odds tab to the forecasts.
        activity.findViewById(R.id.imgTabEvents).performClick();
        // Tab clicks commit fragment transactions that run later; executing them here lets the
        // container lookup see the new fragment.
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof CoinsFragment);
        activity.findViewById(R.id.imgTabOdds).performClick();
        activity.getFragmentManager().executePendingTransactions();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof OddsFragment);
    }

    @Test
    public void aRefreshedDetailKeepsItsShirtLoaderAndAnAnswerAfterTheScreenWentIsHarmless() throws Exception {
        Host.install();
        Host.logIn("ana@futbolisto.test", "futbol123");
        MatchActivity activity = openMatch(6);
        MatchFragment f = (MatchFragment) activity.getFragmentManager().findFragmentById(R.id.fragment_container);
        int loaders = ProfileFragmentTest.loaders();
        refreshDetail(f);
        // The check allows at most the earlier count: the refresh must not open more loaders.
        assertTrue(ProfileFragmentTest.loaders() <= loaders);
        // the first answer of a run comes after the screen went
        ReflectionHelpers.setStaticField(MatchFragment$MatchDetailListener.class, "picasso", null);
        activity.getFragmentManager().beginTransaction().remove(f).commit();
        activity.getFragmentManager().executePendingTransactions();
        // The answer is delivered by hand to the removed fragment; the test passes if this throws
        // nothing and the fragment has no activity.
        new MatchFragment$MatchDetailListener(f).onRequestSuccess(f.matchDetail);
        assertEquals(null, f.getActivity());
    }
}
