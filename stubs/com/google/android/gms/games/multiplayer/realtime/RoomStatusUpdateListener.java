// Compile-only stand-in for Google Play services (com.google.android.gms), which no registry
// reached here serves. It holds only the members that the Games pieces in package unnamed use.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomStatusUpdateListener
{
	void onConnectedToRoom(Room room);

	void onDisconnectedFromRoom(Room room);
}
