/*
 * Takes a DataHolder arriving through j, builds a GameSearchSuggestionsLoadResult from it with the
 * stored client and result holder, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadGameSearchSuggestionsResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final  class GameSearchSuggestionsLoadCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<GamesMetadata$LoadGameSearchSuggestionsResult> callback;

	public GameSearchSuggestionsLoadCallback(GamesClientImpl client, a$d<GamesMetadata$LoadGameSearchSuggestionsResult> resultHolder)
	{
		this.client = client;
		// j reads this field, so each result built here targets the holder fixed at construction
		// rather than one supplied per call.
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void j(DataHolder dataHolder)
	{
		this.client.a(new GameSearchSuggestionsLoadResult(this.client, this.callback, dataHolder));
	}
}
