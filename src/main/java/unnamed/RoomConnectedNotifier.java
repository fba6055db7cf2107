/*
 * RoomStatusBase subclass whose notifyRoomStatus reports the room to
 * RoomStatusUpdateListener.onConnectedToRoom; the client, listener and DataHolder all go to the
 * base constructor.
 */
package unnamed;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.internal.GamesClientImpl;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;

public final class RoomConnectedNotifier extends RoomStatusBase
{
  final GamesClientImpl client;

  RoomConnectedNotifier(GamesClientImpl client, RoomStatusUpdateListener listener, DataHolder dataHolder)
  {
    super(client, listener, dataHolder);
    this.client = client;
  }

  @Override
  public void notifyRoomStatus(RoomStatusUpdateListener listener, Room room)
  {
    // Only the connected event is raised here; RoomDisconnectedNotifier is the matching class for
    // onDisconnectedFromRoom.
    listener.onConnectedToRoom(room);
  }
}
