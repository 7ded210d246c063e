/*
 * Hook through which PublicPlaybackRoomsBaseFragment hands the rooms panel to its generated
 * component for injection.
 */
package app.lobby;

public interface PublicPlaybackRoomsInjector {
    void injectPublicRooms(PublicPlaybackRoomsFragment publicPlaybackRoomsFragment);
}
