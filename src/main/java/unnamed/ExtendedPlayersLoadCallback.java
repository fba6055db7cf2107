/*
 * Takes a DataHolder arriving through f, builds an ExtendedPlayersLoadResult from it with the
 * stored client and result holder, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadExtendedPlayersResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class ExtendedPlayersLoadCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<Players$LoadExtendedPlayersResult> callback;

	public ExtendedPlayersLoadCallback(GamesClientImpl client, a$d<Players$LoadExtendedPlayersResult> resultHolder)
	{
		this.client = client;
		// f reads this field, so each result built here targets the holder fixed at construction
		// rather than one supplied per call.
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void f(DataHolder dataHolder)
	{
		this.client.a(new ExtendedPlayersLoadResult(this.client, this.callback, dataHolder));
	}
}
