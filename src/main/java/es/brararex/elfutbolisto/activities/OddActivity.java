/*
 * Shows one betting market of a match as a list of odds, lets the user move the highlight to
 * another odd, and sends a forecast for the highlighted odd. onCreate builds the header and the
 * odd list from intent extras. It deserializes the match and each odd, turns the market name into
 * a localized label, and highlights the odd passed in from the previous screen. currentOddId and
 * currentFootballerId hold the highlighted pair: taps update them, and createForecast reads them.
 * The static helpers take an activity and return its private fields or run its private actions for
 * the listener objects built with it. CreateForecastListener hides the progress indicator on
 * either outcome; on success it closes the screen with RESULT_OK and sets
 * FutbolistoApp.UPDATE_ODDS.
 */
package es.brararex.elfutbolisto.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

import es.brararex.base.activities.BaseListActivity;
import es.brararex.base.utils.CustomDateUtils;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.adapters.MyOddAdapter;
import es.brararex.elfutbolisto.api.spicerequests.CreateForecastRequest;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.beans.MyOddBean;
import es.brararex.elfutbolisto.beans.OddBean;
import es.brararex.elfutbolisto.exceptions.RequestException;

import java.util.ArrayList;

import unnamed.ForecastCancelListener;
import unnamed.ForecastClickListener;
import unnamed.ForecastConfirmListener;

public class OddActivity extends BaseListActivity {
    public static final String LOGTAG = "OddActivity";
    /**
     * Holds the last request built by createForecast; it stays null until a forecast is sent.
     */
    public CreateForecastRequest createForecastRequest;

    protected static int mOddIdSelected;

    /**
     * Deserialized from the SELECTED_MATCH_BEAN extra; its id is sent with the forecast, and it is
     * passed to the adapter.
     */
    private MatchDetailedBean matchBean;
    /**
     * Built in onCreate: localized market name, market value and the deserialized odds, whose list
     * becomes oddList.
     */
    private MyOddBean marketBean;
    // Adapter to use to display the odds of the match
    private MyOddAdapter adapter;
    // List of odds to be displayed
    private ArrayList<OddBean> oddList;
    // Layout that displays the values stablished when we created the page
    private LinearLayout headerLayout;
    private TextView titleText;
    private TextView team1NameText;
    private TextView team2NameText;
    private TextView dateText;
    private TextView timeText;
    private TextView marketNameText;
    private TextView marketValueText;
    private FrameLayout marketValueLayout;
    private ImageView forecastButton;

    // Aux variables to manage menu forecasting
    private int selectedOddId;
    private int selectedFootballerId;
    /**
     * The current pair starts equal to the selected pair from the intent, changes only in
     * onListItemClick, and is the pair createForecast sends.
     */
    private int currentOddId;
    private int currentFootballerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_odds);


        // Setting the title of the window
        titleText = (TextView) findViewById(R.id.oddTitle);
        titleText.setText(R.string.oddTitle);

        // Setting the creation of the main layout
        headerLayout = (LinearLayout) findViewById(R.id.odds_round_cell);

        team1NameText = (TextView) findViewById(R.id.first_team);
        team2NameText = (TextView) findViewById(R.id.second_team);
        dateText = (TextView) findViewById(R.id.date);
        timeText = (TextView) findViewById(R.id.hour);
        marketNameText = (TextView) findViewById(R.id.market_name);
        marketValueLayout = (FrameLayout) findViewById(R.id.market_value_layout);
        marketValueText = (TextView) findViewById(R.id.market_value);


        if (thereisExtras()) {
            matchBean = MatchDetailedBean.deserialize(getIntent().getExtras().getString("SELECTED_MATCH_BEAN"));
            team1NameText.setText(matchBean.getTeam1Name());
            team2NameText.setText(matchBean.getTeam2Name());

            // The returned list is read by index as year, month, day, 12-hour hour, am/pm marker,
            // 24-hour hour and minute, so that order must hold.
            ArrayList<String> cal = CustomDateUtils.formatDateTime(matchBean.getMatchDate(), matchBean.getMatchTime());
            String year = cal.get(0);
            String month = cal.get(1);
            String day = cal.get(2);
            String hour12 = cal.get(3);
            String amPm = cal.get(4);
            String hour24 = cal.get(5);
            String minute = cal.get(6);

            // Follows the device clock setting: with a 24-hour clock the time shows as
            // hour24:minute, otherwise as hour12:minute followed by the am/pm marker.
            if (DateFormat.is24HourFormat(getApplicationContext())) {
                timeText.setText(hour24 + ":" + minute);
            } else {
                timeText.setText(hour12 + ":" + minute + " " + amPm);
            }
            // The date is shown day first, joined by dashes.
            dateText.setText(day + "-" + month + "-" + year);

            marketBean = new MyOddBean();
            marketBean.setOddList(new ArrayList<OddBean>());
            // Both sides are lowercased, so the extra matches a fixed English name in any letter
            // case, for example "over/under" picks the Over/Under label. If no branch matches, the
            // market name is left unset.
            if ("3Way Handicap".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_threeway_handicap));
            } else if ("3Way Result".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_threeway_result));
            } else if ("3Way Result 1st Half".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_threeway_result_1half));
            } else if ("Handicap".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_handicap));
            } else if ("Home/Away".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_home_away));
            } else if ("Over/Under".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_over_under));
            } else if ("Over/Under 1st Half".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_over_under_1half));
            } else if ("Over/Under 2nd Half".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_over_under_2half));
            } else if ("Team to Score First".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_team_score_first));
            } else if ("Team to Score Last".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_team_score_last));
            } else if ("Cards".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_cards));
            } else if ("Penalties".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_penalties));
            } else if ("Result".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_result));
            } else if ("Scorer".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_scorer));
            } else if ("First Scorer".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_first_scorer));
            } else if ("Both Teams to Score".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_both_teams_to_score));
            } else if ("Double Chance".toLowerCase()
                    .equals(getIntent().getExtras().getString("SELECTED_MARKET_NAME").toLowerCase())) {
                marketBean.setMarketName(getString(R.string.market_double_chance));
            }

            // Bundle.getInt returns 0 when a key is absent, so a missing footballer id reads as 0.
            selectedOddId = getIntent().getExtras().getInt("SELECTED_ODD_ID");
            selectedFootballerId = getIntent().getExtras().getInt("SELECTED_FOOTBALLER_ID");

            marketBean.setMarketValue(getIntent().getExtras().getString("SELECTED_MARKET_VALUE"));
            marketNameText.setText(marketBean.getMarketName());
            // An empty market value hides the whole value frame instead of showing an empty box.
            if (!marketBean.getMarketValue().equals("")) {
                marketValueText.setText(marketBean.getMarketValue());
            } else {
                marketValueLayout.setVisibility(View.GONE);
            }

            // Each string is deserialized and appended in order, so list positions follow the
            // order of the extra.
            ArrayList<String> sList = getIntent().getExtras().getStringArrayList("SELECTED_ODD_LIST");
            for (int j = 0; j < sList.size(); j++) {
                OddBean oddBean = OddBean.deserialize(sList.get(j));
                marketBean.getOddList().add(oddBean);
            }

            Log.wtf(LOGTAG, String.valueOf(marketBean));
        } else {
            Log.wtf(LOGTAG, "Unexpected not extras!!!");
        }

        // Setting the adapter for the odds of the match
        oddList = marketBean.getOddList();
        adapter = new MyOddAdapter(this, oddList, matchBean, -1);
        setListAdapter(adapter);

        // Starting current from selected means a tap on the already highlighted odd changes
        // nothing.
        currentOddId = selectedOddId;
        currentFootballerId = selectedFootballerId;

        // Looks for the odd chosen on the previous screen in the list of odds
        int position = findOddIndex(selectedOddId, selectedFootballerId);

        // Setting the position value of the element whom has been pushed
        adapter.setmPosition(position);
        // Setting the focus in the position selected
        this.getListView().setSelection(position);
        // The adapter is given the same list it was built with; onListItemClick reads the tapped
        // odd back from it.
        adapter.setmMessageList(oddList);
        adapter.notifyDataSetChanged();

        forecastButton = (ImageView) findViewById(R.id.forecast_button);

        forecastButton.setClickable(true);
        forecastButton.setOnClickListener(new ForecastClickListener(this));
    }

    // Finding the odd to display in the listview which will be
    // marked fill green for the odd selected previously
    private int findOddIndex(int selectedOddId, int selectedFootballer) {
        // If no odd matches both ids, 0 is returned and the first row is highlighted. If several
        // match, the first one wins. Example: for odds (5,0), (7,3), (7,4) and selected (7,4), the
        // loop stops at i = 2.
        int correctIndex = 0;

        for (int i = 0; i < oddList.size(); i++) {
            if (oddList.get(i).getId() == selectedOddId
                    && oddList.get(i).getFootballerId() == selectedFootballer) {
                correctIndex = i;
                break;
            }
        }

        return correctIndex;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // The tapped odd is read from the adapter's list at the clicked position; that list is
        // oddList.
        int tappedOddId = adapter.getmMessageList().get(position).getId();
        // The test below updates on a new odd id, or on the same odd id with a different non-zero
        // footballer id. With current 7/3, tapping 7/4 moves the highlight, while tapping 7/0 or
        // 7/3 again changes nothing.
        int tappedFootballerId = adapter.getmMessageList().get(position).getFootballerId();

        // Only update the selection when a different odd has been picked
        if (tappedOddId != currentOddId ||
                (tappedFootballerId != currentFootballerId && tappedFootballerId != 0)) {
            // We set the current odd id and footballer id
            currentOddId = adapter.getmMessageList().get(position).getId();
            currentFootballerId = adapter.getmMessageList().get(position).getFootballerId();
            // Setting the position value of the element whom has been pushed
            adapter.setmPosition(position);
            // The redraw moves the highlight to the new position.
            adapter.notifyDataSetChanged();
        }
    }

    private void showConfirmDialog() {
        // The ContextThemeWrapper gives the dialog the Holo dialog theme whatever the activity's
        // own theme is. Accept and cancel go to listener objects built with this activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(OddActivity.this, android.R.style.Theme_Holo_Dialog));
        builder.setMessage(getString(R.string.forecast_message));
        builder.setTitle(getString(R.string.forecast_title));
        builder.setIcon(android.R.drawable.ic_dialog_alert);

        builder.setPositiveButton(getString(R.string.forecast_accept), new ForecastConfirmListener(this));
        builder.setNegativeButton(getString(R.string.forecast_cancel), new ForecastCancelListener(this));

        builder.show();
    }

    /**
     * Shows the progress indicator, which either callback of CreateForecastListener hides again.
     * The current pair is also copied into FutbolistoApp's static fields before the request goes
     * out.
     */
    private void createForecast() {
        this.showProgressActionBar(true);
        FutbolistoApp.ODD_ID = currentOddId;
        FutbolistoApp.FOOTBALLER_ID = currentFootballerId;

        createForecastRequest = new CreateForecastRequest(matchBean.getId(), currentOddId, currentFootballerId);
        // The request runs through RoboSpice with the cache key "Create Forecast Request" and a
        // cache duration of 1000 ms; the result is handled by CreateForecastListener.
        spiceManager.execute(createForecastRequest, "Create Forecast Request", 1000, new CreateForecastListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu resource here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                //Home click
                onBackPressed();
                return true;
            case R.id.profile:
                // Sets the app-wide LOAD_PROFILE flag, then closes this screen instead of opening
                // the profile itself.
                FutbolistoApp.LOAD_PROFILE = true;
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    // Returns to the previous screen with the result just obtained
    protected void returnToOdd() {
        // The result is set before finish so that it reaches the calling activity, and UPDATE_ODDS
        // marks the odds as changed for the rest of the app.
        setResult(RESULT_OK);
        FutbolistoApp.UPDATE_ODDS = true;
        finish();
    }

    /**
     * These static helpers let code outside the class read the current selection and the beans,
     * and run the private dialog and request methods of a given activity.
     */
    public static int getCurrentOddId(OddActivity activity) {
        return activity.currentOddId;
    }

    public static int getCurrentFootballerId(OddActivity activity) {
        return activity.currentFootballerId;
    }

    public static MyOddBean getMarketBean(OddActivity activity) {
        return activity.marketBean;
    }

    public static MatchDetailedBean getMatchBean(OddActivity activity) {
        return activity.matchBean;
    }

    public static void showConfirmDialog(OddActivity activity) {
        activity.showConfirmDialog();
    }

    public static void requestCreateForecast(OddActivity activity) {
        activity.createForecast();
    }

    /**
     * A RoboSpice listener bound to one activity. Either outcome turns off the progress indicator
     * started by createForecast.
     */
    public final static class CreateForecastListener implements RequestListener<Void> {
        public static final String LOGTAG = "CreateForecastListener";

        final OddActivity activity;

        public CreateForecastListener(OddActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRequestFailure(SpiceException spiceException) {
            Log.d(LOGTAG, "Failure!!");
            Log.d(LOGTAG, "spiceException: " + spiceException.getMessage());
            // The failure is passed to RequestException.checkSpiceException with the activity's
            // spice manager. Progress is then hidden, and the screen stays open so the user can
            // retry.
            RequestException.checkSpiceException(LOGTAG, activity.getApplicationContext(), spiceException, activity.spiceManager);
            activity.showProgressActionBar(false);
        }

        @Override
        public void onRequestSuccess(Void result) {
            Log.d(LOGTAG, "Success!!");
            Log.i(LOGTAG, "result = " + result);
            activity.showProgressActionBar(false);

            // The toast uses the application context, so it still shows after returnToOdd finishes
            // the activity.
            Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getString(R.string.toast_bet), Toast.LENGTH_SHORT);
            toast.show();

            // Close the activity and return to the previous page.
            activity.returnToOdd();
        }
    }
}
