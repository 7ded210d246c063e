/*
 * Hook through which LobbyBaseFragment hands the lobby fragment to its generated component for
 * injection.
 */
package app.lobby;

import com.brilaro.student.screens.lobby.LobbyFragment;

public interface LobbyFragmentInjector {
    void injectLobbyFragment(LobbyFragment lobbyFragment);
}
