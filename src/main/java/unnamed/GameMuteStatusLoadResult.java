/*
 * Reads one game's mute state out of a DataHolder in the constructor and then closes the holder,
 * keeping only a Status, the external game id and the muted flag. a(resultHolder) passes this
 * object to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.Notifications$GameMuteStatusLoadResult;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.IGamesService;

public final class GameMuteStatusLoadResult extends com.google.android.gms.internal.ff<IGamesService>.b<a$d<Notifications$GameMuteStatusLoadResult>>
        implements Notifications$GameMuteStatusLoadResult
{
  final GamesClientImpl client;
  private final Status status;
  private final String externalGameId;
  private final boolean muted;

  public GameMuteStatusLoadResult(GamesClientImpl client, a$d<Notifications$GameMuteStatusLoadResult> resultHolder, DataHolder dataHolder)
  {
    // client.super makes client the enclosing instance of the inner superclass ff.b, so client
    // must be an ff instance.
    client.super(resultHolder);
    this.client = client;
    try
    {
      this.status = new Status(dataHolder.getStatusCode());
      // An empty holder still yields a result: with a count of 0 the status comes from the
      // holder's code, externalGameId is null and muted is false.
      if (dataHolder.getCount() > 0)
      {
        // Only the first entry is read, at index 0 with window 0; any further rows are ignored.
        this.externalGameId = dataHolder.getString("external_game_id", 0, 0);
        this.muted = dataHolder.getBoolean("muted", 0, 0);
        return;
      }
      this.externalGameId = null;
      this.muted = false;
      return;
    }
    finally
    {
      // Runs on every path, including an exception while reading columns, so the holder is closed
      // before the constructor ends and nothing later can read from it.
      dataHolder.close();
    }
  }

  @Override
  protected void a(a$d<Notifications$GameMuteStatusLoadResult> resultHolder)
  {
    resultHolder.b(this);
  }

  @Override
  protected void dx()
  {
  }

  @Override
  public Status getStatus()
  {
    return this.status;
  }
}
