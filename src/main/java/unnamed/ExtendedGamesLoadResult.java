/*
 * Load result for extended game metadata. The DataHolder goes to BaseDataResult and also backs an
 * ExtendedGameBuffer, and deliverResult passes this object to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.GamesMetadata$LoadExtendedGamesResult;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.game.ExtendedGameBuffer;

public final class ExtendedGamesLoadResult extends BaseDataResult<a$d<GamesMetadata$LoadExtendedGamesResult>>
		implements GamesMetadata$LoadExtendedGamesResult
{
	final GamesClientImpl client;
	private final ExtendedGameBuffer extendedGameBuffer;

	ExtendedGamesLoadResult(GamesClientImpl client, a$d<GamesMetadata$LoadExtendedGamesResult> resultHolder, DataHolder dataHolder)
	{
		super(client, resultHolder, dataHolder);
		this.client = client;
		// The buffer and the base class are given the same DataHolder instance.
		this.extendedGameBuffer = new ExtendedGameBuffer(dataHolder);
	}

	@Override
	protected void deliverResult(a$d<GamesMetadata$LoadExtendedGamesResult> resultHolder, DataHolder dataHolder)
	{
		// The dataHolder argument is not read, since the holder already backs extendedGameBuffer.
		resultHolder.b(this);
	}
}
