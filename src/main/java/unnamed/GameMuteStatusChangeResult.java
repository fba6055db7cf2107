/*
 * Carries the outcome of changing a game's mute setting: a Status built from the raw code, plus
 * the external game id and mute flag as given. When a(resultHolder) runs, this object passes
 * itself to resultHolder.b.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a$d;
import com.google.android.gms.games.Notifications$GameMuteStatusChangeResult;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.internal.IGamesService;

public final class GameMuteStatusChangeResult extends com.google.android.gms.internal.ff<IGamesService>.b<a$d<Notifications$GameMuteStatusChangeResult>>
        implements Notifications$GameMuteStatusChangeResult
{
  final GamesClientImpl client;
  private final Status status;
  private final String externalGameId;
  private final boolean muted;

  public GameMuteStatusChangeResult(GamesClientImpl client, a$d<Notifications$GameMuteStatusChangeResult> resultHolder, int statusCode, String externalGameId, boolean muted)
  {
    // client.super makes client the enclosing instance of the inner superclass ff.b, so client
    // must be an ff instance; here it is the GamesClientImpl supplied by the callback.
    client.super(resultHolder);
    this.client = client;
    // The integer code is turned into a Status once here, so getStatus just returns the stored
    // object.
    this.status = new Status(statusCode);
    this.externalGameId = externalGameId;
    this.muted = muted;
  }

  @Override
  protected void a(a$d<Notifications$GameMuteStatusChangeResult> resultHolder)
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
