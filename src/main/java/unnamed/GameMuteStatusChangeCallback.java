/*
 * Takes a status code, external game id and mute flag through a, packs them with the stored client
 * and result holder into a GameMuteStatusChangeResult, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.games.Notifications$GameMuteStatusChangeResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class GameMuteStatusChangeCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<Notifications$GameMuteStatusChangeResult> callback;

	public GameMuteStatusChangeCallback(GamesClientImpl client, a$d<Notifications$GameMuteStatusChangeResult> resultHolder)
	{
		this.client = client;
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void a(int statusCode, String externalGameId, boolean muted)
	{
		// No DataHolder is involved here, so the three plain values go straight into the result
		// object.
		this.client.a(new GameMuteStatusChangeResult(this.client, this.callback, statusCode, externalGameId, muted));
	}
}
