/*
 * Takes a DataHolder arriving through i, builds a GameInstancesLoadResult from it with the stored
 * client and result holder, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadGameInstancesResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class GameInstancesLoadCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<GamesMetadata$LoadGameInstancesResult> callback;

	public GameInstancesLoadCallback(GamesClientImpl client, a$d<GamesMetadata$LoadGameInstancesResult> resultHolder)
	{
		this.client = client;
		// i reads this field, so each result built here targets the holder fixed at construction
		// rather than one supplied per call.
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void i(DataHolder dataHolder)
	{
		this.client.a(new GameInstancesLoadResult(this.client, this.callback, dataHolder));
	}
}
