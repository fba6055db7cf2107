package es.brararex.elfutbolisto.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.SpiceManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import es.brararex.base.fragments.BaseListFragment;
import es.brararex.elfutbolisto.R;
import es.brararex.elfutbolisto.activities.MainActivity;
import es.brararex.elfutbolisto.adapters.DateAdapter;
import es.brararex.elfutbolisto.adapters.MatchRankAdapter;
import es.brararex.elfutbolisto.adapters.RankAdapter;
import es.brararex.elfutbolisto.adapters.RankFilterAdapter;
import es.brararex.elfutbolisto.api.spicerequests.GetMatchRankingRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetRankingRequest;
import es.brararex.elfutbolisto.api.spicerequests.GetSearchPlayerRequest;
import es.brararex.elfutbolisto.api.spicerequests.PostFriendDeleteRequest;
import es.brararex.elfutbolisto.api.spicerequests.PostFriendRequest;
import es.brararex.elfutbolisto.beans.MatchListRankingBean;
import es.brararex.elfutbolisto.beans.UserPlayerBean;

import java.util.ArrayList;

import unnamed.RankAddCancelListener;
import unnamed.RankAddFriendDialogListener;
import unnamed.RankDateDialogListener;
import unnamed.RankDeleteCancelListener;
import unnamed.RankDeleteFriendDialogListener;
import unnamed.RankDialogCancelListener;
import unnamed.RankDismissDialogListener;
import unnamed.RankFilterItemClickListener;
import unnamed.RankLayoutListener;
import unnamed.RankRefreshClickListener;
import unnamed.RankSearchDialogListener;

/**
 * Fragmento que muestra un ranking.
 */

public class RankFragment extends BaseListFragment {

    public static final String LOGTAG = "RankFragment";

    //Atributos que contendran la informacion de los rankings
    protected ArrayList<UserPlayerBean> mMessageList;
    public RankAdapter mMessageAdapter;
    public MatchRankAdapter mMessageRankAdapter;
    protected RankFilterAdapter mRankFilterListAdapter;
    protected MatchListRankingBean mRankMessageList;

    // Vistas del fragmento
    private View rootView;
    private TextView titleText;
    private ListView filterListView;
    private Button actionButton;

    // Tipos de ranking
    public static final int TYPE_RANK = 0;
    /**
     * TYPE_RANK and TYPE_RANK_ALL are both 0, and TYPE_SEARCH equals TYPE_RANK_FRIENDS at 1, so an
     * int alone cannot tell these pairs apart. In this class rankType is only ever compared with
     * TYPE_RANK_MATCH.
     */
    public static final int TYPE_RANK_ALL = 0;
    public static final int TYPE_RANK_FRIENDS = 1;
    public static final int TYPE_RANK_MATCH = 2;
    public static final int TYPE_SEARCH = 1;

    //Clave que almacena el tipo de ranking pedido
    private int rankType = TYPE_RANK_ALL;

    // Modo de peticion
    // Se usa en todos los tipos de rankings
    private int requestMode = 0;
    // Filtro para la peticion
    // Se usa en todos los tipos de rankings
    private int requestFilter = 0;

    //La peticion de ranking
    private GetRankingRequest rankingRequest;
    //La peticion para añadir amigos
    private PostFriendRequest addFriendRequest;
    //La peticion para eliminar amigos
    private PostFriendDeleteRequest deleteFriendRequest;
    //La peticion de los datos del ranking de partido
    private GetMatchRankingRequest matchRankingRequest;
    // La peticion de los datos de un juagdor para mostrarlo en el buscador
    private GetSearchPlayerRequest searchPlayerRequest;
    /**
     * Row last tapped in a non-match ranking; it stays -1 until the first tap. The friend
     * listeners read it when their response arrives and use it as an index into whatever list the
     * adapter holds at that moment.
     */
    int selectedPosition = -1;
    /**
     * Row of the signed-in user in the last loaded ranking. A load that does not find the user
     * leaves the previous value, and the list scrolls to it either way.
     */
    int userPosition = 0;

    /**
     * Set in onCreate only when an activity is attached; the friend listeners take their toast
     * context from here.
     */
    private Context appContext = null;

    /**
     * Built once in onCreate; its order fixes the positions the filter list reports.
     */
    private ArrayList<String> filterLabels;

    /**
     * Crea una nueva instancia de un Fragmento de ranking. El parametro indica
     * el tipo de ranking a mostrar.
     *
     * @param typeRank
     *            posible valores: TYPE_RANK_ALL, TYPE_RANK_FRIENDS o TYPE_RANK_MATCH
     * @return una nueva instancia del fragmento.
     */
    public static RankFragment newInstance(int typeRank) {
        RankFragment newFragment = new RankFragment();
        Bundle args = new Bundle();
        // This key must match the one read in onCreate; a missing argument falls back to
        // TYPE_RANK_ALL there.
        args.putInt( "TYPE_RANK_ID_KEY", typeRank );
        newFragment.setArguments( args );
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Both adapters are rebuilt on every view creation around whatever the list fields hold:
        // null before the first load, the last stored result after it. Both branches do the same.
        if (mMessageAdapter != null) {
            mMessageAdapter = new RankAdapter(this.getActivity(), mMessageList);
        }else{
            mMessageAdapter = new RankAdapter(this.getActivity(), mMessageList);

        }
        if (mMessageRankAdapter != null) {
            mMessageRankAdapter = new MatchRankAdapter(this.getActivity(), mRankMessageList);
        }else{
            mMessageRankAdapter = new MatchRankAdapter(this.getActivity(), mRankMessageList);

        }
        // filterLabels is built in onCreate, which runs before this, so it is already set here.
        mRankFilterListAdapter = new RankFilterAdapter(this.getActivity(), filterLabels);

        //Seteamos los datos de la lista con un adapter
        if (rankType != TYPE_RANK_MATCH) {
            // Only one adapter is attached, but both are created because loadRankingAll calls
            // mMessageAdapter for every ranking type, the match ranking included.
            setListAdapter(mMessageAdapter);
        }else{
            setListAdapter(mMessageRankAdapter);
        }

        View mainLayout = inflater.inflate(R.layout.fragment_rank_list, container, false);

        SlidingUpPanelLayout slidingLayout = (SlidingUpPanelLayout) mainLayout.findViewById(R.id.sliding_layout);
        this.titleText = (TextView)mainLayout.findViewById(R.id.rank_list_title_text);
        this.filterListView = (ListView)mainLayout.findViewById(R.id.rank_filter_list_view);
        this.filterListView.setAdapter(mRankFilterListAdapter);
        // The match ranking has no "all" label, so its title starts with the search text.
        if (rankType != TYPE_RANK_MATCH) {
            this.titleText.setText(getString(R.string.all_text));
        }else{
            this.titleText.setText(getString(R.string.search_text));
        }
        this.filterListView.setOnItemClickListener(new RankFilterItemClickListener(this, slidingLayout));
        this.actionButton = (Button)mainLayout.findViewById(R.id.list_Action_bar_button);
        this.actionButton.setOnClickListener(new RankRefreshClickListener(this));
        //Carga de los datos usando la peticion para evitar usar los datos en cache
        //de forma que siempre estén actualizados
        loadRankingAll(false, rankType);

        return mainLayout;
    }

    /**
     * These static accessors give the listener classes reach into private state. Each setter
     * returns the value it stores.
     */
    public static GetSearchPlayerRequest setSearchPlayerRequest(RankFragment instance, GetSearchPlayerRequest request) {
        instance.searchPlayerRequest = request;
        return request;
    }
    public static Context getAppContext(RankFragment instance) {
        return instance.appContext;
    }
    public static ArrayList<String> getFilterLabels(RankFragment instance) {
        return instance.filterLabels;
    }
    public static View getRootView(RankFragment instance) {
        return instance.rootView;
    }
    public static SpiceManager getSpiceManager(RankFragment instance) {
        return instance.spiceManager;
    }
    public static GetSearchPlayerRequest getSearchPlayerRequest(RankFragment instance) {
        return instance.searchPlayerRequest;
    }
    public static Button getActionButton(RankFragment instance) {
        return instance.actionButton;
    }
    public static int getRankType(RankFragment instance) {
        return instance.rankType;
    }
    public static TextView getTitleText(RankFragment instance) {
        return instance.titleText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        //Al crear mostramos el circulo de progreso.
        showProgressActionBar(true);

        //Obtenemos los argumentos.
        if (getArguments() != null) {
            //Guardamos el valor del tipo de ranking.
            this.rankType = getArguments().getInt(
                    "TYPE_RANK_ID_KEY", TYPE_RANK_ALL
            );
        }

        Log.d(LOGTAG, "mTypeFriends: " + rankType);

        //Obtenemos los datos de la activity para que no sean nulos
        if (getActivity() != null) {
            // The application context outlives the activity, so toasts shown through it still work
            // after the activity goes.
            this.appContext = getActivity().getApplicationContext();
        }
        // This must come after rankType is read, because the label set depends on it.
        this.filterLabels = this.buildFilterLabels(
                this.getActivity().getApplicationContext()
        );

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // rootView is set before the listener is added, since getRootView returns this field. The
        // listener then runs on every layout pass of this view until it is removed.
        this.rootView = view;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Al pulsar un jugador, salvo en el ranking de partido, se pregunta si se quiere
     * añadir o eliminar como amigo.
     */
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Match rows belong to the other adapter, so taps there do nothing. For the other
        // rankings, position indexes mMessageAdapter's list directly.
        if (this.rankType != TYPE_RANK_MATCH) {
            //Guardamos la posicion actual dentro de la lista.
            selectedPosition = position;

            //Extraemos el id del usuario.
            int userId = mMessageAdapter.getmMessageList().get(position).getId();

            //Comprobamos si es amigo o no.
            if (mMessageAdapter.getmMessageList().get(position).isFriends()) {
                //Mostramos un Dialog para que decida si quiere eliminar el amigo o no.
                showDeleteFriendDialog(userId);
            } else {
                //Si no es amigo entonces preguntamos si quiere añadirlo o no.
                showAddFriendDialog(userId);
            }
        }
    }

    /**
     *Creamos el dialog y configuramos el context para ello.
     */
    private void showSortDialog() {
        //Creamos el constructor con el context.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        //Rellenamos los string del Dialog de ordenaciones para ello creamos una lista y
        //un DateAdapter
        ArrayList<String> sortOptions = this.buildSortOptions(
                this.getActivity().getApplicationContext()
        );
        //Creamos el adapter con la lista de opciones
        final DateAdapter sortDialogAdapter = new DateAdapter(
                this.getActivity(), sortOptions
        );

        //Boton para cancelar el dialog.
        builder.setNegativeButton(
                getString(R.string.cancel_button_dialog_sort_list),
                new RankDismissDialogListener(this)
        );

        //Creamos los seteos del dialog mediante unos listener
            builder.setAdapter(sortDialogAdapter, new RankDateDialogListener(this, sortDialogAdapter));

        builder.show();
    }

    /**
     * Metodo que establece los datos del sortDialog
     *
     * @return el resultado con los datos requeridos
     */
    private ArrayList<String> buildSortOptions(Context context) {

        // This order is the click index the sort dialog reports: 0 all day, 1 week, 2 month.
        ArrayList<String> sortOptionsList = new ArrayList<String>();

        //Añadimos los String del Dialog a la lista
        sortOptionsList.add(context.getResources().getString(R.string.all_day_filter_list));
        sortOptionsList.add(context.getResources().getString(R.string.week_filter_list));
        sortOptionsList.add(context.getResources().getString(R.string.month_filter_list));

        return sortOptionsList;
    }

    /**
     * Metodo que establece los datos del ListFilter dentro del elemento deslizable del layout
     *
     * @return el resultado con los datos requeridos
     */
    private ArrayList<String> buildFilterLabels(Context context) {

        ArrayList<String> filtersList = new ArrayList<String>();

        // Positions differ by type. "Friends" is index 1 in the general ranking but 0 in the match
        // ranking, and "search" is 2 or 1.
        if (this.rankType != TYPE_RANK_MATCH) {
            filtersList.add(context.getResources().getString(R.string.all_text));
            filtersList.add(context.getResources().getString(R.string.friends_text));
            filtersList.add(context.getResources().getString(R.string.search_text));
        }else{
            filtersList.add(context.getResources().getString(R.string.friends_text));
            filtersList.add(context.getResources().getString(R.string.search_text));
        }

        return filtersList;
    }

    /**
     * Metodo que funsiona para obtener los datos de los rankings que incluyen todos los valores
     * y algunas propiedades personales.
     *
     *
     * @param ignoreCache: los datos de cache o no
     * @param typeRank: obtenemos el tipo del ranking
     */
    public void loadRankingAll(Boolean ignoreCache, final int typeRank) {
        //Inicializamos la variable de tiempo de cache en funcion de la variable ignoreCache,
        //si es true pondremos el tiempo a 60 segundos, minimo, si es false indicaremos que
        //ignore la cache
        long cacheExpiryDuration  = DurationInMillis.ONE_MINUTE;
        // With true, a cached result up to a minute old may be used. With false it is
        // ALWAYS_EXPIRED, which forces a fresh fetch.
        // A null ignoreCache throws on unboxing. onCreateView must have run first, because
        // mMessageAdapter is used below for every type.
        if (!ignoreCache) {
            cacheExpiryDuration = DurationInMillis.ALWAYS_EXPIRED;
        }

        // Mostramos el circulo de progreso en el header
        showProgressActionBar(true);

        //Configuramos el adapter para que funcione correctamente.
        mMessageAdapter.setList_type(0);

        //Generamos la peticion correspondiente al tipo de ranking.
        if (rankType != TYPE_RANK_MATCH) {
            // The branch follows the field rankType; the typeRank parameter only reaches
            // GetRankingRequest and is not used for the match ranking. requestMode and
            // requestFilter are read at this point, so later setter calls only affect the next
            // load.
            rankingRequest = new GetRankingRequest(typeRank, requestMode, requestFilter);
            // The cache key is fixed and includes neither type, mode nor filter, so every general
            // ranking shares one cache entry.
            spiceManager.execute(rankingRequest, "Ranking Request", cacheExpiryDuration, new RankFragment$RankingListener(this));
        }else{
            matchRankingRequest = new GetMatchRankingRequest(requestMode, requestFilter);
            spiceManager.execute(matchRankingRequest, "MatchRanking Request", cacheExpiryDuration, new RankFragment$MatchRankingListener(this));
        }

    }

    /**
     * Metodo que generara un dialog simple indicando la pegunta para añadir o no el amigo
     * @param idUserToAddAdFriend
     */
    private void showAddFriendDialog(final int idUserToAddAdFriend) {
        // The Holo dialog theme is applied through the wrapper, so the dialog's look does not
        // follow the activity theme. The caller sets selectedPosition before this opens.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper( getActivity(), android.R.style.Theme_Holo_Dialog ));

        alertDialogBuilder.setMessage(getString(R.string.default_text_add_friend_dialog));
        alertDialogBuilder.setTitle(getString(R.string.default_title_add_friend_dialog));

        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

        // Only the user id travels with the listener. The row to update is the one at
        // selectedPosition.
        alertDialogBuilder.setPositiveButton(getString(R.string.positive_text_add_friend_dialog), new RankAddFriendDialogListener(this, idUserToAddAdFriend));
        alertDialogBuilder.setNegativeButton(getString(R.string.negative_text_add_friend_dialog), new RankAddCancelListener(this));

        alertDialogBuilder.show();
    }


    /**
     * Metodo que generara un dialog simple indicando la pegunta para eliminar o no el amigo
     * @param idUserToDeleteAdFriend
     */
    private void showDeleteFriendDialog(final int idUserToDeleteAdFriend) {
        // This mirrors showAddFriendDialog, with the delete texts and listeners.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper( getActivity(), android.R.style.Theme_Holo_Dialog ));

        alertDialogBuilder.setMessage(getString(R.string.default_text_delete_friend_dialog));
        alertDialogBuilder.setTitle(getString(R.string.default_title_delete_friend_dialog));

        alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);

        alertDialogBuilder.setPositiveButton(getString(R.string.positive_text_delete_friend_dialog), new RankDeleteFriendDialogListener(this, idUserToDeleteAdFriend));
        alertDialogBuilder.setNegativeButton(getString(R.string.negative_text_delete_friend_dialog), new RankDeleteCancelListener(this));

        alertDialogBuilder.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);


        // The menu can be null; nothing is added then.
        if ( menu == null )
            return;

        MenuItem item;

        // Opcion de menu para buscar jugadores
        item = menu.add(
                Menu.NONE, MainActivity.MENU_USER_SEARCH_ID, Menu.NONE, getString( R.string.mRanksSearch )
        );
        item.setIcon( getResources().getDrawable( R.drawable.mag1 ) );
        item.setShowAsAction( MenuItem.SHOW_AS_ACTION_IF_ROOM );
        item.setTitle( getString( R.string.mRanksSearch ) );
        Log.d("RankFragment", "MENU_USER_SEARCH_ID: " + MainActivity.MENU_USER_SEARCH_ID);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, including the search item with id 9998, is passed to the superclass, so that
        // item gets no handling in this class.
        return super.onOptionsItemSelected( item );
    }
    public void showSearchDialog() {

        // The view is inflated with a null parent because the dialog supplies the container, so
        // the layout params on the XML root are ignored.
        View searchLayout = LayoutInflater.from(getActivity()).inflate( R.layout.popup_ranking_search, null );
        AlertDialog.Builder searchAlertDialogBuilder = new AlertDialog.Builder( getActivity() );

        searchAlertDialogBuilder.setView( searchLayout );

        final EditText nickET = (EditText) searchLayout.findViewById( R.id.popup_nick_ET );

        // This dialog is not cancelable: back and outside taps do not close it, only the two
        // buttons do. The listener receives the EditText itself, not its current text.
        searchAlertDialogBuilder.setCancelable( false ).setPositiveButton(
                getString( R.string.popup_ranking_ok ),
                new RankSearchDialogListener(this, nickET)
        )
        .setNegativeButton(
                getString( R.string.popup_ranking_cancel ),
                new RankDialogCancelListener(this)
        );

        // create alert dialog
        AlertDialog alertDialog = searchAlertDialogBuilder.create();
        // show it
        alertDialog.show();
    }

    /**
     * This listener is created with the instance, before any lifecycle call, so it already exists
     * when onViewCreated registers it.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new RankLayoutListener(this);

    /**
     * The mode and filter take effect only when loadRankingAll builds the next request.
     */
    public static int setRequestMode(RankFragment instance, int value) {
        instance.requestMode = value;
        return value;
    }

    public static int setRequestFilter(RankFragment instance, int value) {
        instance.requestFilter = value;
        return value;
    }
    public static void setActionBarProgress(RankFragment instance, Boolean flag) {
        instance.showProgressActionBar(flag);
    }
    public static void showSortDialogFrom(RankFragment instance) {
        instance.showSortDialog();
    }
    public static void showToastWith(RankFragment instance, Context context, String text) {
        instance.showToast(context, text);
    }
    public static PostFriendDeleteRequest getDeleteFriendRequest(RankFragment instance) {
        return instance.deleteFriendRequest;
    }
    public static PostFriendDeleteRequest setDeleteFriendRequest(RankFragment instance, PostFriendDeleteRequest request) {
        instance.deleteFriendRequest = request;
        return request;
    }
    public static PostFriendRequest getAddFriendRequest(RankFragment instance) {
        return instance.addFriendRequest;
    }
    public static PostFriendRequest setAddFriendRequest(RankFragment instance, PostFriendRequest request) {
        instance.addFriendRequest = request;
        return request;
    }

}
