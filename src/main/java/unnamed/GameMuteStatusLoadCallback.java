/*
 * Takes a DataHolder arriving through z, builds a GameMuteStatusLoadResult from it with the stored
 * client and result holder, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Notifications$GameMuteStatusLoadResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class GameMuteStatusLoadCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<Notifications$GameMuteStatusLoadResult> callback;

	public GameMuteStatusLoadCallback(GamesClientImpl client, a$d<Notifications$GameMuteStatusLoadResult> resultHolder)
	{
		this.client = client;
		// z reads this field, so each result built here targets the holder fixed at construction
		// rather than one supplied per call.
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void z(DataHolder dataHolder)
	{
		this.client.a(new GameMuteStatusLoadResult(this.client, this.callback, dataHolder));
	}
}
