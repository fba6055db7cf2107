/*
 * Match detail screen: it reads the chosen match id from the launching intent, shows a
 * MatchFragment for it in R.id.fragment_container, and wires four image tabs to listener classes
 * that each get this activity and the other three tabs. It can also show a dialog when there are
 * no matches, reachable through getDialog, and its reload item sets a static flag that
 * MainActivity reads before this activity closes.
 */
package es.brararex.elfutbolisto.activities;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import es.brararex.base.activities.BaseActivity;
import es.brararex.elfutbolisto.FutbolistoApp;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.beans.MatchDetailedBean;
import es.brararex.elfutbolisto.fragments.CoinsFragment$CoinsFragmentCallback;
import es.brararex.elfutbolisto.fragments.MatchFragment;

import unnamed.MatchTabClickListener;
import unnamed.OddsTabClickListener;
import unnamed.EventsTabClickListener;
import unnamed.PointsTabClickListener;
import unnamed.ProgressCancelListener;
import unnamed.MatchCancelListener;

public class MatchActivity extends BaseActivity implements CoinsFragment$CoinsFragmentCallback {
    protected static final String LOGTAG = "MatchActivity";

    public static final String MATCH_ID_KEY = "MATCH_ID_KEY";
    public static final String MATCH_BEAN = "MATCH_BEAN";
    /**
     * Static, so the last selected id is shared by all instances; it becomes -1 when the extras
     * lack MATCH_ID_KEY and keeps its previous value, starting at 0, when there are no extras at
     * all.
     */
    public static int mMatchIdSelected;
    public MatchDetailedBean mMatchDetailedBean = null;

    private AlertDialog dialog;
    /**
     * Static accessor giving other classes the dialog built by showNoMatchesDialog; it returns
     * null before that method has run.
     */
    public static AlertDialog getDialog(MatchActivity activity) {
        return activity.dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);

        //Extract extras that are sent from the intent
        if (thereisExtras()) {
            Bundle extras = getIntent().getExtras();
            mMatchIdSelected = extras.getInt(MATCH_ID_KEY, -1);
        } else {
            Log.wtf(LOGTAG, "Unexpected not extras!!!");
        }

        //Set initial screen
        FragmentManager fragmentManager = getFragmentManager();
        // The fragment is created with whatever id was resolved above, which may be -1 or a value
        // left from an earlier launch.
        fragmentManager.beginTransaction().replace(R.id.fragment_container, MatchFragment.newInstance(mMatchIdSelected)).commit();

        setupTabListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.match, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean res = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.onBackPressed();
                break;
            case R.id.action_reload_profile:
                // MainActivity.onResume reads and clears this flag and loads a fresh profile
                // fragment when it next resumes.
                FutbolistoApp.LOAD_PROFILE = true;
                this.finish();

                break;
            default:
                // Unhandled items go to the base class and its result is returned.
                res = super.onOptionsItemSelected(item);
        }

        return res;
    }

    private void setupTabListeners() {
        final ImageView tabMatch = (ImageView)findViewById(R.id.imgTabMatch);
        final ImageView tabOdds = (ImageView)findViewById(R.id.imgTabOdds);
        final ImageView tabEvents = (ImageView)findViewById(R.id.imgTabEvents);
        final ImageView tabPoints = (ImageView)findViewById(R.id.imgTabPoints);

        // The match tab starts selected, in step with the MatchFragment added in onCreate.
        tabMatch.setSelected(true);

        // Each tab's listener gets the activity plus the three other tabs, passed in differing
        // order.
        tabMatch.setOnClickListener(new MatchTabClickListener(this, tabOdds, tabEvents, tabPoints));
        tabOdds.setOnClickListener(new OddsTabClickListener(this, tabMatch, tabEvents, tabPoints));
        tabEvents.setOnClickListener(new EventsTabClickListener(this, tabOdds, tabMatch, tabPoints));
        tabPoints.setOnClickListener(new PointsTabClickListener(this, tabOdds, tabEvents, tabMatch));
    }

    /**
     * Required by the coins callback interface; coin buttons do nothing on this screen.
     */
    @Override
    public void onCoinsButtonPressed(int id) {
        // NOP
    }

    /**
     * Builds a cancelable dialog from dialog_no_matches whose two buttons get listeners holding
     * this activity, then stores it in the field read by getDialog and shows it.
     */
    public void showNoMatchesDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the AlertDialog supplies the container for the view.
        View dialogView = inflater.inflate(R.layout.dialog_no_matches,  null );

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        // set the inflated layout to alertdialog builder
        alertDialogBuilder.setView(dialogView);

        Button btnCancel = (Button) dialogView.findViewById(R.id.btnDialogCancel);
        Button btnSelectMatch = (Button) dialogView.findViewById(R.id.btnMatchSelect);

        btnCancel.setOnClickListener(new ProgressCancelListener(this));
        btnSelectMatch.setOnClickListener(new MatchCancelListener(this));

        alertDialogBuilder.setCancelable(true);
        dialog = alertDialogBuilder.create();
        dialog.show();
    }
}
