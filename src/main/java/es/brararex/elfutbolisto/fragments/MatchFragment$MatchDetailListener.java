/*
 * Receives the match detail result of the request that MatchFragment.loadMatchDetail sends, and
 * fills both the detail page and the events page from it. On success it stores the bean in the
 * fragment and in the hosting MatchActivity, and it fills the events list. It loads both shirt
 * images through a Picasso instance kept in a static field and formats the date and time. It
 * copies the team names and ids into the fragment for the line-up, squad and H2H pages. Finally it
 * picks the status, minute and score display from the match status string. Failure and a null
 * result both leave the event list empty and showing its empty text.
 */
package es.brararex.elfutbolisto.fragments;

import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.squareup.okhttp.HttpResponseCache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;

import es.brararex.base.utils.CustomDateUtils;
import es.brararex.elfutbolisto.FutbolistoRequests;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MatchActivity;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

import java.io.IOException;
import java.util.ArrayList;

import unnamed.MatchDetailClickListener;

public final class MatchFragment$MatchDetailListener implements RequestListener<MatchDetailedBean> {

    public final MatchFragment fragment;
    /** Shared by every match screen, as it keeps only the application context. */
    private static Picasso picasso;
    public MatchFragment$MatchDetailListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRequestFailure(SpiceException spiceException) {

        Log.d("MatchDetailListener", "Failure!!");
        Log.d("MatchDetailListener", "spiceException: " + spiceException.getMessage());

        RequestException.checkSpiceException("MatchDetailListener", fragment.getActivity(), spiceException, fragment.spiceManager);

        // One request serves both pages, so both progress bars are hidden. Hiding the events bar
        // also hides the empty text, which is why the empty text is shown only afterwards.
        MatchFragment.showProgress(fragment, fragment.detailProgress, false);
        MatchFragment.showProgress(fragment, fragment.eventsProgress, false);
        fragment.eventList.setEmptyView(fragment.eventsEmptyText);
        if (fragment.eventList.getEmptyView() != null) {
            fragment.eventList.getEmptyView().setVisibility(View.VISIBLE);
        }
        fragment.eventAdapter.setmMessageList(null);
        fragment.eventAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRequestSuccess(MatchDetailedBean result) {
        Log.d("MatchDetailListener", "Success!!");
        Log.i("MatchDetailListener", "result = " + result);
        MatchFragment.showProgress(fragment, fragment.detailProgress, false);
        MatchFragment.showProgress(fragment, fragment.eventsProgress, false);
        fragment.eventList.setEmptyView(fragment.eventsEmptyText);
        if (fragment.eventList.getEmptyView() != null) {
            fragment.eventList.getEmptyView().setVisibility(View.GONE);
        }
        // Stored in the fragment and, while attached, in the activity as mMatchDetailedBean. The
        // cast requires the host to be a MatchActivity.
        fragment.matchDetail = result;
        if (fragment.getActivity() != null) {
            ((MatchActivity) fragment.getActivity()).mMatchDetailedBean = result;
        }

        if (result != null) {
            if ((result.getEvents() != null && !result.getEvents().isEmpty()) ) {
                // Empties the list object the adapter currently holds before swapping in the new
                // events.
                if (fragment.eventAdapter.getmMessageList() != null) {
                    fragment.eventAdapter.getmMessageList().clear();
                }
                fragment.eventAdapter.setmMessageList(result.getEvents());
            } else {
                // A detail with no events still fills the detail page below. Only the events page
                // falls back to its empty text.
                fragment.eventAdapter.setmMessageList(null);
                fragment.eventList.setEmptyView(fragment.eventsEmptyText);
                if (fragment.eventList.getEmptyView() != null) {
                    fragment.eventList.getEmptyView().setVisibility(View.VISIBLE);
                }
            }

            // The cache, client and Picasso instance are built on the first successful response and
            // serve every later one. The view's context is there even once the fragment is detached.
            if (picasso == null) {
                // The 10 MB cache lives in the fragment's cacheDir. If creating it throws an
                // IOException, the exception is printed and the client receives a null cache.
                HttpResponseCache httpResponseCache = null;
                try {
                    long cacheSize = 10 * 1024 * 1024; // 10 MB
                    httpResponseCache = new HttpResponseCache(fragment.cacheDir, cacheSize);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                OkHttpClient okHttpClient = new OkHttpClient();
                okHttpClient.setResponseCache(httpResponseCache);

                OkHttpDownloader downloader = new OkHttpDownloader(okHttpClient);
                picasso = new Picasso.Builder(fragment.localShirtImage.getContext()).downloader(downloader).build();
            }

            // Both URLs are built before the null checks, but a null shirt value is never loaded.
            // In that case the ic_no_shirt drawable is set directly, and the same drawable serves
            // as the placeholder while Picasso fetches a real shirt.
            String localShirtUrl = FutbolistoRequests.getBaseUrlPhoto() + result.getLocalTeamShirt();
            String visitorShirtUrl = FutbolistoRequests.getBaseUrlPhoto() + result.getVisitorTeamShirt();
            if (result.getLocalTeamShirt() != null) {
                picasso.load(localShirtUrl).placeholder(R.drawable.ic_no_shirt).into(fragment.localShirtImage);
            } else {
                fragment.localShirtImage.setImageResource(R.drawable.ic_no_shirt);
            }
            if (result.getVisitorTeamShirt() != null) {
                picasso.load(visitorShirtUrl).placeholder(R.drawable.ic_no_shirt).into(fragment.visitorShirtImage);
            } else {
                fragment.visitorShirtImage.setImageResource(R.drawable.ic_no_shirt);
            }

            String matchStatus = result.getMatchStatus();

            // For TBA and Postp. the raw status takes the place of the time. The fixed time
            // "12:00" is passed only so the date parts come back, and only indices 0 to 2 of the
            // list are read.
            if ("TBA".equals(matchStatus) || "Postp.".equals(matchStatus)) {
                fragment.timeText.setText(matchStatus);
                ArrayList<String> time = CustomDateUtils.formatDateTime(result.getMatchDate(), "12:00");
                String year = time.get(0);
                String month = time.get(1);
                String day = time.get(2);
                fragment.dateText.setText(day + "-" + month + "-" + year);
            } else {
                // The returned list is read by position: 0 year, 1 month, 2 day, 3 hour12, 4
                // meridian, 5 hour24, 6 minute. The date is shown as day-month-year.
                ArrayList<String> time = CustomDateUtils.formatDateTime(result.getMatchDate(), result.getMatchTime());
                String year = time.get(0);
                String month = time.get(1);
                String day = time.get(2);
                String hour12 = time.get(3);
                String meridian = time.get(4);
                String hour24 = time.get(5);
                String minute = time.get(6);
                if (fragment.getActivity() != null && fragment.getActivity().getApplicationContext() != null) {
                    // The device's 24-hour setting picks the form. For example, hour24 "20" and
                    // minute "45" give "20:45", otherwise hour12, minute and meridian are joined
                    // with a space. With no activity the time text is left as it was.
                    if (DateFormat.is24HourFormat(fragment.getActivity().getApplicationContext())) {
                        fragment.timeText.setText(hour24 + ":" + minute);
                    } else {
                        fragment.timeText.setText(hour12 + ":" + minute + " " + meridian);
                    }
                }
                fragment.dateText.setText(day + "-" + month + "-" + year);
            }

            // loadLineUps, loadSquads, loadH2H and the H2H listener read these four fields. Until
            // this response arrives they hold the fragment's defaults of "" and -1.
            fragment.team1Name = result.getTeam1Name();
            fragment.team2Name = result.getTeam2Name();
            fragment.team1Id = result.getTeam1Id();
            fragment.team2Id = result.getTeam2Id();
            fragment.localTeamNameText.setText(fragment.team1Name);
            fragment.visitorTeamNameText.setText(fragment.team2Name);
            String score = "";
            // The finished statuses FT, AET, Pen. and Aban. hide every live widget and show the
            // reported score.
            if ("FT".equals(matchStatus) || "AET".equals(matchStatus) || "Pen.".equals(matchStatus) || "Aban.".equals(matchStatus)) {
                fragment.penaltyLabel.setVisibility(View.GONE);
                fragment.extraTimeLabel.setVisibility(View.GONE);
                fragment.minuteLayout.setVisibility(View.GONE);
                fragment.extraTimeLayout.setVisibility(View.GONE);
                fragment.liveIcon.setVisibility(View.GONE);
                fragment.minuteText.setVisibility(View.GONE);
                fragment.minuteDetailText.setVisibility(View.GONE);
                fragment.statusText.setText(R.string.match_status_finished);
                // Two "?" scores, or either score null, give "0-0". Scores "2" and "1" give "2-1".
                // A single "?" next to a number, such as "?" and "1", gives "?-1".
                score = ("?".equals(result.getTeam1Score()) && "?".equals(result.getTeam2Score())) ? "0-0": (result.getTeam1Score() != null && result.getTeam2Score() != null)?  result.getTeam1Score() + "-" + result.getTeam2Score(): "0-0";

            } else if (matchStatus.matches("[0123456789]+:[0123456789]{2}") || "TBA".equals(matchStatus) || "Postp.".equals(matchStatus) || "Cancl.".equals(matchStatus)) {
                // A kick-off time such as "20:45" matches the pattern and counts as not started.
                // TBA, Postp. and Cancl. show their own status upper-cased, for example "CANCL.".
                if (!"TBA".equals(matchStatus) && !"Postp.".equals(matchStatus) && !"Cancl.".equals(matchStatus)) {
                    fragment.statusText.setText(R.string.match_status_not_started);
                } else {
                    fragment.statusText.setText(matchStatus.toUpperCase());
                }
                fragment.penaltyLabel.setVisibility(View.GONE);
                fragment.extraTimeLabel.setVisibility(View.GONE);
                fragment.minuteLayout.setVisibility(View.GONE);
                fragment.extraTimeLayout.setVisibility(View.GONE);
                fragment.liveIcon.setVisibility(View.GONE);
                fragment.minuteText.setVisibility(View.GONE);
                fragment.minuteDetailText.setVisibility(View.GONE);
                // A match that has not started always shows 0-0, whatever scores the bean carries.
                score = "0-0";

            } else if (matchStatus.matches("[0123456789]+") || "HT".equals(matchStatus) || "ET".equals(matchStatus) || "P".equals(matchStatus) || "Break Time".equals(matchStatus)) {
                // Live statuses are handled here. A numeric minute is split into half and minute
                // within the half. The text statuses HT, ET, P and Break Time make
                // Integer.parseInt throw, so they are handled in the catch.
                try {
                    // Minute "30" shows half "1" with detail "30". Minute "67" shows half "2" with
                    // detail 67 - 45 = "22".
                    if (Integer.parseInt(matchStatus) <= 45) {
                        fragment.minuteText.setText("1");
                        fragment.minuteDetailText.setText(matchStatus.toUpperCase());
                    } else if (Integer.parseInt(matchStatus) <= 90) {
                        fragment.minuteText.setText("2");
                        int secondaryMinute = Integer.parseInt(matchStatus) - 45;
                        fragment.minuteDetailText.setText("" + secondaryMinute);
                    } else {
                        // Only a numeric minute above 90 reaches this else, so the last branch
                        // shows it as is. For example, "93" shows "93" with an empty detail.
                        if ("HT".equals(matchStatus)) {
                            fragment.minuteText.setText(R.string.match_status_ht);
                        } else if ("Break Time".equals(matchStatus)) {
                            fragment.minuteText.setText(R.string.match_status_break);
                        } else if ("ET".equals(matchStatus)) {
                            fragment.minuteText.setText(R.string.match_status_extra_time);
                        } else {
                            fragment.minuteText.setText(matchStatus.toUpperCase());
                        }
                        fragment.minuteDetailText.setText("");
                    }
                } catch (NumberFormatException e) {
                    // HT, Break Time and ET map to string resources. P, the only other text status
                    // this branch admits, is shown upper-cased.
                    if ("HT".equals(matchStatus)) {
                        fragment.minuteText.setText(R.string.match_status_ht);
                    } else if ("Break Time".equals(matchStatus)) {
                        fragment.minuteText.setText(R.string.match_status_break);
                    } else if ("ET".equals(matchStatus)) {
                        fragment.minuteText.setText(R.string.match_status_extra_time);
                    } else {
                        fragment.minuteText.setText(matchStatus.toUpperCase());
                    }
                    fragment.minuteDetailText.setText("");
                }
                fragment.statusText.setText(R.string.match_status_playing);
                // The live icon gets a click listener holding this listener only when the match is
                // live.
                fragment.liveIcon.setOnClickListener(new MatchDetailClickListener(this));

                score = ("?".equals(result.getTeam1Score()) && "?".equals(result.getTeam2Score())) ? "0-0": (result.getTeam1Score() != null && result.getTeam2Score() != null)?  result.getTeam1Score() + "-" + result.getTeam2Score(): "0-0";

            } else {
                // Any other status blanks the status text. The score stays "", which clears the
                // score text, and the minute widgets keep whatever visibility they had before.
                fragment.statusText.setText(" ");

            }

            fragment.scoreText.setText(score);

        } else {
            // A null result resets only the events page. The detail widgets keep their previous
            // content.
            fragment.eventAdapter.setmMessageList(null);
            fragment.eventList.setEmptyView(fragment.eventsEmptyText);
            if (fragment.eventList.getEmptyView() != null) {
                fragment.eventList.getEmptyView().setVisibility(View.VISIBLE);
            }
        }

        // Runs on every success path so the event list redraws.
        fragment.eventAdapter.notifyDataSetChanged();
    }
}
