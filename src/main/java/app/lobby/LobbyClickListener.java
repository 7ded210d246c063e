/*
 * Click listener whose onClick does nothing, so clicks on a view holding it have no effect.
 */
package app.lobby;

import android.view.View;

import com.brilaro.student.screens.lobby.LobbyFragment;

import kotlin.reflect.KProperty;

public final class LobbyClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
