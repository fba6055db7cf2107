/*
 * Load result for extended player data. The DataHolder goes to BaseDataResult and also backs an
 * ExtendedPlayerBuffer, and deliverResult passes this object to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Players$LoadExtendedPlayersResult;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.player.ExtendedPlayerBuffer;

public final class ExtendedPlayersLoadResult extends BaseDataResult<a$d<Players$LoadExtendedPlayersResult>> implements Players$LoadExtendedPlayersResult
{
  final GamesClientImpl client;
  private final ExtendedPlayerBuffer extendedPlayerBuffer;

  ExtendedPlayersLoadResult(GamesClientImpl client, a$d<Players$LoadExtendedPlayersResult> resultHolder, DataHolder dataHolder)
  {
    super(client, resultHolder, dataHolder);
    this.client = client;
    // The buffer and the base class are given the same DataHolder instance.
    this.extendedPlayerBuffer = new ExtendedPlayerBuffer(dataHolder);
  }

  @Override
  protected void deliverResult(a$d<Players$LoadExtendedPlayersResult> resultHolder, DataHolder dataHolder)
  {
    // The dataHolder argument is not read, since the holder already backs extendedPlayerBuffer.
    resultHolder.b(this);
  }
}
