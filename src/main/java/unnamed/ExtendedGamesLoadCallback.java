/*
 * Takes a DataHolder arriving through h, builds an ExtendedGamesLoadResult from it with the stored
 * client and result holder, and passes that result to client.a.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadExtendedGamesResult;
import com.google.android.gms.games.internal.AbstractGamesCallbacks;
import com.google.android.gms.games.internal.GamesClientImpl;

public final class ExtendedGamesLoadCallback extends AbstractGamesCallbacks
{
	final GamesClientImpl client;
	private final a$d<GamesMetadata$LoadExtendedGamesResult> callback;

	public ExtendedGamesLoadCallback(GamesClientImpl client, a$d<GamesMetadata$LoadExtendedGamesResult> resultHolder)
	{
		this.client = client;
		// h reads this field, so each result built here targets the holder fixed at construction
		// rather than one supplied per call.
		this.callback = com.google.android.gms.internal.fq.b(resultHolder, "Holder must not be null");
	}

	@Override
	public void h(DataHolder dataHolder)
	{
		this.client.a(new ExtendedGamesLoadResult(this.client, this.callback, dataHolder));
	}
}
